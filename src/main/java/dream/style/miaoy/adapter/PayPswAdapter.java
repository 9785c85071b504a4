/*
 * Twelve-key keypad for entering a six-digit payment password in a grid. The keys are 1 to 9, a
 * blank key, 0 and a delete key. Each tapped digit is appended to mResult and shown as "*" in the
 * matching slot of the TextView array supplied by the caller. When the sixth digit arrives, the
 * completed string is passed to OnCompletedListener. Delete removes the last digit, and
 * clearPassword blanks every slot and resets mResult.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dream.style.miaoy.R;

import java.util.ArrayList;
import java.util.List;

public class PayPswAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Positions 0 to 8 hold 1 to 9. Position 9 holds 10 for the blank key, which is never entered.
     * Position 10 holds 0, and position 11 holds the delete icon's drawable resource id rather
     * than a digit.
     */
    private List<Integer> mNumberList;
    /**
     * Slot views written by digit index, so the array needs at least six entries (indexes 0 to 5).
     */
    private TextView[] mTvPass;
    /**
     * Digits entered so far; its length is also the count of filled slots.
     */
    private String mResult = "";

    public PayPswAdapter(Context context, TextView[] tvPass) {
        this.mContext = context;
        this.mTvPass = tvPass;
        mNumberList = new ArrayList<Integer>();

        for (int i = 1; i < 10; i++) {
            mNumberList.add(i);
        }
        mNumberList.add(10);
        mNumberList.add(0);
        mNumberList.add(R.drawable.ic_pay_del0);
    }

    @Override
    public int getCount() {
        return mNumberList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNumberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_item_paypass_gridview_item, null);
            holder = new ViewHolder();
            holder.btnNumber = (TextView) convertView.findViewById(R.id.btNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every key first shows its list value as text; positions 9 and 11 then blank it and set a
        // background instead.
        holder.btnNumber.setText(mNumberList.get(position) + "");

        if (position == 9) {
            holder.btnNumber.setText("");
            holder.btnNumber.setBackgroundColor(mContext.getResources().getColor(R.color.graye3));
        }
        if (position == 11) {
            holder.btnNumber.setText("");
            holder.btnNumber.setBackgroundResource(mNumberList.get(position));
            // Shows the pressed delete image on down and move and the normal one on up. Returning
            // false lets the click listener still receive the tap.
            holder.btnNumber.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        holder.btnNumber.setBackgroundResource(R.drawable.ic_pay_del1);
                        break;
                    case MotionEvent.ACTION_UP:
                        holder.btnNumber.setBackgroundResource(R.drawable.ic_pay_del0);
                        break;
                    default:
                        break;
                }
                return false;
            });
        }

        holder.btnNumber.setOnClickListener(v -> {
            // Digit keys are positions 0 to 8 and 10. Once six digits are held, further digits are
            // ignored. Example: with "12345" held, tapping position 10 appends "0", giving
            // "123450"; slot 5 gets "*" and the listener is called.
            if (position < 11 && position != 9) {
                if (mResult.length() == 6) {
                    return;
                }
                mResult += mNumberList.get(position) + "";
                mTvPass[mResult.length() - 1].setText("*");
                // Fires only on the step that reaches six, because later digit taps return early;
                // it is skipped while no listener is set.
                if (mResult.length() == 6 && onCompletedListener != null) {
                    onCompletedListener.onCompleted(mResult);
                }
            } else {
                // Delete blanks the slot of the last digit, then drops that digit from mResult;
                // with nothing entered it does nothing. The blank key at position 9 reaches this
                // branch and does nothing.
                if (position == 11) {
                    if (mResult.length() > 0) {
                        mTvPass[mResult.length() - 1].setText("");
                        mResult = mResult.substring(0, mResult.length() - 1);
                    }
                }
            }
        });


        return convertView;
    }

    /**
     * Blanks every password slot and empties the entered digits, so input starts again from the
     * first slot.
     */
    public void clearPassword() {
        for (TextView tv : mTvPass) {
            tv.setText("");
            mResult = "";
        }
    }

    /**
     * Caches the key's TextView on the recycled convert view through its tag.
     */
    static class ViewHolder {
        TextView btnNumber;
    }

    private OnCompletedListener onCompletedListener;

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    public interface OnCompletedListener {
        void onCompleted(String password);
    }


}
