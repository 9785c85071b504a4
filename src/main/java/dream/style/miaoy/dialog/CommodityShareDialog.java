/*
 * Shows a product share sheet built from a ShareProductBean. convertView fills the layout with the
 * product image, name, price and a QR code of the share URL, wires the click targets and starts a
 * thread that loads the product image into bitmap. onClick then acts on the user's choice.
 * select_flag, set by the layout_card and layout_url toggles, decides whether iv_close_friend and
 * iv_circle_of_friends send a rendered picture of card_layout through sharePic, or a link with
 * bitmap as thumbnail through share. Other buttons open CopyWorldDialog with getGroup_pwd(), start
 * a video download or close the sheet.
 */
package dream.style.miaoy.dialog;

import android.graphics.Bitmap;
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
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.QRCode;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

public class CommodityShareDialog extends BaseDialog implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;

    @BindView(R.id.iv_card)
    ImageView iv_card;

    @BindView(R.id.iv_url)
    ImageView iv_url;


    @BindView(R.id.layout_card)
    LinearLayout layout_card;

    @BindView(R.id.layout_url)
    LinearLayout layout_url;

    @BindView(R.id.card_layout)
    LinearLayout card_layout;


    @BindView(R.id.download_video_layout)
    LinearLayout download_video_layout;

    @BindView(R.id.word_layout)
    LinearLayout word_layout;


    /**
     * Source of the texts, images, link and video this sheet shows or shares; the constructor
     * calls getData() at once, so the bean and its data must be non-null.
     */
    private ShareProductBean shareProductBean;

    private ImageView iv_close_friend;
    private ImageView iv_circle_of_friends;
    private TextView tv_quxiao;
    private int product_id;
    /**
     * Kept so the word_layout case can show CopyWorldDialog on the same FragmentManager before
     * this sheet dismisses itself.
     */
    private FragmentManager supportFragmentManager;

    public CommodityShareDialog(FragmentManager fragmentManager, int product_id, ShareProductBean shareProductBean) {
        super(fragmentManager);
        this.product_id = product_id;
        this.supportFragmentManager = fragmentManager;
        this.shareProductBean = shareProductBean;
        // The share URL is read once here and feeds both the QR code drawn in convertView and the
        // link sent by share().
        url = shareProductBean.getData().getShare_url();
    }

    @Override
    public int setLayoutId() {
        return R.layout.commodity_details_share;
    }

    /**
     * 0 selects picture sharing and 1 selects link sharing; it starts at 0, so picture sharing is
     * used until layout_url is tapped, and only the two toggle cases change it.
     */
    private int select_flag = 0;

    @Override
    public void onClick(View v) {
        // Each case that starts an action ends with dismiss(), while the two toggle cases keep the
        // sheet open so the user can still pick a share target.
        switch (v.getId()) {
            case R.id.tv_quxiao:
                dismiss();
                break;
            case R.id.layout_card:
                select_flag = 0;
                // The check marks are set through background resources, so after either toggle
                // exactly one of iv_card and iv_url shows ic_checked.
                iv_card.setBackgroundResource(R.drawable.ic_checked);
                iv_url.setBackgroundResource(R.drawable.ic_is_false);
                break;
            case R.id.layout_url:
                select_flag = 1;
                iv_card.setBackgroundResource(R.drawable.ic_is_false);
                iv_url.setBackgroundResource(R.drawable.ic_checked);
                break;
            case R.id.word_layout:
                // Reached only when getGroup_pwd() was non-null at convertView time, because
                // word_layout is hidden otherwise.
                CopyWorldDialog copyWorldDialog = new CopyWorldDialog(supportFragmentManager, shareProductBean.getData().getGroup_pwd());
                copyWorldDialog.show();
                dismiss();
                break;
            case R.id.iv_close_friend:
                if (WxTool.isWXAppInstalled()) {
                    // Chat passes false here: share() inverts it for shareTextBitmap, which takes
                    // true for chat, and sharePic passes it unchanged to imageShare, which takes
                    // false for chat.
                    if (select_flag == 0) {
                        sharePic(false);
                    } else {
                        share(false);
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();

                }
                // The sheet closes even when the install check fails, right after the
                // not-installed message is shown.
                dismiss();
                break;
            case R.id.iv_circle_of_friends:
                if (WxTool.isWXAppInstalled()) {
                    if (select_flag == 0) {
                        sharePic(true);
                    } else {
                        share(true);
                    }
                } else {
                    WxTool.toastNoInstallWeChatMessage();

                }
                dismiss();
                break;
            case R.id.download_video_layout:
                // The download runs on its own thread so the click returns at once; the success
                // toast and dismiss follow straight away without waiting for it to finish.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtil.download(shareProductBean.getData().getVideo());

                    }
                }).start();
                toast(getResources().getString(R.string.save_success));
                dismiss();
                break;
        }
    }

    String url;

    /**
     * 图片形式分享
     */
    private void sharePic(boolean type) {
        // Renders card_layout as it is on screen and saves it, then gives imageShare a fixed file
        // path; the two calls share no value here and are linked only through that path.
        ViewUtil.saveImageToGallery(ViewUtil.convertViewToBitmap(card_layout));
        WxTool.imageShare("/storage/emulated/0/erweima16/aaa.jpg", type);
    }

    /**
     * Product image thumbnail, assigned by the background thread started in convertView; share()
     * passes whatever this holds at click time.
     */
    Bitmap bitmap;

    /**
     * 网页形式分享
     */
    private void share(boolean type) {
        // The product name is used as both title and description, and the URL is the one read in
        // the constructor.
        WxTool.shareTextBitmap(shareProductBean.getData().getProduct_name(), shareProductBean.getData().getProduct_name(), url, bitmap, !type);
    }


    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        // The ButterKnife fields used below (layout_card, word_layout and the rest) must already
        // be bound by the ViewBinding class, while the cancel and share views are found here by
        // id.
        View view = rvHolder.itemView;
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        iv_close_friend = view.findViewById(R.id.iv_close_friend);
        iv_circle_of_friends = view.findViewById(R.id.iv_circle_of_friends);
        tv_quxiao.setOnClickListener(this);
        iv_close_friend.setOnClickListener(this);
        iv_circle_of_friends.setOnClickListener(this);
        download_video_layout.setOnClickListener(this);
        word_layout.setOnClickListener(this);
        ImageView iv_left_image = (ImageView) rvHolder.get(R.id.iv_left_image);
        // The corner radius is 5dp converted to pixels; on a 3.0-density screen applyDimension
        // gives 15.0, which is cast to 15.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())));
        Glide.with(getContext()).load(shareProductBean.getData().getImage()).apply(requestOptions).into(iv_left_image);
        rvHolder.setText(R.id.tv_name, shareProductBean.getData().getProduct_name());
        rvHolder.setText(R.id.tv_price, "￥" + shareProductBean.getData().getPrice());
        // The QR code, with 400 passed as its size, encodes the same url that share() sends, so
        // the code on the card points at the shared link.
        Bitmap b = QRCode.createQRCode(url, 400);
        ImageView iv_dimension_code = (ImageView) rvHolder.get(R.id.iv_dimension_code);
        iv_dimension_code.setImageBitmap(b);
        ImageView iv_right_icon = (ImageView) rvHolder.get(R.id.iv_right_icon);
        Glide.with(getContext()).load(shareProductBean.getData().getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(iv_right_icon);
        rvHolder.setText(R.id.tv_right_name, shareProductBean.getData().getProduct_name());
        layout_card.setOnClickListener(this);
        layout_url.setOnClickListener(this);
        // The image is loaded on a plain thread so convertView returns without waiting; the result
        // lands in bitmap.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = ViewUtil.returnBitMap(shareProductBean.getData().getImage());
            }
        }).start();
        // The download option appears only when getVideo() is non-empty according to
        // StringUtils.isEmpty.
        if (StringUtils.isEmpty(shareProductBean.getData().getVideo())) {
            download_video_layout.setVisibility(View.GONE);
        } else {
            download_video_layout.setVisibility(View.VISIBLE);
        }
        // Unlike the video check above, only null hides this button; an empty group_pwd string
        // keeps it visible.
        if (shareProductBean.getData().getGroup_pwd() == null) {
            word_layout.setVisibility(View.GONE);
        } else {
            word_layout.setVisibility(View.VISIBLE);
        }


    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Callback type taking one content string; setOnViewClickListener stores a single instance in
     * onViewClickListener.
     */
    public interface OnViewClickListener {
        void ShareContent(String content);
    }
}
