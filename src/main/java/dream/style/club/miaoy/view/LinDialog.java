/*
 * Builds Android Dialogs from tip or custom layouts, shows them centered or at the bottom, and
 * routes clicks on given view ids to an abstract Call. The public center helpers copy display
 * metrics into the caller's Call through initListener. They then let its overridable hooks style
 * the inflated views and hand showCenter a wrapper Call. The wrapper sends the left id to
 * handleLeftEvent, and the right id to a dismiss followed by the caller's handler. userll picks
 * whether the button containers or the text views take the clicks, and showDialog1 and showDialog2
 * adapt plain click listeners to this scheme.
 */
package dream.style.club.miaoy.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.R;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.com.My;

public final class LinDialog {
    /**
     * Throws even when reached by reflection; the class is used only through its static methods.
     */
    private LinDialog() throws IllegalAccessException {
        throw new IllegalAccessException("singleton cannot be instantiated");
    }

    /**
     * Inflated with no parent, so the layout root's own layout_ attributes are not applied; sizing
     * comes from initMyView instead.
     */
    private static View layoutView(Activity activity, int res) {
        return LayoutInflater.from(activity).inflate(res, null);
    }

    /**
     * Runs listener.initView, which applies initMyView only on that Call's first call. It then
     * builds the themed dialog, centers it, shows it, and binds the click ids.
     */
    private static Dialog showCenter(Activity context, View view, int[] ids, boolean canceledOnTouchOutside, final Call listener) {
        listener.initView(new RvHolder(view));
        Dialog dialog = getDialog(context, view, R.style.MyDialogTheme);//自定义风格
        Window window = dialog.getWindow();
        setWindowAttr(window, Gravity.CENTER, R.style.Animation_Bottom2Top);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The dialog is shown before handlerDialog, so a missing id only stops binding; the dialog
        // stays visible.
        dialog.show();
        handlerDialog(dialog, view, ids, listener);

        return dialog;
    }

    /**
     * Same flow as the overload above, but the dialog always closes on an outside touch.
     */
    private static Dialog showCenter(Activity context, View view, int[] ids, final Call listener) {
        listener.initView(new RvHolder(view));
        Dialog dialog = getDialog(context, view, R.style.MyDialogTheme);//自定义风格
        Window window = dialog.getWindow();
        setWindowAttr(window, Gravity.CENTER, R.style.Animation_Bottom2Top);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        handlerDialog(dialog, view, ids, listener);

        return dialog;
    }

    /**
     * Never calls initListener or initView, so the Call's screen fields stay 0 and its styling
     * hooks don't run; only handler is used.
     */
    public static  Dialog setBottom(Activity context, int resId, boolean canceledOnTouchOutside, int[] ids, final Call listener) {
        View view = layoutView(context, resId);
        Dialog dialog = getDialog(context, view, R.style.MyDialogTheme);//自定义风格
        Window window = dialog.getWindow();
        setWindowAttr(window, Gravity.BOTTOM, R.style.Animation_Bottom2Top);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        handlerDialog(dialog, view, ids, listener);
        return dialog;
    }

    /**
     * The caller gets back a dialog whose clicks are already bound and only needs to call show()
     * on it.
     */
    public static  Dialog setBottom(Activity context, View view, boolean canceledOnTouchOutside, int[] ids, final Call listener) {

        Dialog dialog = getDialog(context, view, R.style.MyDialogTheme);//自定义风格
        Window window = dialog.getWindow();
        setWindowAttr(window, Gravity.BOTTOM, R.style.Animation_Bottom2Top);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // 不自动弹出，根据需要弹出
        handlerDialog(dialog, view, ids, listener);
        return dialog;
    }

    /**
     * The result is cast to whatever type the call site expects; a wrong type fails there with
     * ClassCastException.
     */
    private static <T extends View> T get(View view, int id) {
        return view.findViewById(id);
    }

    /*给ID，处理点击事件*/
    private static void handlerDialog(final Dialog dialog, View view, final int[] ids, final Call listener) {
        // With no listener or no ids the dialog still works, but no view responds to clicks.
        if (listener == null || ids == null || ids.length < 1) return;
        for (int i = 0; i < ids.length; i++) {
            final int id = ids[i];
            final View childView = get(view, id);
            // The first id missing from the layout ends the loop, so later ids stay unbound: with
            // ids {a, missing, c}, only a gets a listener.
            if (childView == null) {
                Log.e("", "找不到View ");
                return;
            }
            // Replaces any click listener already set on that view.
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // id is captured per pass, so each view reports its own id along with the
                    // dialog it belongs to.
                    listener.handler(id, dialog);
                }
            });
        }
    }

    /**
     * Gravity is changed on the window's attributes and written back. The animation is set even
     * when those attributes are null, and nothing happens for a null window.
     */
    private static void setWindowAttr(Window window, int gravity, int animStyle) {
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = gravity;
                window.setAttributes(lp);
            }
            window.setWindowAnimations(animStyle);
        }
    }

    /**
     * A style of 0 falls back to the default dialog theme. The view becomes the content, so it
     * must not already have a parent.
     */
    private static Dialog getDialog(Activity context, View view, int style) {
        Dialog dialog = null;
        if (style != 0) {
            dialog = new Dialog(context, style);
        } else {
            dialog = new Dialog(context);
        }
        dialog.setContentView(view);
        return dialog;
    }

    /*创建点击事件*/
    public static abstract class Call {

        /**
         * Makes initView apply initMyView once per Call instance; a second initView on the same
         * Call does nothing, even for another holder.
         */
        private boolean isInitMyView = true;

        /**
         * 处理点击事件
         * @param id         给出点击的ID
         * @param dialog     创建成功的对话框
         */
        protected abstract void handler(int id, Dialog dialog);

        /**
         * 获取颜色字段信息
         *
         * @param words  各部分内容
         * @param colors 各部分文字的颜色
         * @return 经过特殊显示的内容
         */
        protected static CharSequence getColorString(String[] words, int[] colors) {

            // All words are joined first, and then each colour covers its word's range in the
            // joined text.
            StringBuffer first = new StringBuffer();//空白加载
            for (String word : words) {//添加文字部分为一块文字
                first.append(word);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(first.toString());

            int firstStart = 0;

            // colors must not be longer than words, or words[i] runs out of bounds. Words without
            // a colour keep the default: words {"Pay ", "9.9", "!"} with two colours colour only
            // [0,4) and [4,7).
            for (int i = 0; i < colors.length; i++) {
                // Each range starts where the previous one ended, so the ranges tile the text
                // without gaps.
                int firstEnd = firstStart + words[i].length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colors[i]);//待展示颜色
                // EXCLUSIVE_EXCLUSIVE stops text inserted at a range's edges from taking on its
                // colour.
                ssb.setSpan(colorSpan, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                firstStart = firstEnd;
            }
            return ssb;
        }

        protected final <T extends View> T get(View view, int id) {
            return view.findViewById(id);
        }

        /**
         * 初始化自定义布局
         *
         * @param holder Holder
         */
        void initView(RvHolder holder) {
            // The flag is cleared only after initMyView returns, so an exception there leaves the
            // next call to try again.
            if (isInitMyView) {
                initMyView(holder);
                isInitMyView = false;
            }
        }

        /**
         * 初始化自定义布局
         * 覆盖： 可以修改设置
         *
         * @param holder 初始化布局
         */
        protected void initMyView(RvHolder holder) {
            // Relies on screenWidth having been filled by initListener first: on a 1080-px-wide
            // screen the width is 720 px.
            LinearLayout.LayoutParams lp =//设置中间布局的布局参数
                    new LinearLayout.LayoutParams(screenWidth * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);//占屏幕的2/3
            lp.gravity = Gravity.CENTER;
            holder.itemView.setLayoutParams(lp);

        }


        /**
         * 这里处理两个按钮的事件，如果取消，则dismiss
         * 覆盖： 可以修改 左右按钮样式
         */
        protected void handleTwo(TextView tv_left, TextView tv_right) {
            // Default labels for the two-button layouts; the null checks let layouts without one
            // of the buttons pass through.
            if (tv_left != null) {
                tv_left.setText(R.string.cancel);
            }
            if (tv_right != null) {
                tv_right.setText(R.string.determine);
            }

        }


        /**
         * 处理1个按钮的事件
         * 覆盖： 可以修改 左右按钮样式
         */
        protected void handleOne(TextView tv_right) {
            // Used by showOneCenter on the single right-hand button.
            if (tv_right != null) {
                tv_right.setText(R.string.determine);
            }

        }


        /**
         *
         * 覆盖： 可以修改 顶部样式
         */
        protected void handleTop(LinearLayout ll_top, TextView tvTitle) {
            // The default sets only the title text and leaves the title bar container as it is.
            if (tvTitle != null) {
                tvTitle.setText(R.string.tip);
            }

        }

        /**
         * 中间内容
         */
        protected void handleContent(TextView tvContent) {

        }


        //------------------------------------- 获取对应的值------------------------------

        protected int getScreenWidth() {
            // Pixel values copied by initListener; both getters return 0 until it has run.
            return screenWidth;
        }
        protected int getScreenHeight() {
            return screenHeight;
        }
        protected void setPadding(TextView textView, int left, int top, int right, int bootom) {
            // Takes dp values and converts each one to pixels with to().
            textView.setPadding(to(left), to(top), to(right), to(bootom));
        }
        private int to(int value) {
            // Rounds to nearest pixel: 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, which
            // becomes 41.
            return (int) (value * density + 0.5f);
        }


        //------------------------------------- 加想要的常用样式------------------------------

        /**
         * 取消确定样式按钮--- 用于自定义布局 显示
         * @param tvCancel  取消按钮
         * @param tvDetermine 确定按钮
         */
        protected void myui1(TextView tvCancel, TextView tvDetermine) {

            // Both paddings are in dp and are converted by setPadding.
            int padding = 15;
            int paddingTop = 10;

            //1.取消按钮
            if (tvCancel != null) {
                tvCancel.setText(R.string.cancel);
                // TextView.setTextSize with one argument takes sp units.
                tvCancel.setTextSize(12);
                tvCancel.setTextColor(0xffe81758);
                setPadding(tvCancel, padding, paddingTop, padding, paddingTop);//上下10，左右15

                tvCancel.setBackgroundResource(R.drawable.bg_r15_white);

            }
            //2.确定按钮
            if (tvDetermine != null) {
                tvDetermine.setText(R.string.determine);
                tvDetermine.setTextSize(12);
                tvDetermine.setTextColor(My.color.white);
                setPadding(tvDetermine, padding, paddingTop, padding, paddingTop);

                tvDetermine.setBackgroundResource(R.drawable.bg_r15_red);
            }

        }

        /**
         * 取消确定样式按钮--- 用于自定义布局 显示
         * @param tvCancel  取消按钮
         * @param tvDetermine 确定按钮
         */
        private void myui2(TextView tvCancel, TextView tvDetermine) {

            // Horizontal padding only, in dp; the vertical padding is 0.
            int padding = 20;

            //1.取消按钮
            if (tvCancel != null) {
                tvCancel.setText(R.string.cancel);
                tvCancel.setTextSize(16);
                tvCancel.setTextColor(My.color.white);
                setPadding(tvCancel, padding, 0, padding, 0);

            }
            //2.确定按钮
            if (tvDetermine != null) {
                tvDetermine.setText(R.string.confirm);
                tvDetermine.setTextSize(16);
                tvDetermine.setTextColor(0xffe81758);
                setPadding(tvDetermine, padding, 0, padding, 0);
            }

        }

        /**
         * 隐藏控件
         * @param view View
         */
        protected void gone(View... view) {
            // Every argument must be non-null, since each one is hidden in turn.
            for (View v : view) {
                v.setVisibility(View.GONE);
            }
        }

        /**
         * 处理左边按钮的事件
         * 覆盖： 可以修改功能
         */
        protected void handleLeftEvent(Dialog dialog) {
            // The default left action only closes the dialog. Overrides that call super close it
            // before running their own code.
            dialog.dismiss();
        }

        /**
         * true makes the button containers the click targets, and false makes the text views the
         * targets. This also decides which ids the wrapper Call compares against.
         */
        protected boolean userll() {
            return true;
        }

        /**
         * Centered params whose width is two thirds of the screen: 720 px becomes 480.
         */
        protected ViewGroup.LayoutParams decorViewLp() {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.width = screenWidth * 2 / 3;
            return lp;
        }
        /**
         * Package-private and written only by initListener.
         */
        float density;
        int screenWidth;
        int screenHeight;
    }

    /*将看不见的回调出来*/
    private static void initListener(Activity activity, Call listener) {
        // Must run before initView on the same Call, because the default initMyView reads
        // screenWidth. Wrapper Calls created inside the show methods never get these values.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        listener.density = dm.density;
        listener.screenWidth = dm.widthPixels;
        listener.screenHeight = dm.heightPixels;
    }








    /*===================================================一个按钮==================================================*/
    /*中间 有文字，可以取消
     * 适应 列表中出现 1个  一个按钮，有提示，有取消
     * @param context 上下文
     * @param errMsg  消息
     */
    public static void showOneCenter(final Activity context, final String errMsg, final Call listener) {
        // Order matters: metrics first, then the styling hooks on the inflated views, then the
        // left button and divider are hidden, then the single click id is bound.
        initListener(context, listener);//只在这里加载一次
        View view = layoutView(context, R.layout.layout_dialog_tip);

        //顶部
        LinearLayout ll_top = get(view, R.id.dialog_tip_tl);
        TextView tv_top = get(view, R.id.dialog_tip_title);
        listener.handleTop(ll_top, tv_top);

        //中间
        TextView tvContent = get(view, R.id.dialog_tip_content);
        // A non-null message skips the handleContent hook, and a null one leaves filling the
        // content to that hook.
        if (errMsg != null) {
            tvContent.setText(errMsg);
        } else {
            listener.handleContent(tvContent);
        }

        //底部
        //显示消息提示框
        get(view, R.id.dialog_tip_ll).setVisibility(View.GONE);//左边
        get(view, R.id.dialog_tip_v_line).setVisibility(View.GONE);//两个按钮中间的分割线

        TextView tvRight = get(view, R.id.dialog_tip_rtv);
        listener.handleOne(tvRight);


        // The only id bound is the right container or the right text view, chosen by userll.
        final int who = listener.userll() ? R.id.dialog_tip_rl : R.id.dialog_tip_rtv;
        //那个承受者承担职责
        showCenter(context, view, new int[]{who}, new Call() {
            // The id test only passes for who, because no other id was bound.
            protected void handler(int id, final Dialog dialog) {
                if (id == who) {
                    // The dialog is already dismissed when the caller's handler runs, so the
                    // handler can't keep it open.
                    dialog.dismiss();
                    listener.handler(id, dialog);
                }
            }
        });
    }

    /**
     * Same build as the public one-button version, but it takes the outside-touch flag and returns
     * the dialog; showDialog1 relies on it.
     */
    private static Dialog showOneCenter(final Activity context, final String errMsg, boolean canceledOnTouchOutside, final Call listener) {
        initListener(context, listener);//只在这里加载一次
        View view = layoutView(context, R.layout.layout_dialog_tip);


        //顶部
        LinearLayout ll_top = get(view, R.id.dialog_tip_tl);
        TextView tv_top = get(view, R.id.dialog_tip_title);
        listener.handleTop(ll_top, tv_top);

        //中间
        TextView tvContent = get(view, R.id.dialog_tip_content);
        if (errMsg != null) {
            tvContent.setText(errMsg);
        } else {
            listener.handleContent(tvContent);
        }

        //底部
        //显示消息提示框
        get(view, R.id.dialog_tip_ll).setVisibility(View.GONE);//左边
        get(view, R.id.dialog_tip_v_line).setVisibility(View.GONE);//两个按钮中间的分割线

        TextView tvRight = get(view, R.id.dialog_tip_rtv);
        listener.handleOne(tvRight);


        final int who = listener.userll() ? R.id.dialog_tip_rl : R.id.dialog_tip_rtv;
        //那个承受者承担职责
        return showCenter(context, view, new int[]{who}, canceledOnTouchOutside, new Call() {
            protected void handler(int id, final Dialog dialog) {
                if (id == who) {
                    dialog.dismiss();
                    listener.handler(id, dialog);
                }
            }
        });

    }





    /*===================================================两个按钮==========================================================*/
    /**
     * 中间 有文字，可以取消
     * 适应 列表中出现 1个  两个按钮，有提示，有取消
     *
     * @param context 上下文
     * @param errMsg  消息
     */
    public static void showTwoCenter(final Activity context, final String errMsg, boolean canceledOnTouchOutside, final Call listener) {
        // Here the message is always set directly and handleContent is never called; a null
        // message shows empty text.
        initListener(context, listener);//只在这里加载一次
        View view = layoutView(context, R.layout.layout_dialog_tip);
        ////////顶部////////
        LinearLayout ll_top = get(view, R.id.dialog_tip_tl);
        TextView title = get(view, R.id.dialog_tip_title);
        listener.handleTop(ll_top, title);

        //中间
        TextView rvHolder = get(view, R.id.dialog_tip_content);
        rvHolder.setText(errMsg);

        //底部
        //显示消息提示框
        final TextView tvLeft = get(view, R.id.dialog_tip_ltv);
        final TextView tvRight = get(view, R.id.dialog_tip_rtv);
        // Index 0 is always the left target and index 1 the right one, both containers or both
        // text views.
        final int whos[] = listener.userll() ? new int[]{R.id.dialog_tip_ll, R.id.dialog_tip_rl} : new int[]{R.id.dialog_tip_ltv, R.id.dialog_tip_rtv};
        listener.handleTwo(tvLeft, tvRight);


        //那个承受者承担职责
        showCenter(context, view, whos, canceledOnTouchOutside, new Call() {
            protected void handler(int id, final Dialog dialog) {
                // The left click calls only handleLeftEvent, which by default dismisses; the
                // caller's handler runs only for the right click, after dismissal.
                if (id == whos[0]) {
                    listener.handleLeftEvent(dialog);
                } else if (id == whos[1]) {
                    dialog.dismiss();
                    listener.handler(id, dialog);
                }
            }
        });


    }

    /**
     * Same as the overload above, except that an outside touch always closes the dialog.
     */
    public static void showTwoCenter(final Activity context, final String errMsg, final Call listener) {
        initListener(context, listener);//只在这里加载一次
        View view = layoutView(context, R.layout.layout_dialog_tip);
        ////////顶部////////
        LinearLayout ll_top = get(view, R.id.dialog_tip_tl);
        TextView title = get(view, R.id.dialog_tip_title);
        listener.handleTop(ll_top, title);

        //中间
        TextView rvHolder = get(view, R.id.dialog_tip_content);
        rvHolder.setText(errMsg);

        //底部
        //显示消息提示框
        final TextView tvLeft = get(view, R.id.dialog_tip_ltv);
        final TextView tvRight = get(view, R.id.dialog_tip_rtv);
        final int whos[] = listener.userll() ? new int[]{R.id.dialog_tip_ll, R.id.dialog_tip_rl} : new int[]{R.id.dialog_tip_ltv, R.id.dialog_tip_rtv};
        listener.handleTwo(tvLeft, tvRight);


        //那个承受者承担职责
        showCenter(context, view, whos, new Call() {
            protected void handler(int id, final Dialog dialog) {
                if (id == whos[0]) {
                    listener.handleLeftEvent(dialog);
                } else if (id == whos[1]) {
                    dialog.dismiss();
                    listener.handler(id, dialog);
                }
            }
        });


    }

    /**
     * 自定义的 Dialog 的 中心对话框
     *
     * @param activity 当前活动
     * @param resId     自己的布局文件
     * @param ids      控制控件ID
     * @param listener 功能自己封装在 Call 中
     */
    public static  Dialog showMyViewCenter(Activity activity, int resId, int[] ids, final Call listener) {
        // initView runs here on the caller's Call, so the second initView inside showCenter does
        // nothing. Clicks go straight to the caller's handler with no automatic dismiss.
        initListener(activity, listener);//只在这里加载一次，目的为了取得屏幕宽度
        View viewMain = layoutView(activity, resId);
        listener.initView(new RvHolder(viewMain));
        return showCenter(activity, viewMain, ids, listener);
    }

    /**
     * Uses the framed content layout: the caller's layout replaces the middle area, and the usual
     * title and two-button logic wrap it.
     */
    public static void showMyViewCenter(Activity activity, int replaceResId, final Call listener) {
        initListener(activity, listener);//只在这里加载一次
        View view = layoutView(activity, R.layout.layout_dialog_content);
        ////////顶部////////
        LinearLayout ll_top = get(view, R.id.dialog_tip_tl);
        TextView title = get(view, R.id.dialog_tip_title);
        listener.handleTop(ll_top, title);

        //中间
        LinearLayout linear = get(view, R.id.ll_content);
        // Clears whatever ll_content held so that only the replacement layout is shown.
        linear.removeAllViews();
        // Inflated with no parent, so its root layout_ attributes are dropped; initView sets its
        // params next.
        View childView = LayoutInflater.from(activity).inflate(replaceResId, null, false);    //这里你可以根据实际情况替换成你自定义的布局

        // The default initMyView gives this child LinearLayout params two thirds of the screen
        // wide, which suits the LinearLayout it is added to.
        listener.initView(new RvHolder(childView));
        linear.addView(childView);

        //底部
        //显示消息提示框
        final TextView tvLeft = get(view, R.id.dialog_tip_ltv);
        final TextView tvRight = get(view, R.id.dialog_tip_rtv);
        final int whos[] = listener.userll() ? new int[]{R.id.dialog_tip_ll, R.id.dialog_tip_rl} : new int[]{R.id.dialog_tip_ltv, R.id.dialog_tip_rtv};
        listener.handleTwo(tvLeft, tvRight);


        //那个承受者承担职责
        showCenter(activity, view, whos, new Call() {
            protected void handler(int id, final Dialog dialog) {
                if (id == whos[0]) {
                    listener.handleLeftEvent(dialog);
                } else if (id == whos[1]) {
                    dialog.dismiss();
                    listener.handler(id, dialog);
                }
            }
        });

    }
    /*===================================================常用 警告框==================================================*/

    /**
     * 两个按钮的提示框，左右按钮分别回调
     */
    public static void showDialog2(Activity activity, int replaceStringId, View.OnClickListener leftL, View.OnClickListener rightL) {
        // Resolves the string resource and passes the text to the overload below.
        showDialog2(activity, activity.getString(replaceStringId), leftL, rightL);
    }

    public static void showDialog2(Activity activity, String errMsg, final View.OnClickListener leftL, final View.OnClickListener rightL) {
        // Adapts the two optional click listeners into a ButtonListener. Each is called with a
        // null view, so it must not use its argument.
        showDialog2(activity, errMsg, new ButtonListener() {
            @Override
            public void left() {
                if (leftL != null) {
                    leftL.onClick(null);
                }
            }

            @Override
            public void right() {
                if (rightL != null) {
                    rightL.onClick(null);
                }
            }
        });
    }

    /**
     * 左右按钮点击接口
     */
    public interface ButtonListener {
        void left();

        void right();
    }

    /**
     * Preset two-button prompt with the title bar hidden and buttons styled by myui1. The left
     * click dismisses and then calls left(); the right click is dismissed by the showTwoCenter
     * wrapper before right() runs.
     */
    private static void showDialog2(Activity activity, String errMsg, final ButtonListener listener) {
        showTwoCenter(activity, errMsg, new Call() {
            @Override
            protected void handleTop(LinearLayout ll_top, TextView title) {
                // Hides both the title container and the title text.
                gone(ll_top, title);
            }


            @Override
            protected void handleTwo(TextView tv_left, TextView tv_right) {
                myui1(tv_left, tv_right);
            }

            protected void handleLeftEvent(Dialog dialog) {
                // super runs first, so the dialog is already dismissed when left() is called.
                super.handleLeftEvent(dialog);
                if (listener != null) {
                    listener.left();
                }
            }

            // Called for the right button only, after the wrapper has dismissed the dialog.
            protected void handler(int id, final Dialog dialog) {
                if (listener != null) {
                    listener.right();
                }
            }
        });
    }







    public interface PswCall {
        void handerPsw(String psw);
    }

    /**
     * Preset one-button prompt that returns the dialog. The listener gets the clicked view, found
     * in the dialog by its id.
     */
    public static Dialog showDialog1(final Activity context, String errMsg, boolean canceledOnTouchOutside, final View.OnClickListener listener) {
        return showOneCenter(context, errMsg, canceledOnTouchOutside, new Call() {
            @Override
            protected void handleTop(LinearLayout ll_top, TextView title) {
                gone(ll_top, title);
            }

            @Override
            protected void handleOne(TextView tv_right) {
                // super sets the label, and the override then sets the text size to 12 sp.
                super.handleOne(tv_right);
                if (tv_right != null) {
                    tv_right.setText(R.string.determine);
                    tv_right.setTextSize(12);
                }
            }

            protected void handler(int id, Dialog dialog) {
                if (listener != null) {
                    // Runs after the wrapper in showOneCenter has dismissed the dialog.
                    listener.onClick(dialog.findViewById(id));
                }

            }
        });
    }

}
