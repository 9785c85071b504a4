/* Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener),
 * written from this app's calls: receives the picked date when "submit" is tapped. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
