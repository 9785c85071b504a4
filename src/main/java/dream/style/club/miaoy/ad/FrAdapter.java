/*
 * Pages a fixed list of fragments in a ViewPager by showing and hiding them instead of letting the
 * base adapter detach them. instantiateItem records a tag string, gets the fragment from
 * FragmentPagerAdapter and commits a show, while destroyItem only commits a hide. getItemPosition
 * returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
 */
package dream.style.club.miaoy.ad;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dream.style.club.miaoy.com.My;

import java.util.ArrayList;
import java.util.List;

public class FrAdapter extends FragmentPagerAdapter {
    private static final boolean DEBUG = My.DEBUG;
    private static final String TAG = FrAdapter.class.getSimpleName();
    private List<Fragment> data;
    private List<String> tags;
    private FragmentManager fragmentManager;

    /**
     * The list is held by reference, and getData returns that same list.
     */
    public FrAdapter(FragmentManager fragmentManager, List<Fragment> data) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.data = data;
        tags = new ArrayList<>();
    }

    private static void log(String msg) {
        if (DEBUG) Log.e(TAG, msg);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        //对应的fargment的个数
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //获取新的item的Tag
        String tag = "android:switcher:(id):" + container.getId() + ":(itemId):" + getItemId(position);
        //添加tag
        tags.add(tag);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // commitAllowingStateLoss lets the show go through even after state has been saved, at the
        // cost of the change possibly being lost when the state is restored.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 只隐藏，不移除
        Fragment fragment = data.get(position);
        // The superclass is not called, so the fragment stays in the manager and is only hidden.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public List<Fragment> getData() {
        return data;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public interface ChangeListener {
        void onChange(int position);
    }
}
