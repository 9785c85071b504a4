/* Stand-in for Tiny (com.zxy.tiny), written from this app's calls:
 * Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions())
 * .compress(FileCallback) compresses an image file to a JPEG on a background thread. */
package com.zxy.tiny;

import android.app.Application;

import com.zxy.tiny.core.CompressEngine;

/**
 * 图片压缩入口
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private Application mApplication;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /**
     * 可选：设置后压缩结果写到应用的缓存目录，否则写到系统临时目录
     */
    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public CompressEngine source(String filePath) {
        return new CompressEngine(filePath);
    }

    /**
     * 文件压缩参数
     */
    public static class FileCompressOptions {
        /** JPEG 质量，0~100 */
        public int quality = 76;
        /** 目标大小，单位 KB；0 表示不限制 */
        public float size;
    }
}
