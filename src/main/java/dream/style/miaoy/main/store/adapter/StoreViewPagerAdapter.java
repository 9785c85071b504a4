/*
 * Puts a new VisualAssemblyFragment into the frame container of each row, using the
 * FragmentManager given to the constructor. The container first gets a generated view id so the
 * fragment transaction can target that row alone.
 */
package dream.style.miaoy.main.store.adapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.main.assemble.today_assemble.VisualAssemblyFragment;

public class StoreViewPagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    FragmentManager fragmentManager;
    /**
     * These two fields hold only the transaction and fragment from the latest bind; every call to
     * convert overwrites them.
     */
    FragmentTransaction fragmentTransaction;
    VisualAssemblyFragment rightFragment;

    public StoreViewPagerAdapter(FragmentManager manager) {
        super(R.layout.item_store_viewpager);
        this.fragmentManager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row's frame_layout gets its own view id, and every bind replaces the fragment
        // held in that row's container.
        View frame = helper.getView(R.id.frame_layout);
        // The check lets the generated id stick: a recycled view keeps the id it already got, so
        // its container id stays the same across binds.
        if (frame.getId() == R.id.frame_layout) {
            frame.setId(View.generateViewId());
        }
        // commit() schedules the transaction instead of running it at once, so the fragment's view
        // is added to the container after convert returns.
        fragmentTransaction = fragmentManager.beginTransaction();
        rightFragment = new VisualAssemblyFragment("");
        fragmentTransaction.replace(frame.getId(), rightFragment);//第一个参数为布局id，第二个为fragment对象
        fragmentTransaction.commit();
    }

}
