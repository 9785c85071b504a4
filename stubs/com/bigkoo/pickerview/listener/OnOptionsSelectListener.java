/* Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener),
 * written from this app's calls: receives the three wheel positions when "submit" is tapped. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
