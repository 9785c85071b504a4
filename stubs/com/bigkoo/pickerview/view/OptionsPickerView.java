/* Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), written from
 * this app's calls: setPicker(list) / setPicker(list1, list2, list3) fills up to three linked
 * wheels; submit reports the three positions to the OnOptionsSelectListener. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * 条件选择器：一到三列联动的滚轮
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLinked());
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLinked());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setWheelValues(mWheel1, texts(options1Items));
        refreshLinked();
    }

    private void refreshLinked() {
        int i1 = position(mWheel1);
        int i2 = position(mWheel2);
        List<T> level2 = mOptions2Items != null && i1 < mOptions2Items.size() ? mOptions2Items.get(i1) : null;
        setWheelValues(mWheel2, texts(level2));
        i2 = level2 == null ? 0 : Math.min(i2, level2.size() - 1);
        List<List<T>> level3Group = mOptions3Items != null && i1 < mOptions3Items.size() ? mOptions3Items.get(i1) : null;
        List<T> level3 = level3Group != null && i2 >= 0 && i2 < level3Group.size() ? level3Group.get(i2) : null;
        setWheelValues(mWheel3, texts(level3));
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(position(mWheel1), position(mWheel2),
                    position(mWheel3), null);
        }
    }

    private static int position(NumberPicker wheel) {
        return wheel.getVisibility() == NumberPicker.VISIBLE ? wheel.getValue() : 0;
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return null;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item == null ? "" : item.toString();
        }
        return texts;
    }
}
