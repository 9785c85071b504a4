/* Stand-in for Photor's ImgBean (com.cxd.photor.model), written from this app's calls:
 * getUrl() gives the local path of a picked image. */
package com.cxd.photor.model;

/**
 * 选出的图片
 */
public class ImgBean {

    private final String url;

    public ImgBean(String url) {
        this.url = url;
    }

    /** 图片的本地文件路径 */
    public String getUrl() {
        return url;
    }
}
