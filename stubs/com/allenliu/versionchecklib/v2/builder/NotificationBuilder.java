/* Stand-in for AllenVersionChecker's NotificationBuilder (com.allenliu.versionchecklib.v2.builder),
 * written from this app's calls: the look of the download notification. The app turns the
 * notification off (setShowNotification(false)), so these values are only kept. */
package com.allenliu.versionchecklib.v2.builder;

/**
 * 下载通知栏的设置
 */
public class NotificationBuilder {

    private boolean ringtone;
    private int icon;
    private String ticker;
    private String contentTitle;
    private String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}
