/* Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure), written from
 * this app's calls: the settings the two builders collect and the picker views read. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 选择器的配置
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** 年、月、日、时、分、秒 各列是否显示 */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public boolean cancelable = true;
}
