/*
 * Shows a QR code for the enterprise poster. initData asks the presenter for the code data. The
 * presenter answers through onGetQrCode, which draws the content as a bitmap, encodes it as PNG
 * and loads those bytes into the image view with Glide.
 */
package dream.style.miaoy.user.pro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.EnterpriseQrcodeBean;
import dream.style.miaoy.mvp.presenter.CorporatePosterPresenter;
import dream.style.miaoy.mvp.view.CorporatePosterView;
import dream.style.miaoy.util.play.DisplayUtil;
import dream.style.miaoy.util.play.QRUtil;

import java.io.ByteArrayOutputStream;

/**
 * 企业版 专属海报
 */
public class CorporatePosterActivity extends BaseActivity<CorporatePosterPresenter> implements CorporatePosterView {

    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected CorporatePosterPresenter createPresenter() {
        // The presenter receives this activity as its view, and that is how onGetQrCode gets
        // called.
        return new CorporatePosterPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_corporate_poster;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.exclusive_poster);
        // Starts the request; the QR image stays empty until onGetQrCode runs.
        getP().getEnterpriseQrCode();
    }

    @OnClick({R.id.ll_top_back})
    public void onViewClicked() {
        finishAc();
    }

    @Override
    public void onGetQrCode(EnterpriseQrcodeBean bean) {
        // If the response has no data, nothing is drawn and the image view keeps whatever it
        // showed before.
        if (bean.getData() != null) {
            String content = bean.getData().getContent();
            // The code is drawn as a square 80dp wide, converted to pixels for the current screen
            // density.
            int width = DisplayUtil.dp2px(80);
            // 生成二维码图片并显示
            Bitmap qrcodeBitmap = QRUtil.createQRCode(content, width, width);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100. The encoded bytes are
            // what Glide loads.
            qrcodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Glide.with(this).load(bytes).into(ivQrCode);
        }
    }

}
