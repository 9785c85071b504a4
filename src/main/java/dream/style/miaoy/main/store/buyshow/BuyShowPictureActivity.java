/*
 * Shows a single buyer show: its pictures as swipeable pages with a position counter, the author's
 * round avatar, like and comment totals, the show's text, and a comment input. initData wires the
 * listeners and requests the detail for the "showId" intent extra. The first success stores
 * detailBean and setView builds the pages. Liking, unliking and sending a comment each call the
 * server, then updateDetail fetches the detail again to refresh the like icon, counts and text.
 * Every action that needs the detail checks first that detailBean is not null.
 */
package dream.style.miaoy.main.store.buyshow;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.MerchantBuyerShowDetailBean;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.KeyboardStateLUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuyShowPictureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled once in setView, with one fragment per picture. Its size is the total in the
     * "n/total" counter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FrAdapter fragmentAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_index)
    TextView tv_index;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_is_like)
    ImageView iv_is_like;
    @BindView(R.id.tv_like_total)
    TextView tv_like_total;
    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.flag_layout)
    LinearLayout flag_layout;
    @BindView(R.id.tv_flag)
    TextView tv_flag;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.et_layout)
    LinearLayout et_layout;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.tv_send1)
    TextView tv_send1;
    @BindView(R.id.tv_send2)
    TextView tv_send2;
    /**
     * Null until the first detail response succeeds. updateDetail replaces it after each like,
     * unlike or comment.
     */
    MerchantBuyerShowDetailBean detailBean;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_buy_show_picture;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_top_title.setText(getResources().getString(R.string.buying_show));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so selecting position 2 of 5 pictures shows "3/5".
                tv_index.setText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // detailBean is null until the detail request succeeds, so a tap before then is ignored.
        findViewById(R.id.iv_common).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailBean == null) {
                    return;
                }
                // The comments dialog is opened for the id of the loaded show.
                BuyShowCommonDialog dialog = new BuyShowCommonDialog(getSupportFragmentManager(), detailBean.getData().getId());
                dialog.show();
            }
        });
        iv_is_like.setOnClickListener(this);
        tv_send1.setOnClickListener(this);
        tv_send2.setOnClickListener(this);
        // If the intent has no "showId" extra, 0 is requested.
        HttpUtil.merchantBuyerShowDetail(getIntent().getIntExtra("showId", 0), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        detailBean = new Gson().fromJson(s, MerchantBuyerShowDetailBean.class);
                        setView();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });

        tv_flag.setOnClickListener(this);

        // The input bar and the placeholder row swap when the keyboard shows or hides. On hide,
        // the draft text is copied into the placeholder so it stays visible.
        KeyboardStateLUtil.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateLUtil.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        et_layout.setVisibility(View.VISIBLE);
                        flag_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        et_layout.setVisibility(View.GONE);
                        flag_layout.setVisibility(View.VISIBLE);
                        tv_flag.setText(et_comment.getText().toString());
                    }
                });
    }

    private void setView() {
        // The avatar is loaded with a circle crop through the application context.
        Glide.with(getApplicationContext()).asBitmap().load(detailBean.getData().getHead_pic()).apply(new RequestOptions().circleCrop()).into(iv);
        for (int i = 0; i < detailBean.getData().getPics().size(); i++) {
            fragmentList.add(new BuyShowPictureFragment(detailBean.getData().getPics().get(i)));
        }

        fragmentAdapter = new FrAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The counter starts here at 1. The page listener only updates it on later page changes.
        tv_index.setText("1/" + fragmentList.size());
        tv_like_total.setText("" + detailBean.getData().getLike_total());
        tv_comment_total.setText("" + detailBean.getData().getComment_total());
        tv_comment.setText(detailBean.getData().getComment());
        updateLikeImage();
    }

    private void updateLikeImage() {
        // An isLike of 0 shows the xin3 drawable. Any other value shows xin2.
        if (detailBean.getData().getIsLike() == 0) {
            iv_is_like.setBackgroundResource(R.drawable.xin3);
        } else {
            iv_is_like.setBackgroundResource(R.drawable.xin2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both send buttons take the same path. Nothing is sent until the detail has loaded.
            case R.id.tv_send1:
            case R.id.tv_send2:
                if (detailBean == null) {
                    break;
                }
                sendCommend();
                break;
            case R.id.iv_is_like:
                if (detailBean == null) {
                    break;
                }
                // 0 adds a like and 1 removes it. Any other value does nothing.
                if (detailBean.getData().getIsLike() == 0) {
                    addLike();
                } else if (detailBean.getData().getIsLike() == 1) {
                    removeLike();
                }

                break;
            // Tapping the placeholder shows the input bar at once and asks for the keyboard. The
            // keyboard listener then keeps the two rows in step.
            case R.id.tv_flag:
                flag_layout.setVisibility(View.GONE);
                et_layout.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(et_comment);
                break;
        }
    }

    private void sendCommend() {
        // Posts the current input text for the loaded show's id. On success it clears both the
        // field and the placeholder, hides the keyboard and re-fetches the detail so the counts
        // update.
        HttpUtil.merchantBuyerShowComment(detailBean.getData().getId(), 0, et_comment.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        et_comment.setText("");
                        tv_flag.setText("");
                        hideInput();
                        updateDetail();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void updateDetail() {
        // Requests the same showId again. Only the like icon, the totals and the text are
        // refreshed; the picture pages built in setView stay as they are.
        HttpUtil.merchantBuyerShowDetail(getIntent().getIntExtra("showId", 0), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        detailBean = new Gson().fromJson(s, MerchantBuyerShowDetailBean.class);
                        updateLikeImage();
                        tv_like_total.setText("" + detailBean.getData().getLike_total());
                        tv_comment_total.setText("" + detailBean.getData().getComment_total());
                        tv_comment.setText(detailBean.getData().getComment());
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }


            }
        });
    }

    /**
     * 显示键盘
     *
     * @param editText 输入框
     */
    public void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and given focus before showSoftInput, because the input
        // method only opens for the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void removeLike() {
        // The like state is not flipped locally. After the server confirms, updateDetail reloads
        // it, and addLike below does the same.
        HttpUtil.removeLike(detailBean.getData().getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        updateDetail();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void addLike() {
        HttpUtil.addBuyShowLike(detailBean.getData().getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        updateDetail();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }


            }
        });
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, so the hide request
        // is skipped in that case.
        View view = getWindow().peekDecorView();//既获取当前窗体
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
