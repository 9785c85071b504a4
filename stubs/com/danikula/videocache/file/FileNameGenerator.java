/* Stand-in for AndroidVideoCache's FileNameGenerator (com.danikula.videocache.file), written from this
 * app's calls: names the cache file for a video URL. */
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
