/* Stand-in for Tiny's FileCallback (com.zxy.tiny.callback), written from this app's calls:
 * called on the main thread with the result of Tiny...asFile()...compress(callback). */
package com.zxy.tiny.callback;

public interface FileCallback {

    /**
     * @param isSuccess 是否压缩成功
     * @param outfile   压缩后的文件路径
     * @param t         失败原因，成功时为 null
     */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
