package dream.style.miaoy.main.store.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.main.assemble.today_assemble.VisualAssemblyFragment;

/**
 * Each row hosts a VisualAssemblyFragment in its frame_layout. The String item itself is not read.
 */
public class StoreViewPagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    VisualAssemblyFragment rightFragment;

    public StoreViewPagerAdapter(FragmentManager manager) {
        super(R.layout.item_store_viewpager);
        this.fragmentManager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every bind starts a new transaction and adds a new fragment, so rebinding a row adds
        // another fragment to frame_layout.
        fragmentTransaction = fragmentManager.beginTransaction();
        rightFragment = new VisualAssemblyFragment("");
        fragmentTransaction.add(R.id.frame_layout, rightFragment);//第一个参数为布局id，第二个为fragment对象
        // commit is asynchronous; the fragment is attached on a later pass of the main thread.
        fragmentTransaction.commit();
    }

}
