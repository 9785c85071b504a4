/*
 * Lists the user's delivery addresses and switches between a normal mode and a manage mode through
 * the static AddressManagementAdapter.manager_flag (0 normal, 1 manage), which this screen and the
 * adapter share. The presenter loads the list, and onGetAddressListSuccess shows either the rows
 * or an empty state, then syncs the top-right and bottom button labels with the flag. Adding and
 * editing go to EditAddressActivity for a result, and any return reloads the list. When started
 * with flag 1, the screen acts as a picker: tapping a row sends that address back and closes the
 * screen.
 */
package dream.style.miaoy.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.AddressManagementAdapter;
import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.presenter.AddressPresenter;
import dream.style.miaoy.mvp.view.AddressView;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.ToastUtil;

import java.io.Serializable;

public class AddressManagementActivity extends BaseActivity<AddressPresenter> implements AddressView {
    AddressManagementAdapter addressManagementAdapter;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.btn_add_bottom)
    TextView btn_add_bottom;

    /**
     * One handler serves the four views wired in the binding class, and the bottom button does
     * different things depending on manager_flag.
     */
    @OnClick({R.id.tv_top_right, R.id.btn_main, R.id.btn_add_bottom,R.id.ll_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_add_bottom:
                // Manage mode turns the bottom button into batch delete of the checked rows.
                // Otherwise it opens the add screen.
                if (AddressManagementAdapter.manager_flag == 1) {
                    //删除地址
                    if (StringUtils.isEmpty(getSelectId())) {
                        ToastUtil.showShortToast("请勾选要删除的地址");
                        return;
                    }

                    // The first callback does nothing (cancel). The second runs on confirm and
                    // collects the checked ids again at that moment.
                    LinDialog.showDialog2(this, getResources().getString(R.string.is_delete_address), view1 -> {
                    }, view1 -> deleteAddress(getSelectId()));

                } else {
                    //新加地址
                    startActivityForResult(new Intent(getApplicationContext(), EditAddressActivity.class).putExtra("flag", "0"), 1000);

                }
                break;
            case R.id.btn_main:
                //新加地址
                startActivityForResult(new Intent(getApplicationContext(), EditAddressActivity.class).putExtra("flag", "0"), 1000);

                break;
            case R.id.tv_top_right:
                //管理
                if (AddressManagementAdapter.manager_flag == 0) {
                    AddressManagementAdapter.manager_flag = 1;
                    addressManagementAdapter.notifyDataSetChanged();
                    tvTopRight.setText(getResources().getString(R.string.finish));
                    btn_add_bottom.setText(R.string.all_delete);
                } else if (AddressManagementAdapter.manager_flag == 1) {
                    tvTopRight.setText(getResources().getString(R.string.management));
                    AddressManagementAdapter.manager_flag = 0;
                    addressManagementAdapter.notifyDataSetChanged();
                    btn_add_bottom.setText(R.string.add_a_delivery_address);
                }

                break;


        }
    }

    //获取已选的地址id
    private String getSelectId() {
        // Joins the ids of checked rows with commas. For example, rows with ids 5 and 9 checked
        // give "5,9".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < addressManagementAdapter.getData().size(); i++) {
            if (addressManagementAdapter.getData().get(i).isCheckboxflag()) {
                stringBuilder.append(addressManagementAdapter.getData().get(i).getId() + ",");
            }
        }
        if (!stringBuilder.toString().equals("")) {

            // Drops the trailing comma left by the loop, turning "5,9," into "5,9".
            return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }

        // null means nothing is checked. deleteAddress also returns early on null, so no request
        // is sent.
        return null;
    }

    /**
     * Sends one id or a comma-joined list as address_ids to the delete endpoint. On success it
     * reloads through the presenter, which runs onGetAddressListSuccess again.
     */
    private void deleteAddress(String s) {
        if (s == null) {
            return;
        }
        net().del(My.net.del_address, NullBean.class, NetGo.Param.apply().add("address_ids", s), new NetGo.Listener() {
            @Override
            public void back(Object obj) {
                toast(getResources().getString(R.string.success_delete_address));
                getP().getAddressList();
            }
        });
    }

    /**
     * flag 1 puts the screen in picker mode (see onClickItem). Any other value only shows the
     * list.
     */
    public static void newInstance(Context context, int flag) {
        Intent intent = new Intent(context, AddressManagementActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // manager_flag is static and outlives any one screen, so it is reset here. Without the
        // reset, a reopened screen could start in manage mode.
        AddressManagementAdapter.manager_flag = 0;
        tvTopTitle.setText(R.string.address_management);
        addressManagementAdapter = new AddressManagementAdapter();
        rvData.setLayoutManager(new LinearLayoutManager(getApplication()));
        rvData.setAdapter(addressManagementAdapter);
        getP().getAddressList();
        flag = getIntent().getIntExtra("flag", 0);

        addressManagementAdapter.setOnViewClickListener(new AddressManagementAdapter.OnViewClickListener() {

            @Override
            public void onClickItem(int position) {
                if (flag == 1) {
                    Intent intent = getIntent();
                    // Reads from the data field, which holds the same list passed to the adapter
                    // by setNewData, so positions match. The result is returned on the launching
                    // intent.
                    intent.putExtra("addressBean", (Serializable) data.getData().get(position));
                    // The caller receives result code 1000 with the chosen address under
                    // "addressBean".
                    setResult(1000, intent);
                    finishAc();
                }
            }

            @Override
            public void deleteItem(int position) {
                //删除地址

                LinDialog.showDialog2(AddressManagementActivity.this, getResources().getString(R.string.is_delete_address), view -> {
                }, view -> {
                    // A single id goes through the same address_ids path as a batch delete.
                    String id = data.getData().get(position).getId()+"";
                    deleteAddress(id);
                });


            }

            @Override
            public void editItem(int position) {
                //编辑
                startActivityForResult(new Intent(getApplicationContext(), EditAddressActivity.class).putExtra("flag", "1").putExtra("data", (Serializable) data.getData().get(position)), 1000);
            }
        });

    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }


    @Override
    public void onAddAddress(SimpleBean simpleBean) {

    }

    @Override
    public void onGetAddressListSuccess(AddressListBean addressListBean) {
        // A non-empty list shows the rows and the manage button. An empty list hides them and
        // shows the empty view with its own add button (btn_main).
        if (addressListBean.getData().size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
            tvTopRight.setVisibility(View.VISIBLE);
            btn_add_bottom.setText(R.string.add_a_delivery_address);
            btn_add_bottom.setVisibility(View.VISIBLE);
            this.data = addressListBean;
            addressManagementAdapter.setNewData(addressListBean.getData());
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.no_bound_any_address_yet);
            tvEmpty1.setVisibility(View.GONE);
            btnMain.setText(R.string.add_a_delivery_address);
            rvData.setVisibility(View.GONE);
            tvTopRight.setVisibility(View.GONE);
            btn_add_bottom.setVisibility(View.GONE);
            // The manage button is hidden when the list is empty, so the flag goes back to normal
            // mode. Otherwise the user could get stuck in manage mode.
            AddressManagementAdapter.manager_flag = 0;
        }

        if (AddressManagementAdapter.manager_flag == 1) {
            tvTopRight.setText(R.string.finish);
            btn_add_bottom.setText(R.string.all_delete);
        } else {
            tvTopRight.setText(R.string.management);
            btn_add_bottom.setText(R.string.add_a_delivery_address);
        }
    }

    /**
     * The last non-empty list. It is not cleared when a later load comes back empty.
     */
    AddressListBean data;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code.
        getP().getAddressList();
    }

    @Override
    public void onGetLabelSuccess(LabelBean labelBean) {

    }

    @Override
    public void onEditAddress(SimpleBean simpleBean) {

    }

    /**
     * Copied from the launch extra in initData. 1 enables picker mode.
     */
    int flag = 0;
}
