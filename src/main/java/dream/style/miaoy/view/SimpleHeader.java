/*
 * A white header bar inflated from view_common_simple_header, with left, secondary left, center
 * and right text views. The bind methods set a slot's icon, text, visibility and click listener
 * together. A slot with neither icon nor text is made INVISIBLE, so it still takes up space. The
 * back actions bind the left slot to an icon and a click that either calls the activity's
 * onBackPressed or finishes the fragment's host activity. afterCreate is a hook run once the child
 * views are found.
 */
package dream.style.miaoy.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dream.style.miaoy.R;

/**
 * @description 简单头部,支持java动态和xml两种方式添加到布局中
 */
public class SimpleHeader extends RelativeLayout {
    private static final String TAG = SimpleHeader.class.getSimpleName();
    private static final int DEFAULT_RES_BACK = R.drawable.arrow_right_goods;

    private RelativeLayout mMainLayout;
    private TextView mTvLeft;
    private TextView mTvLeftSecondary;
    private TextView mTvCenter;
    private TextView mTvRight;

    public SimpleHeader(Context context) {
        this(context, null);
    }

    public SimpleHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this view makes the inflated layout its child; the findViewById calls below
        // depend on that and must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_common_simple_header, this, true);

        mMainLayout = findViewById(R.id.layout_main);
        mTvLeft = findViewById(R.id.tv_header_left);
        mTvLeftSecondary = findViewById(R.id.tv_header_left_secondary);
        mTvCenter = findViewById(R.id.tv_header_center);
        mTvRight = findViewById(R.id.tv_header_right);

        // Set after inflation; setBackground or setBackgroundGradient replaces it later.
        setBackgroundColor(getResources().getColor(R.color.white));

        afterCreate(context);
    }

    /**
     * Called from the constructor, so in a subclass override the subclass's own field initializers
     * have not run yet.
     */
    protected void afterCreate(Context context) {

    }

    /**
     * Clears all padding on the inner layout only; the header's own padding is left unchanged.
     */
    public void setLayoutPadding() {
        mMainLayout.setPadding(0, 0, 0, 0);
        mMainLayout.requestLayout();
    }

    /*****************************
     * 标题背景样式设置
     ****************************/
    public void setBackground(int colorId) {
        // Takes a color resource id, not an ARGB value; setBackgroundGradient takes a drawable
        // resource instead.
        setBackgroundColor(getResources().getColor(colorId));
    }

    public void setBackgroundGradient(int backRes) {
        setBackgroundResource(backRes);
    }

    /*****************************
     * 获取view对象
     ****************************/
    public TextView getLeftView() {
        return mTvLeft;
    }

    public TextView getLeftSecondaryView() {
        return mTvLeftSecondary;
    }

    public TextView getCenterView() {
        return mTvCenter;
    }

    public TextView getRightView() {
        return mTvRight;
    }

    /*****************************
     * 按钮点击事件绑定
     ****************************/
    public void cleanLeftView() {
        // With icon 0 and null text the left slot becomes invisible and its click listener is set
        // to null.
        bindLeftView(0, null, null);
    }

    /**
     * 简单绑定左按钮
     *
     * @param iconId   按钮图标
     * @param text     按钮文字
     * @param listener 按钮点击事件
     */
    public void bindLeftView(int iconId, String text, OnClickListener listener) {
        // Example: icon 0 with text "" hides the slot, while a nonzero icon with null text shows
        // an icon-only button.
        boolean isEnable = !(iconId == 0 && TextUtils.isEmpty(text));

        mTvLeft.setText(text);
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        mTvLeft.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        mTvLeft.setOnClickListener(listener);
    }

    /**
     * 简单绑定左次级按钮
     *
     * @param iconId   按钮图标
     * @param text     按钮文字
     * @param listener 按钮点击事件
     */
    public void bindLeftSecondaryView(int iconId, String text, OnClickListener listener) {
        boolean isEnable = !(iconId == 0 && TextUtils.isEmpty(text));

        mTvLeftSecondary.setText(text);
        mTvLeftSecondary.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        mTvLeftSecondary.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        mTvLeftSecondary.setOnClickListener(listener);
    }

    /**
     * 简单绑定右按钮
     *
     * @param iconId   按钮图标
     * @param text     按钮文字
     * @param listener 按钮点击事件
     */
    public void bindRightView(int iconId, String text, OnClickListener listener) {
        boolean isEnable = !(iconId == 0 && TextUtils.isEmpty(text));

        mTvRight.setText(text);
        // The right slot puts its icon at the right end of the text, while the left slots put
        // theirs at the left.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0);
        mTvRight.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        mTvRight.setOnClickListener(listener);
    }

    /**
     * 绑定返回按钮
     *
     * @param activity 点击后关闭当前界面的activity
     */
    public void bindBackAction(final Activity activity) {
        bindBackAction(activity, getBackResId());
    }

    public void bindBackAction(final Activity activity, int resId) {
        // A resId of 0 falls back to getBackResId, which subclasses can override to change the
        // default back icon.
        bindLeftView(resId == 0 ? getBackResId() : resId, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is checked only at click time; a null activity still binds the
                // icon, but clicks do nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * 绑定返回按钮
     *
     * @param fragment 点击后关闭当前界面的fragment
     */
    public void bindBackAction(final Fragment fragment) {
        bindBackAction(fragment, getBackResId());
    }

    public void bindBackAction(final Fragment fragment, int backResId) {
        // A null fragment is logged and leaves the left slot unchanged.
        if (fragment == null) {
            Log.e(TAG, "fragment is null");
            return;
        }
        // A backResId of 0 uses DEFAULT_RES_BACK directly, so an override of getBackResId does not
        // affect the fragment path.
        bindLeftView(backResId == 0 ? DEFAULT_RES_BACK : backResId, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is looked up on each click, so a fragment detached by then
                // finishes nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    protected int getBackResId() {
        return DEFAULT_RES_BACK;
    }

    /*****************************
     * 页面UI修改
     ****************************/
    public void setLeftView(int resId) {
        // Forces the slot visible and swaps only the icon; its text and click listener are left as
        // they were.
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setCenterText(CharSequence title) {
        mTvCenter.setText(title);
    }

    public void setCenterText(int resId) {
        mTvCenter.setText(resId);
    }

    /**
     * colorId is a color resource id resolved through getResources; setCenterText2 takes a ready
     * ARGB color instead.
     */
    public void setCenterText(CharSequence title, int colorId) {
        mTvCenter.setText(title);
        mTvCenter.setTextColor(getResources().getColor(colorId));
    }

    public void setCenterText2(CharSequence title, int color) {
        mTvCenter.setText(title);
        mTvCenter.setTextColor(color);
    }

    public void setCenterText(int resId, int colorId) {
        mTvCenter.setText(resId);
        mTvCenter.setTextColor(getResources().getColor(colorId));
    }
}
