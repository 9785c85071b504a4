/*
 * Shows a product share sheet with several separate targets. iv_close_friend and
 * iv_circle_of_friends share a rendered picture of card_layout through sharePic, share_link_friend
 * and share_link_wx send a link through share, copy_link puts the share URL on the clipboard, and
 * download_video_layout saves the card picture to the gallery. convertView fills the card from the
 * bean's share title, synopsis, share image and price and from the caller's market price. It also
 * draws a QR code of the share URL and starts a thread that loads the product image into bitmap
 * for the link thumbnail.
 */
package dream.style.miaoy.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ShareProductBean;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.QRCode;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

public class CommodityShareUpdateDialog extends BaseDialog implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;

    @BindView(R.id.card_layout)
    LinearLayout card_layout;


    @BindView(R.id.download_video_layout)
    LinearLayout download_video_layout;



    private ImageView mCloseIv;
    private TextView mTvFrom;
    private TextView mTvOldPrice;
    private TextView mTvDesc;

    private ShareProductBean shareProductBean;

    private ImageView iv_close_friend;
    private ImageView iv_circle_of_friends;

    private int product_id;
    private FragmentManager supportFragmentManager;
    /**
     * Market price supplied by the caller rather than read from the bean; it is shown struck
     * through as the old price.
     */
    private String mMarket_price;

    public CommodityShareUpdateDialog(FragmentManager fragmentManager, int product_id, ShareProductBean shareProductBean, String market_price) {
        super(fragmentManager);
        this.product_id = product_id;
        this.supportFragmentManager = fragmentManager;
        this.shareProductBean = shareProductBean;
        // Read once here for the QR code and the link share; the copy_link case reads
        // getShare_url() from the bean again instead of using this.
        url = shareProductBean.getData().getShare_url();
        mMarket_price = market_price;
    }

    @Override
    public int setLayoutId() {
        return R.layout.commodity_details_share_update;
    }

    @Override
    public void onClick(View v) {
        // Every case ends with dismiss(), including the not-installed paths, so a handled tap
        // always closes the sheet.
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;

            case R.id.iv_close_friend:
                if (WxTool.isWXAppInstalled()) {
                    sharePic(false);
                } else {
                    WxTool.toastNoInstallWeChatMessage();

                }
                dismiss();
                break;
            case R.id.iv_circle_of_friends:
                if (WxTool.isWXAppInstalled()) {
                    sharePic(true);
                } else {
                    WxTool.toastNoInstallWeChatMessage();
                }
                dismiss();
                break;
            case R.id.download_video_layout:
                // This case saves the rendered card_layout image rather than downloading a video,
                // and the toast follows once saveImageToGallery returns.
                ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(card_layout));
                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.save_success));
                dismiss();
                break;
            case R.id.share_link_friend:
                if (WxTool.isWXAppInstalled()) {
                    // share() inverts its flag, so false here reaches shareTextBitmap as true.
                    share(false);
                } else {
                    WxTool.toastNoInstallWeChatMessage();

                }
                dismiss();
                break;
            case R.id.share_link_wx:
                if (WxTool.isWXAppInstalled()) {
                    share(true);
                } else {
                    WxTool.toastNoInstallWeChatMessage();

                }
                dismiss();
                break;
            case R.id.copy_link:
                // Copies the share URL as plain text under the label "Label"; getActivity() must
                // be non-null here because its result is used at once.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", shareProductBean.getData().getShare_url());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showSuccessShortToastCenter("复制成功");
                dismiss();
                break;
        }
    }

    String url;

    /**
     * 图片形式分享
     */
    private void sharePic(boolean type) {
        // The card is saved first and imageShare then gets a fixed path string, the same handoff
        // as the picture share in CommodityShareDialog.
        ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(card_layout));
        WxTool.imageShare("/storage/emulated/0/erweima16/aaa.jpg", type);
    }

    /**
     * Thumbnail for share(), filled by the thread in convertView from getImage(), not from the
     * getShare_img() picture shown on the card.
     */
    Bitmap bitmap;

    /**
     * 网页形式分享
     */
    private void share(boolean type) {
        // Title and description come from the share fields here, while CommodityShareDialog uses
        // the product name for both.
        WxTool.shareTextBitmap(shareProductBean.getData().getShare_title(), shareProductBean.getData().getShare_synopsis(), url, bitmap, !type);
    }


    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        View view = rvHolder.itemView;
        // These views are looked up by id; only card_layout and download_video_layout come from
        // the ViewBinding class, which must have run first.
        mCloseIv = view.findViewById(R.id.close_iv);
        mTvFrom = view.findViewById(R.id.tv_from);
        mTvFrom.setText("来自" + shareProductBean.getData().getFrom() + "的秒丫分享");
        mTvOldPrice = view.findViewById(R.id.tv_old_price);
        // setFlags replaces the paint's flags with STRIKE_THRU_TEXT_FLAG, so the market price is
        // drawn crossed out.
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOldPrice.setText("￥" + mMarket_price);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mTvDesc.setText(shareProductBean.getData().getShare_synopsis());
        iv_close_friend = view.findViewById(R.id.iv_close_friend);
        iv_circle_of_friends = view.findViewById(R.id.iv_circle_of_friends);

        iv_close_friend.setOnClickListener(this);
        iv_circle_of_friends.setOnClickListener(this);
        download_video_layout.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);

        // The three link targets are wired without keeping fields, since onClick needs only their
        // ids.
        view.findViewById(R.id.share_link_friend).setOnClickListener(this);
        view.findViewById(R.id.share_link_wx).setOnClickListener(this);
        view.findViewById(R.id.copy_link).setOnClickListener(this);

        ImageView iv_left_image = (ImageView) rvHolder.get(R.id.iv_left_image);
        // Uses the same 5dp corner radius as the other share sheet, converted with the screen
        // density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())));
        Glide.with(getContext()).load(shareProductBean.getData().getShare_img()).apply(requestOptions).into(iv_left_image);
        rvHolder.setText(R.id.tv_name, shareProductBean.getData().getShare_title());
        rvHolder.setText(R.id.tv_price, "￥" + shareProductBean.getData().getPrice());
        // The QR code encodes the same url that share() sends.
        Bitmap b = QRCode.createQRCode(url, 400);
        ImageView iv_dimension_code = (ImageView) rvHolder.get(R.id.iv_dimension_code);
        iv_dimension_code.setImageBitmap(b);
        // Loaded off the calling thread, so bitmap stays null until this finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = ViewUtil.returnBitMap(shareProductBean.getData().getImage());
            }
        }).start();
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Callback type taking one content string; setOnViewClickListener stores a single instance.
     */
    public interface OnViewClickListener {
        void ShareContent(String content);
    }
}
