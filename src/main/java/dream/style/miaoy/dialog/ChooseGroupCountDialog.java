/*
 * Prompts for a group size within an inclusive range and reports it through OnSureClickListener.
 * The range passed to init is shown in the hint and checked when the sure button is tapped. Empty
 * or out-of-range input raises a toast instead of a callback, and a valid value is passed on
 * without dismissing the dialog. The close icon only dismisses.
 */
package dream.style.miaoy.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.util.ToastUtil;

public class ChooseGroupCountDialog extends BaseDialog {
    private ImageView mCloseIv;

    private EditText mCountEt;

    private TextView mSure;

    private int mMinCount;
    private int mMaxCount;

    private OnSureClickListener listener;

    public ChooseGroupCountDialog setListener(OnSureClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The private constructor forces creation through init; the bounds are used unchanged, so if
     * minCount exceeds maxCount no value can pass.
     */
    private ChooseGroupCountDialog(FragmentManager manager, int minCount, int maxCount) {
        super(manager);
        mMinCount = minCount;
        mMaxCount = maxCount;
    }

    public static ChooseGroupCountDialog init(FragmentManager manager,int minCount,int maxCount) {
        return new ChooseGroupCountDialog(manager,minCount,maxCount);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_choose_group_count;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        mCloseIv = holder.get(R.id.close_iv);
        mCountEt = holder.get(R.id.count_et);
        mSure = holder.get(R.id.sure);

        setData();

        setListener();
    }

    private void setListener() {
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input of only spaces counts as empty and gets the first
                // toast.
                if (TextUtils.isEmpty(mCountEt.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter("请填写开团人数");
                } else {
                    // Both bounds are inclusive: with minCount 2 and maxCount 10, entering 2 or 10
                    // is accepted, while 11 shows the second toast.
                    if (Integer.parseInt(mCountEt.getText().toString().trim()) >= mMinCount
                            && Integer.parseInt(mCountEt.getText().toString().trim()) <= mMaxCount) {
                        if (listener!=null){
                            listener.onSureClick(Integer.parseInt(mCountEt.getText().toString().trim()));
                        }
                    } else {
                        ToastUtil.showFaildShortToastCenter("填写人数不符合\n请重新输入");
                    }
                }
            }
        });
    }

    private void setData(){
        // Both bounds are converted to text and filled into the group_count_hint string as its two
        // arguments.
        mCountEt.setHint(String.format(getString(R.string.group_count_hint), mMinCount + "", mMaxCount + ""));
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }


    /**
     * An abstract class rather than an interface, so callers must subclass it and cannot pass a
     * lambda.
     */
    public abstract static class OnSureClickListener {
        public abstract void onSureClick(int peopleCount);
    }
}
