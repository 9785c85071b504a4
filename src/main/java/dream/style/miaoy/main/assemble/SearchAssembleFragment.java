/*
 * Fills each page of the search pager with a vertical list: initData gives the bound RecyclerView
 * a LinearLayoutManager and a VisualAssemblyAdapter built with an empty string.
 */
package dream.style.miaoy.main.assemble;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.main.assemble.today_assemble.VisualAssemblyAdapter;

public class SearchAssembleFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    VisualAssemblyAdapter assemblyAdapter;
    @Override
    protected int setLayoutId() {

        return R.layout.layout_fragment_visualassembly;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Each fragment instance gets its own adapter, and no items are added to it here.
                assemblyAdapter = new VisualAssemblyAdapter("");
                recyclerView.setAdapter(assemblyAdapter);

    }
}
