/* Stand-in for TransformersLayout's TransformersOptions (com.zaaach.transformerslayout), written
 * from this app's calls: the app passes apply(null), which keeps these defaults. */
package com.zaaach.transformerslayout;

/**
 * 布局参数：行数和每行的列数
 */
public class TransformersOptions {

    /** 行数 */
    public int lines = 2;
    /** 每页每行显示的个数 */
    public int spanCount = 5;
}
