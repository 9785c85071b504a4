/*
 * Renders a list of comments as a vertical stack of text views, one per comment. Callers pass the
 * list with setList, optionally register a listener, then call notifyDataSetChanged to rebuild
 * every row; setList alone changes nothing on screen. Each row joins clickable spans for the
 * commenter, an optional reply-to name and the comment text. Each span forwards its click to the
 * matching onItemClickListener method, together with the comment the row was built from.
 */
package dream.style.miaoy.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.util.StringUtils;

import java.util.List;

public class CommentsView extends LinearLayout {
    /**
     * Held by reference; rows reflect its contents only as of the last notifyDataSetChanged call.
     */
    private List<CircleDynamicBean.DataBean.ListBean.CommentBean> mDatas;
    private Context mContext;
    /**
     * Read inside each span's onClick at click time, so a listener set after the rows are built
     * still receives clicks; while it is null, clicks do nothing.
     */
    private onItemClickListener listener;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
    }

    public void setList(List<CircleDynamicBean.DataBean.ListBean.CommentBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        // Old rows are removed before the empty check, so a null or empty list leaves the view
        // empty instead of showing earlier comments.
        this.removeAllViews();
        if (mDatas == null || mDatas.size() <= 0) return;
        // One params object, with 10 px top and bottom margins, is shared by every row.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,10, 0, 10);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            this.addView(view, i, layoutParams);
        }
    }

    private View getView(final int position) {
        final CircleDynamicBean.DataBean.ListBean.CommentBean comment = mDatas.get(position);
        // The reply layout is used only when StringUtils.isEmpty reports the reply-to name as
        // non-empty; otherwise the row shows just the commenter's name.
        boolean hasReplyUser = !StringUtils.isEmpty(comment.getR_member_name());

        // 创建textview对象
        TextView textView = new TextView(mContext);
        // The size is in scaled pixels, the default unit of setTextSize(float); this gray applies
        // to the plain separators, while the spans set their own colors for names and text.
        textView.setTextSize(12);
        textView.setTextColor(0xff686868);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String usernameStr = comment.getNickname();
        String replyStr = " 回复 ";

        // Example: nickname A, reply name B and comment hi produce "A 回复 B : hi ", where A, B and
        // hi are each a separate clickable span.
        if (hasReplyUser) {
            // 评论人
            builder.append(setClickableSpan(usernameStr, comment));
            // 回复人
            builder.append(replyStr);
            builder.append(setClickableSpan2(comment.getR_member_name(), comment));
        } else {
            // 评论人
            builder.append(setClickableSpan(usernameStr, comment));
        }

        builder.append(" : ");
        builder.append(setClickableSpanContent(comment.getComment(), comment, position));
        builder.append(" ");

        textView.setText(builder);
        // 防止TextView点击时候会有背景颜色出现
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // 设置Textview的touch事件
        textView.setMovementMethod(new CircleMovementMethod(0xffcccccc, 0xffcccccc));
        return textView;
    }

    public SpannableString setClickableSpanContent(String content, final CircleDynamicBean.DataBean.ListBean.CommentBean comment, final int position) {
        SpannableString spannableString = new SpannableString(content);
        // The span covers the whole content; EXCLUSIVE_EXCLUSIVE keeps text appended after it,
        // such as the trailing space, outside the clickable range.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is the list index captured when this row was built.
                    listener.onItemClick(position, comment);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff333333);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public SpannableString setClickableSpan(String content, final CircleDynamicBean.DataBean.ListBean.CommentBean comment) {
        SpannableString spannableString = new SpannableString(content);
        // Tapping the commenter's name reports onItemNickClick; names are drawn in 0xff517594
        // without underline, and the content span uses 0xff333333.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemNickClick(comment);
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

    public SpannableString setClickableSpan2(String content, final CircleDynamicBean.DataBean.ListBean.CommentBean comment) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Built like the commenter span, but it reports onItemRNickClick, so receivers
                    // can tell which of the two names in a row was tapped.
                    listener.onItemRNickClick(comment);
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

    /**
     * Each callback receives the whole comment object, so the receiver can read whichever user or
     * text field matches the tapped span.
     */
    public interface onItemClickListener {
        void onItemClick(int position, CircleDynamicBean.DataBean.ListBean.CommentBean comment);

        void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean comment);

        void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean comment);
    }
}
