/*
 * Business card screen: it requests the card data, then shows name, member number, shop name,
 * photo and a QR code generated from the card content. Tapping the QR code opens a dialog whose
 * save action requests permission and then renders the card layout mCardRl to a bitmap and saves
 * it to the gallery. The share icon in the top bar opens a WeChat share dialog and passes the
 * chosen target to sharePic. Every displayed value comes from mBean, which is null until the
 * presenter reports success, so the first setData call returns early.
 */
package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyNameCardBean;
import dream.style.miaoy.dialog.SaveMyViewDialog;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.mvp.presenter.MyNameCardPresenter;
import dream.style.miaoy.mvp.view.MyNameCardView;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.util.play.QRCode;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.util.HashMap;

/**
 * 我的名片
 */
public class MyNameCardActivity extends BaseActivity<MyNameCardPresenter> implements MyNameCardView {

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyNameCardActivity.class));
    }

    private TextView mTvTopBack;
    private RelativeLayout mCardRl;
    private ImageView mQrCode;

    private LinearLayout mLlTopBack;
    private TextView mName;
    private ImageView mImage;
    private TextView mNumber;
    private TextView mShopName;

    private ImageView iv_top_right;

    /**
     * Set only on a successful result; null until then.
     */
    private MyNameCardBean mBean;
    private SaveMyViewDialog mSaveMyViewDialog;


    @Override
    protected MyNameCardPresenter createPresenter() {
        return new MyNameCardPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTextColorWhite(this, true);
        StatusBarUtil.immersive(this);

        initView();
        setData();
        setListener();
        // Sends an empty parameter map; the result comes back through onSuccess.
        getP().getMyNameCard(new HashMap<String, String>());
    }

    private void setData() {
        if (mBean == null) {
            return;
        }
        mName.setText(mBean.getData().getName() + "的名片");
        mNumber.setText("会员号: " + mBean.getData().getNumber());
        mShopName.setText(mBean.getData().getShop_name());
        // The QR image is generated locally from the content string, with 600 as the size argument
        // to QRCode.createQRCode.
        mQrCode.setImageBitmap(QRCode.createQRCode(mBean.getData().getContent(), 600));
        GlideUtil.loadPhoto(this, mImage, mBean.getData().getImg().getImage_url());
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveMyViewDialog();
            }
        });
    }

    private void showSaveMyViewDialog() {
        // A new dialog is built on each tap, replacing the previous reference.
        mSaveMyViewDialog = new SaveMyViewDialog(getSupportFragmentManager());
        mSaveMyViewDialog.setOnViewClickListener(new SaveMyViewDialog.OnViewClickListener() {
            @Override
            public void onSaveViewClick(BaseDialog baseDialog) {
                // The dialog closes before the permission request; saving runs only in onSuccess,
                // and a refused request ends in onError, which saves nothing and shows no message.
                baseDialog.dismiss();

                SuperNet.questPermission(new SuperNet.Result() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Captures the card layout mCardRl as drawn rather than the tapped QR
                        // view.
                        ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(mCardRl));
                        ToastUtil.showSuccessShortToastCenter("保存成功");
                    }

                    @Override
                    protected void onError(Exception error) {

                    }
                });
            }
        });
        mSaveMyViewDialog.show();
    }

    private void initView() {
        LinearLayout ll_top_view = (LinearLayout) findViewById(R.id.common_top);
        ll_top_view.setBackgroundResource(R.color.main_color1);
        // The top bar is adjusted through StatusBarUtil because initData makes the window
        // immersive; notched devices get a further margin call.
        StatusBarUtil.setPadding(this, ll_top_view);
        if (StatusBarUtil.hasNotchAtHuawei(this)) {
            StatusBarUtil.setMargin20(this, ll_top_view);
        }

        mTvTopBack = (TextView) findViewById(R.id.tv_top_back);
        Drawable rightTopIcon = getResources().getDrawable(R.drawable.arrow_left_ff);
        // setCompoundDrawables needs explicit bounds, here the drawable's minimum size; the arrow
        // goes in the right-hand slot.
        rightTopIcon.setBounds(0, 0, rightTopIcon.getMinimumWidth(), rightTopIcon.getMinimumHeight());
        mTvTopBack.setCompoundDrawables(null, null, rightTopIcon, null);

        mCardRl = findViewById(R.id.card_rl);
        mQrCode = findViewById(R.id.qr_code);
        mLlTopBack = findViewById(R.id.ll_top_back);
        mName = findViewById(R.id.name);
        mImage = findViewById(R.id.image);
        mNumber = findViewById(R.id.tv_number);
        mShopName = findViewById(R.id.tv_shop_name);
        iv_top_right = (ImageView) findViewById(R.id.iv_top_right);
        iv_top_right.setBackgroundResource(R.drawable.icon_share_while);
        iv_top_right.setVisibility(View.VISIBLE);
        iv_top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh share dialog is built on each tap; its listener forwards the chosen
                // target to sharePic.
                ShareToWeChatDialog.init(getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                    @Override
                    public void shareToWxFriends(boolean isCircle) {
                        sharePic(!isCircle);
                    }
                }).show();
            }
        });
    }


    @Override
    public void onSuccess(MyNameCardBean data, boolean isSuccess) {
        // Failed results are ignored, leaving the previous card values on screen.
        if (isSuccess) {
            mBean = data;
            setData();
        }
    }

    /**
     * Renders the current card into the gallery, then calls WxTool.imageShare with a fixed file
     * path and the isCircle flag.
     */
    private void sharePic(boolean isCircle) {
        ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(mCardRl));
        WxTool.imageShare("/storage/emulated/0/erweima16/aaa.jpg", isCircle);
    }

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_name_card;
    }
}
