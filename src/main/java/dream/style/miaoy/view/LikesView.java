/*
 * Shows everyone who liked an item as a single run of text: a like icon, then each nickname as a
 * clickable span, with comma separators. Callers set the list with setList and then call
 * notifyDataSetChanged to rebuild the text. The listener is read when a name is tapped, so it can
 * be set at any time.
 */
package dream.style.miaoy.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CircleDynamicBean;

import java.util.List;

public class LikesView extends TextView {
    private List<CircleDynamicBean.DataBean.ListBean.LikeBean> list;
    private Context mContext;
    private onItemClickListener listener;

    public LikesView(Context context) {
        this(context, null);
    }

    public LikesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void setList(List<CircleDynamicBean.DataBean.ListBean.LikeBean> list) {
        this.list = list;
    }


    public void notifyDataSetChanged() {
        // A null or empty list returns before setText, so any text set earlier stays in place.
        if (list == null || list.size() <= 0) return;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(setImageSpan());
        for (int i = 0; i < list.size(); i++) {
            CircleDynamicBean.DataBean.ListBean.LikeBean likeBean = this.list.get(i);
            builder.append(setClickableSpan(likeBean.getNickname(), likeBean));
            // Example: names A and B give the icon, then "A , B ", with only the names clickable.
            if (i != this.list.size() - 1) {
                builder.append(" , ");
            } else {
                builder.append(" ");
            }
        }
        setText(builder);
        // The custom movement method, given two color values, is installed so that taps reach the
        // ClickableSpans.
        setMovementMethod(new CircleMovementMethod(0xffcccccc, 0xffcccccc));
    }

    public SpannableString setClickableSpan(String content, final CircleDynamicBean.DataBean.ListBean.LikeBean dataBean) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Every name reports position 0, so receivers must identify the liker through
                    // dataBean.
                    listener.onItemClick(0, dataBean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff517594);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private SpannableString setImageSpan() {
        // Two spaces: the image replaces the first character (range 0 to 1), and the second stays
        // as a gap before the first name.
        String imgFlagText = "  ";
        SpannableString spannableString = new SpannableString(imgFlagText);
        ImageSpan span = new ImageSpan(getContext(), R.drawable.ic_like_activation, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public interface onItemClickListener {
        void onItemClick(int position, CircleDynamicBean.DataBean.ListBean.LikeBean dataBean);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
