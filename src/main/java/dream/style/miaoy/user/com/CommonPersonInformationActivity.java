package dream.style.miaoy.user.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SelectContactDialogAdapter;
import dream.style.miaoy.bean.PersonListBean;

import java.util.List;

/**
 * 常用信息: the saved contacts (real name and ID card number) with add and edit; the list reloads
 * whenever the edit screen saved something.
 */
public class CommonPersonInformationActivity extends BaseActivity {
    private static final int EDIT_PERSON = 3000;

    private SelectContactDialogAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_person_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.common_person_information);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        findViewById(R.id.tv_add_contact).setOnClickListener(v ->
                EditCommonPersonActivity.launchForResult(this, null, 0, EDIT_PERSON));
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectContactDialogAdapter();
        // The adapter reports taps on a row's edit button.
        adapter.setOnViewClickListener(item ->
                EditCommonPersonActivity.launchForResult(this, item, 0, EDIT_PERSON));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        net().get(My.net.personList, PersonListBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                // An empty list arrives as data too; anything else (a message) leaves the list.
                if (!(o instanceof List)) return;
                List<PersonListBean.DataBean> list = (List<PersonListBean.DataBean>) o;
                adapter.setNewData(list);
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_PERSON && resultCode == RESULT_OK) {
            getData();
        }
    }
}
