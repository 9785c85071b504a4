/* Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2), written from this app's
 * calls: getInstance().requestVersion() starts a version check; cancelAllMission() stops every
 * running check/download and closes its dialogs. */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 版本检查与安装包下载
 */
public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final OkHttpClient mClient = new OkHttpClient();
    private final List<DownloadBuilder> mMissions = new ArrayList<>();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public void cancelAllMission() {
        for (DownloadBuilder builder : new ArrayList<>(mMissions)) {
            builder.destory();
        }
        mMissions.clear();
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public void addMission(DownloadBuilder builder) {
        mMissions.add(builder);
    }

    public void removeMission(DownloadBuilder builder) {
        mMissions.remove(builder);
    }
}
