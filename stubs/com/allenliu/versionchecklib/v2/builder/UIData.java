/* Stand-in for AllenVersionChecker's UIData (com.allenliu.versionchecklib.v2.builder), written
 * from this app's calls: title, content and apk download url of the update to offer. */
package com.allenliu.versionchecklib.v2.builder;

/**
 * 更新提示的内容
 */
public class UIData {

    private String title;
    private String content;
    private String downloadUrl;

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public String getTitle() {
        return title;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
