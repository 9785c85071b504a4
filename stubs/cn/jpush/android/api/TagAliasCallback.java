/* Stand-in for JPush's TagAliasCallback (cn.jpush.android.api.TagAliasCallback), written from this
 * app's calls: the push service can't be had here; JPushInterface.setAliasAndTags answers through it. */
package cn.jpush.android.api;

import java.util.Set;

/**
 * 设置别名和标签的结果, code 0 为成功
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
