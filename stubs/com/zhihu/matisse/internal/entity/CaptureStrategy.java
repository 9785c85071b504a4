/* Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity), written from this
 * app's calls: new CaptureStrategy(isPublic, authority) passed to captureStrategy(..). */
package com.zhihu.matisse.internal.entity;

/**
 * 拍照文件的存放方式：是否放在公共目录，以及 FileProvider 的 authority
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
