/* Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), written from this
 * app's calls: year/month/day/hour/minute/second wheels shown per setType(boolean[]), starting at
 * the current time; submit reports the Date to the OnTimeSelectListener. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * 时间选择器
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    /** 每列在 Calendar 里对应的字段 */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mCalendar = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < 6; i++) {
            mWheels[i] = addWheel();
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays());
            if (type == null || i >= type.length || !type[i]) {
                mWheels[i].setVisibility(NumberPicker.GONE);
            }
        }
        fill(0, START_YEAR, END_YEAR);
        fill(1, 1, 12);
        fill(3, 0, 23);
        fill(4, 0, 59);
        fill(5, 0, 59);
        mWheels[0].setValue(mCalendar.get(Calendar.YEAR) - START_YEAR);
        mWheels[1].setValue(mCalendar.get(Calendar.MONTH));
        mWheels[3].setValue(mCalendar.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setValue(mCalendar.get(Calendar.MINUTE));
        mWheels[5].setValue(mCalendar.get(Calendar.SECOND));
        refreshDays();
        mWheels[2].setValue(mCalendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** 年月变化后按当月天数重填“日”这一列 */
    private void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mWheels[0].getValue(), mWheels[1].getValue(), 1);
        boolean gone = mWheels[2].getVisibility() == NumberPicker.GONE;
        fill(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (gone) {
            mWheels[2].setVisibility(NumberPicker.GONE);
        }
    }

    private void fill(int column, int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (from + i) + LABELS[column];
        }
        boolean gone = mWheels[column].getVisibility() == NumberPicker.GONE;
        setWheelValues(mWheels[column], values);
        if (gone) {
            mWheels[column].setVisibility(NumberPicker.GONE);
        }
    }

    @Override
    protected void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int[] base = {START_YEAR, 0, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            boolean shown = mWheels[i].getVisibility() != NumberPicker.GONE;
            // 隐藏的年月日取 1 号/当年，隐藏的时分秒取 0，与原库一致
            int value = shown ? base[i] + mWheels[i].getValue()
                    : (i == 0 ? mCalendar.get(Calendar.YEAR) : i == 2 ? 1 : i == 1 ? mCalendar.get(Calendar.MONTH) : 0);
            c.set(FIELDS[i], value);
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
