/*
 * Displays the given image strings as swipeable pages that open at a chosen index, under a
 * "position/total" title. The pager and title fields are assigned by CheckPhotoDialog_ViewBinding.
 * convertView attaches an adapter that builds one photo view per string, then keeps the title in
 * step through a page-change listener. processClick and its listener handle cancel and confirm
 * taps in the same way as the unbind dialog.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

import java.util.List;

public class CheckPhotoDialog extends BaseDialog {


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    List<String> images;

    int current;

    /**
     * images is stored as given and read on every adapter call, so it must be non-null and keep
     * its size while the dialog shows; current is the zero-based page to open on.
     */
    public CheckPhotoDialog(FragmentManager manager, List<String> images, int current) {
        super(manager);
        this.images = images;
        this.current = current;
    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_check_photo;
    }

    @Override
    public void convertView(RvHolder holder , BaseDialog dialog) {
        viewPager.setAdapter(new SamplePagerAdapter());
        // Setting the limit to the page count keeps every page's view alive, so swiping back never
        // rebuilds a page, at the cost of building all of them up front.
        viewPager.setOffscreenPageLimit(images.size());
        // ViewPager clamps an out-of-range index: with 5 images and current 7, it opens on item 4
        // and the title reads "5/5".
        viewPager.setCurrentItem(current);
        // The title starts at the page shown first. With 5 images and current
        // 2, it reads "3/5" until another page is selected.
        tv_top_title.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i , float v , int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the first page shows "1/" followed by the
                // count.
                tv_top_title.setText((position+1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A view is created for each page the pager asks for, loading images.get(position)
            // with the launcher logo drawable as the extra resource argument.
            View photoView = RvHolder.loadPhotoView(getActivity(), images.get(position), R.drawable.ic_logo_launcher);

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough to match a view to its page.
            return view == object;
        }

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                dismiss();
                if(null != onViewClickListener) {
                    onViewClickListener.onUnbindConfirm(this);
                }
                break;
        }
    }

    private OnViewClickListener onViewClickListener;

    public CheckPhotoDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    public interface OnViewClickListener {
        void onUnbindConfirm(CheckPhotoDialog verificationCodeDialog);
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }
}
