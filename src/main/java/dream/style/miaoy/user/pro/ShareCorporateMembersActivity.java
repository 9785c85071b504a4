package dream.style.miaoy.user.pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.EnterpriseQrcodeBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.mvp.presenter.CorporatePosterPresenter;
import dream.style.miaoy.mvp.view.CorporatePosterView;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.QRCode;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import java.io.File;

/**
 * 邀请好友 / 专属海报: a poster with the user's avatar, name and the enterprise QR code that
 * invites friends to become corporate members; it can be saved to the gallery or shared to
 * WeChat. The title comes from the "title" extra.
 */
public class ShareCorporateMembersActivity extends BaseActivity<CorporatePosterPresenter> implements CorporatePosterView {

    private View poster;
    private ImageView ivQrCode;

    public static void newInstance(Context context, String title) {
        context.startActivity(new Intent(context, ShareCorporateMembersActivity.class).putExtra("title", title));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_share_corporate_members;
    }

    @Override
    protected CorporatePosterPresenter createPresenter() {
        return new CorporatePosterPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_top_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.exclusive_poster) : title);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        poster = findViewById(R.id.ll_poster);
        ivQrCode = findViewById(R.id.iv_qr_code);
        ((TextView) findViewById(R.id.tv_name)).setText(SpGo.user().getUserName());
        RvHolder.loadCircleImg(this, SpGo.user().getUserPortrait(), findViewById(R.id.iv_head));
        findViewById(R.id.tv_save).setOnClickListener(v -> savePoster());
        findViewById(R.id.tv_share).setOnClickListener(v ->
                ShareToWeChatDialog.init(getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                    @Override
                    public void shareToWxFriends(boolean toFriends) {
                        sharePoster(toFriends);
                    }
                }).show());
        getP().getEnterpriseQrCode();
    }

    @Override
    public void onGetQrCode(EnterpriseQrcodeBean bean) {
        if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getContent())) return;
        ivQrCode.setImageBitmap(QRCode.createQRCode(bean.getData().getContent(), 600));
    }

    private void savePoster() {
        SuperNet.questPermission(new SuperNet.Result() {
            @Override
            protected void onSuccess(Object data) {
                ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(poster));
                ToastUtil.showSuccessShortToastCenter(getString(R.string.save_success));
            }

            @Override
            protected void onError(Exception e) {
            }
        });
    }

    /**
     * The poster is saved first (ViewUtil writes erweima16/aaa.jpg), then that file is shared: to
     * a chat, or to the moments when toFriends is false.
     */
    private void sharePoster(boolean toFriends) {
        ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(poster));
        File file = new File(Environment.getExternalStorageDirectory(), "erweima16/aaa.jpg");
        WxTool.imageShare(file.getAbsolutePath(), !toFriends);
    }
}
