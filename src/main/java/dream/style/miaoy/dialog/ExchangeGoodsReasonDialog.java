/*
 * Makes five separate RadioButtons act as a single-choice group. convertView stores the buttons in
 * mList and registers the dialog as each one's checked-change listener. When a button becomes
 * checked, resetOthers unchecks every other button in the list. The chosen reason is not reported
 * outside the dialog.
 */
package dream.style.miaoy.dialog;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

import java.util.ArrayList;

public class ExchangeGoodsReasonDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {

    private RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5;

    /**
     * convertView appends all five buttons on each call. resetOthers walks this list and compares
     * entries by reference only.
     */
    private ArrayList<RadioButton> mList = new ArrayList<>();

    public ExchangeGoodsReasonDialog(FragmentManager fg){
        super(fg);
    }

    public static ExchangeGoodsReasonDialog init(FragmentManager manager){
        return new ExchangeGoodsReasonDialog(manager);
    }
    @Override
    public int setLayoutId() {
        return R.layout.dialog_exchange_goods_reason;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {

        radioButton1 = (RadioButton) holder.get(R.id.rb_wrong_gods);
        radioButton2 = (RadioButton) holder.get(R.id.rb_goods_not_match);
        radioButton3 = (RadioButton) holder.get(R.id.rb_mistake_purchase);
        radioButton4 = (RadioButton) holder.get(R.id.rb_quality_problem);
        radioButton5 = (RadioButton) holder.get(R.id.rb_others);


        mList.add(radioButton1);mList.add(radioButton2);mList.add(radioButton3);mList.add(radioButton4);mList.add(radioButton5);


        radioButton1.setOnCheckedChangeListener(this);
        radioButton2.setOnCheckedChangeListener(this);
        radioButton3.setOnCheckedChangeListener(this);
        radioButton4.setOnCheckedChangeListener(this);
        radioButton5.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked transition acts. The setChecked(false) calls made by resetOthers
        // re-enter this method with isChecked false and stop here, so they do not recurse.
        if(isChecked){
            resetOthers(buttonView);
        }

    }

    /**
     * For example, checking rb_others leaves it checked and unchecks the other four entries in
     * mList.
     */
    private void resetOthers(CompoundButton compoundButton){
        for (RadioButton temp : mList){
            if(temp != compoundButton){
                temp.setChecked(false);
            }
        }
    }
}
