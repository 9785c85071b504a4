/* Stand-in for Tiny's CompressEngine (com.zxy.tiny.core), written from this app's calls:
 * Tiny.getInstance().source(path).asFile(). */
package com.zxy.tiny.core;

/**
 * 压缩源
 */
public class CompressEngine {

    private final String mSource;

    public CompressEngine(String source) {
        mSource = source;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(mSource);
    }
}
