/*
 * Renders a list of comment beans as one block of styled, clickable text, one comment per line.
 * setData stores the list, enables link handling, builds the text with getCommentString and
 * installs a click listener for the whole view. Each line gets clickable spans for the author
 * name, the optional reply-target name and the comment body; each span reports the item index and
 * bean to onCommentListener. The shared isNickNameClick flag lets the whole-view click handler
 * skip a tap that a span has already handled. The strings and the line limit are read only when
 * setData builds the text, so set them before calling it.
 */
package dream.style.miaoy.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dream.style.miaoy.bean.CircleDynamicBean;

import java.util.List;

public class CommentListTextView extends TextView {
    private List<CircleDynamicBean.DataBean.ListBean.CommentBean> mInfos;
    /**
     * Set to true by every span click, including a tap on the comment body, and reset by the
     * view's own click listener, which then skips onOtherClick for that tap.
     */
    private boolean isNickNameClick = false;
    //最多显示的评论行数
    private int mMaxlines = 6;
    //评论过多显示的
    private String mMoreStr = "查看全部评论";
    //对话内容
    private String mTalkStr = "回复";
    //nickname 颜色
    private int mNameColor = Color.parseColor("#517594");
    //留言内容颜色
    private int mCommentColor = Color.parseColor("#333333");
    //“回复”颜色
    private int mTalkColor = Color.parseColor("#333333");
    //各点击回调
    private onCommentListener mListener;

    public CommentListTextView(Context context) {
        super(context);
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTalkColor() {
        return mTalkColor;
    }

    /**
     * Each setter returns this so that configuration calls can be chained before setData.
     */
    public CommentListTextView setTalkColor(int mTalkColor) {
        this.mTalkColor = mTalkColor;
        return this;
    }

    public int getMaxlines() {
        return mMaxlines;
    }

    public CommentListTextView setMaxlines(int mMaxlines) {
        this.mMaxlines = mMaxlines;
        return this;
    }

    public String getMoreStr() {
        return mMoreStr;
    }

    public CommentListTextView setMoreStr(String mMoreStr) {
        this.mMoreStr = mMoreStr;
        return this;
    }

    public String getTalkStr() {
        return mTalkStr;
    }

    public CommentListTextView setTalkStr(String mTalkStr) {
        this.mTalkStr = mTalkStr;
        return this;
    }

    public int getNameColor() {
        return mNameColor;
    }

    public CommentListTextView setNameColor(int mNameColor) {
        this.mNameColor = mNameColor;
        return this;
    }

    public int getCommentColor() {
        return mCommentColor;
    }

    public CommentListTextView setCommentColor(int mCommentColor) {
        this.mCommentColor = mCommentColor;
        return this;
    }

    /**
     * May stay null; every callback site checks it before calling.
     */
    public CommentListTextView setonCommentListener(onCommentListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * The list must not be null, because getCommentString calls size() on it; an empty list gives
     * empty text.
     */
    public void setData(List<CircleDynamicBean.DataBean.ListBean.CommentBean> infos) {
        this.mInfos = infos;

        // Without LinkMovementMethod, touches never reach the onClick of a ClickableSpan.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);//点击后的高亮颜色设为透明
        setText(getCommentString());
        // Catches taps outside the spans, such as on the trailing "more" text, which has no span
        // of its own.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNickNameClick) {
                    isNickNameClick = false;
                } else {
                    if (mListener != null) {
                        mListener.onOtherClick();
                    }
                }
            }
        });
    }

    /**
     * Example with nickname "A", reply target "B", comment "hi" and mTalkStr "回复": the item is
     * "A回复B：hi". The spans are name [0,1), reply word [1,3), target [3,4) and comment [4,end), so
     * the body span also covers the full-width colon.
     */
    private SpannableStringBuilder getCommentString() {
        SpannableStringBuilder disscussString = new SpannableStringBuilder();

        for (int i = 0; i < mInfos.size(); i++) {
            // Copied into a final local so the anonymous span classes can capture this item's
            // index.
            final int finalMI = i;
            CircleDynamicBean.DataBean.ListBean.CommentBean info = mInfos.get(i);
            String item = "";
            // A reply target counts as present only when it is non-null and non-empty. The same
            // test is repeated below, and it must stay in step with this text format or the span
            // offsets will be wrong.
            if (info.getR_member_name() != null && !info.getR_member_name().equals("")) {
                item = info.getNickname() + mTalkStr + info.getR_member_name() + "：" + info.getComment();
            } else {
                item = info.getNickname() + "：" + info.getComment();
            }
            SpannableString spanStr = new SpannableString(item);
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(mNameColor);
                }

                @Override
                public void onClick(View view) {
                    isNickNameClick = true;
                    if (mListener != null) {
                        mListener.onNickNameClick(finalMI, mInfos.get(finalMI));
                    }
                }
            }, 0, info.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without a reply target mTalkStr is absent from the text, so the reply word is only
            // coloured when there is a reply target.
            if (info.getR_member_name() != null && !info.getR_member_name().equals(""))
                spanStr.setSpan(new ForegroundColorSpan(mTalkColor), info.getNickname().length(), info.getNickname().length() + mTalkStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int commentNameEnd = 0;
            int commentStart = 0;
            // The comment span starts right after the target name, or right after the nickname
            // when there is no target.
            if (info.getR_member_name() != null && !info.getR_member_name().equals("")) {
                spanStr.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(mNameColor);
                    }

                    @Override
                    public void onClick(View view) {
                        isNickNameClick = true;
                        if (mListener != null) {
                            mListener.onToNickNameClick(finalMI, mInfos.get(finalMI));
                        }
                    }
                }, info.getNickname().length() + mTalkStr.length(), info.getNickname().length() + mTalkStr.length() + info.getR_member_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentNameEnd = info.getNickname().length() + mTalkStr.length() + info.getR_member_name().length();
                commentStart = commentNameEnd;
            } else {
                commentStart = info.getNickname().length();
            }


            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(mCommentColor);
                }

                @Override
                public void onClick(View view) {
                    isNickNameClick = true;
                    if (mListener != null) {
                        mListener.onCommentItemClick(finalMI, mInfos.get(finalMI));
                    }
                }
            }, commentStart, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            disscussString.append(spanStr);
            // The separator is two characters, which is why the trailing one is removed with a
            // length of 2 below.
            disscussString.append("\r\n");
            // Stops after mMaxlines items; with 10 comments and a limit of 6, indices 0 to 5 are
            // rendered. With a limit of zero or less, the index never matches, so every comment is
            // rendered.
            if (i == mMaxlines - 1)
                break;
        }

        // When comments were cut off, the last line break is kept so the "more" text starts on its
        // own line. Otherwise the trailing break is dropped, and the length check avoids deleting
        // from empty text.
        if (mInfos.size() > mMaxlines) {
            disscussString.append(mMoreStr);
        } else {
            if (disscussString.length() > 0) disscussString.delete(disscussString.length() - 2, disscussString.length());
        }
        return disscussString;
    }

    /**
     * Each item callback receives the item's index in the list passed to setData, plus its bean.
     */
    public interface onCommentListener {
        void onNickNameClick(int mPosition, CircleDynamicBean.DataBean.ListBean.CommentBean info);

        void onCommentItemClick(int mPosition, CircleDynamicBean.DataBean.ListBean.CommentBean info);

        void onToNickNameClick(int mPosition, CircleDynamicBean.DataBean.ListBean.CommentBean info);

        void onOtherClick();
    }
}
