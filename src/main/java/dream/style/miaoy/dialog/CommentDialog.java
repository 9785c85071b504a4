/*
 * Shows a bottom text-input dialog for writing a comment and passes the typed text to a
 * caller-supplied CommentListener. convertView gets the holder whose itemView carries the layout,
 * and it wires the input field and send button through initView. The class is itself the
 * TextWatcher and click listener, so every edit is copied into mContent and a send tap reads it
 * from there. The chainable setters return this, so the listener and settings can be set in one
 * expression before the dialog's views exist.
 */
package dream.style.miaoy.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class CommentDialog extends BaseDialog implements TextWatcher, View.OnClickListener {
    private EditText contentEdt;
    private TextView contentNumTv, confirmTv, cancelTv;
    /**
     * Latest text of the input field, refreshed by onTextChanged on every change, including
     * setText calls. It stays null until the first change, so a send on an untouched field passes
     * null to the listener.
     */
    private String mContent;
    private CommentListener commentListener;
    private Dialog mDialog;

    private int mMinEms = 0;
    /**
     * Applied only inside initView, so a value given to setMaxEms after convertView has run does
     * not reach the field.
     */
    private int mMaxEms = 180;
    private int mAlpha = 1;
    private float mDimAmount = 0;

    public CommentDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    private View initDialog() {
        mDialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = View.inflate(getActivity(), R.layout.layout_article_web_bottom, null);
        mDialog.setContentView(v);
        mDialog.setCanceledOnTouchOutside(true);// 外部点击取消

        Window window = mDialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置高度
        lp.gravity = Gravity.BOTTOM; //设置位置
        lp.alpha = mAlpha;  //透明度
        lp.dimAmount = mDimAmount; //黑暗度
        //setAttributes：是修改窗口大小、位置、透明度等属性。
        window.setAttributes(lp); //将属性设置给窗体
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return v;
    }

    /**
     * Must run before setContent or onClick can use contentEdt. It focuses the field so it is
     * ready for typing, and it registers this instance both as the text watcher and as the send
     * button's click listener.
     */
    private void initView(View v) {
        contentEdt = v.findViewById(R.id.et_input);
        confirmTv = v.findViewById(R.id.tv_send);

        contentEdt.setFocusable(true);
        contentEdt.setFocusableInTouchMode(true);
        contentEdt.requestFocus();
        contentEdt.setMaxEms(mMaxEms);
        contentEdt.addTextChangedListener(this);
        confirmTv.setOnClickListener(this);
    }

    /**
     * 最小Ems 值
     */
    public CommentDialog setMinEms(int minEms) {
        mMinEms = minEms;
        return this;
    }

    /**
     * 最大Ems 值
     */
    public CommentDialog setMaxEms(int maxEms) {
        mMaxEms = maxEms;
        return this;
    }

    /**
     * 数据内容
     */
    public void setContent(String content) {
        // contentEdt is assigned only in initView, so this throws NullPointerException if called
        // before convertView. The setText also fires onTextChanged, which keeps mContent in step
        // with the field.
        contentEdt.setText(content);
    }

    public CommentDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public CommentDialog setAlpha(int alpha) {
        mAlpha = alpha;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                // The listener hears about every send tap, even with empty or null content. Only
                // non-empty content closes the dialog and clears the field, so an empty send
                // leaves it open for more typing.
                if (commentListener != null) {
                    commentListener.onConfirm(mContent);
                }
                if (!TextUtils.isEmpty(mContent)) {
                    dismiss();
                    // Clearing fires onTextChanged, which resets mContent to an empty string for
                    // the next use of the dialog.
                    contentEdt.setText("");
                }
                break;
        }
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        initView(holder.itemView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mContent = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_article_web_bottom;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener dropped after destroy, a later send tap reaches no callback.
        if (commentListener != null) {
            commentListener = null;
        }
    }

    public CommentDialog setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
        return this;
    }

    public interface CommentListener {
        void onConfirm(String content);
    }
}
