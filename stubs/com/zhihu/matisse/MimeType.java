/* Stand-in for Matisse's MimeType (com.zhihu.matisse), written from this app's calls:
 * MimeType.ofImage() / ofVideo() give the set of types handed to Matisse.from(..).choose(..). */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * 可选择的媒体类型
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    boolean isImage() {
        return mMimeTypeName.startsWith("image/");
    }

    boolean isVideo() {
        return mMimeTypeName.startsWith("video/");
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
