/*
 * Shows a list of contact entries handed in by the caller and passes three actions to an
 * OnViewClickListener: adding a contact, the adapter's own item callback and a plain row tap. The
 * views are looked up in onViewCreated rather than convertView. The list is filled once from
 * datas, so the data has to come through the constructor before the dialog is shown.
 */
package dream.style.miaoy.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SelectAddressDialogAdapter;
import dream.style.miaoy.adapter.SelectContactDialogAdapter;
import dream.style.miaoy.bean.PersonListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectContactDialog extends BaseDialog {

    /**
     * Starts empty, so the constructor without a list shows no rows; the two-argument constructor
     * replaces it with the caller's list.
     */
    List<PersonListBean.DataBean> datas = new ArrayList<>();

    public SelectContactDialog(FragmentManager manager, List<PersonListBean.DataBean> datas) {
        super(manager);
        this.datas = datas;
    }

    public SelectContactDialog(FragmentManager manager) {
        super(manager);
    }

    /**
     * editContact is fired by the adapter's own item callback, addContact by the add-contact row
     * and onClickItem by a plain row tap.
     */
    public interface OnViewClickListener {
        void editContact(PersonListBean.DataBean data);

        void addContact();

        void onClickItem(PersonListBean.DataBean data);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_select_contact;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
    }

    RecyclerView recyclerView;
    SelectAddressDialogAdapter adapter;
    LinearLayout tv_add_constant;
    TextView tv_title;
    TextView tv_search_cancel;

    private OnViewClickListener onViewClickListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        tv_search_cancel = view.findViewById(R.id.tv_search_cancel);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_add_constant = view.findViewById(R.id.tv_add_contact);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.select_identity_info));
        // This local adapter is the one attached to the list and given both listeners below.
        SelectContactDialogAdapter adapter = new SelectContactDialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(datas);
        tv_add_constant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.addContact();
                }
            }
        });
        adapter.setOnViewClickListener(new SelectContactDialogAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(PersonListBean.DataBean data) {
                if (onViewClickListener != null) {
                    onViewClickListener.editContact(data);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onViewClickListener != null) {
                    // The row is read from datas by position; this is the same list the adapter
                    // was given, so positions line up.
                    onViewClickListener.onClickItem(datas.get(position));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Supplies a height weight of 0.5; setGravity below ignores its argument and always returns
     * Gravity.BOTTOM.
     */
    @Override
    protected float setHeightWeight() {
        return .5f;
    }

    /**
     * Every handler checks for null at click time, so the listener may be set after the dialog is
     * shown.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.BOTTOM;
    }
}
