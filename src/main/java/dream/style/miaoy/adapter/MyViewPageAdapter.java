package dream.style.miaoy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dream.style.miaoy.util.adapter.ViewPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 标题数组 + Fragment 的 ViewPager 适配器（标题给 TabLayout 的 getPageTitle）。
 * 翻到哪页就告诉那页它可见了 (setUserVisibleHint)，视频页的 Fragment 据此刷新列表。
 */
public class MyViewPageAdapter extends ViewPagerAdapter {

    public MyViewPageAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, titles == null ? null : Arrays.asList(titles), fragments);
    }
}
