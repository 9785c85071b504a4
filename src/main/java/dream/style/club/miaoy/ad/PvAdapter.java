/*
 * A ViewPager adapter that inflates one layout resource per page and hands the new view and its
 * position to a Holder to fill. The page view itself is the key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that view. The page count comes
 * from the constructor or updateDatesAndUi, and POSITION_NONE makes every page be recreated after
 * a change.
 */
package dream.style.club.miaoy.ad;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.view.LinTopBar;

import java.util.List;

public class PvAdapter extends PagerAdapter {
    private static final boolean DEBUG = My.DEBUG;
    private static final String TAG = PvAdapter.class.getSimpleName();
    private int count;
    private final int layoutid;
    private final Holder holder;
    private LinTopBar.ScrollListener listener;

    public PvAdapter(int count, int layoutid, @NonNull Holder holder) {
        this.count = count;
        this.layoutid = layoutid;
        this.holder = holder;
    }

    /**
     * Only the list's size is used; its contents are not kept.
     */
    private PvAdapter(List list, int layoutid, @NonNull Holder holder) {
        this(list.size(), layoutid, holder);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private static void log(String msg){
        if(DEBUG)Log.e(TAG, msg);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        log("instantiateItem") ;
        // Inflating with a null root drops the layout_ attributes on the layout's root element.
        View view = LayoutInflater.from(container.getContext()).inflate(layoutid, null);
        holder.showView(view, position);
        // Inserted at index 0, so the newest page view sits first among the container's children.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        log("destroyItem") ;
        container.removeView((View) object);
    }

    public interface Holder {
        void showView(View view, int position);
    }

    /**
     * Replaces the page count and notifies the pager; because getItemPosition returns
     * POSITION_NONE, every existing page is rebuilt.
     */
    public void updateDatesAndUi(int counts) {
        count = counts;
        notifyDataSetChanged();
    }

    void addListener(LinTopBar.ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
