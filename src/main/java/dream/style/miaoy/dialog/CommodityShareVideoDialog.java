/*
 * Shows a share sheet for one video item from MiaoYVideoDetailBean.ListBean. convertView wires the
 * four bound views and starts a thread that loads the item's image into bitmap. The two share
 * buttons send the item's share title, synopsis and URL as a link with that bitmap as thumbnail.
 * The download button fetches the video on its own thread, and cancel closes the sheet.
 */
package dream.style.miaoy.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

public class CommodityShareVideoDialog extends BaseDialog implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;

    @BindView(R.id.share_friend_layout)
    LinearLayout share_friend_layout;

    @BindView(R.id.share_all_friend_layout)
    LinearLayout share_all_friend_layout;

    @BindView(R.id.download_video_layout)
    LinearLayout download_video_layout;

    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;

    /**
     * Item that supplies the video, image and share texts; it is set once in the constructor.
     */
    MiaoYVideoDetailBean.ListBean listBean;

    public CommodityShareVideoDialog(FragmentManager fragmentManager, MiaoYVideoDetailBean.ListBean listBean) {
        super(fragmentManager);
        this.listBean = listBean;

    }

    @Override
    public int setLayoutId() {
        return R.layout.commodity_video_share_dialog;
    }


    @Override
    public void onClick(View v) {
        // Every case dismisses the sheet, whether or not its action ran.
        switch (v.getId()) {
            case R.id.download_video_layout:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtil.download(listBean.getVideo());
                    }
                }).start();
                toast(getResources().getString(R.string.save_success));
                dismiss();
                break;
            case R.id.share_friend_layout:
                // The link is sent only after the background load has set bitmap; a tap before
                // that closes the sheet with nothing shared.
                if (null != bitmap) {
                    // This button passes true as the last argument, and share_all_friend_layout
                    // passes false.
                    WxTool.shareTextBitmap(listBean.getShare_title(), listBean.getShare_synopsis(), listBean.getShare_url(), bitmap, true);
                }
                dismiss();
                break;
            case R.id.share_all_friend_layout:
                if (null != bitmap) {
                    WxTool.shareTextBitmap(listBean.getShare_title(), listBean.getShare_synopsis(), listBean.getShare_url(), bitmap, false);
                }
                dismiss();
                break;
            case R.id.tv_quxiao:
                dismiss();
                break;


        }
    }


    Bitmap bitmap;

    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {

        // Uses only ButterKnife-bound fields, so the ViewBinding class must have filled them
        // before this runs.
        share_friend_layout.setOnClickListener(this);
        share_all_friend_layout.setOnClickListener(this);
        download_video_layout.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
        // onClick checks bitmap for null because this load may not have finished when a share
        // button is tapped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = ViewUtil.returnBitMap(listBean.getImage());
            }
        }).start();
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void ShareContent(String content);
    }
}
