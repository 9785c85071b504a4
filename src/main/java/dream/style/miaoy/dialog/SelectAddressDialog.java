/*
 * Lists the user's addresses in a vertical RecyclerView and reports which one is tapped or that a
 * new one is wanted. The list comes from the constructor and is shown as given. Editing an entry
 * opens EditAddressActivity, and when that returns, the dialog refetches the whole list from the
 * server and swaps it into both addressDatas and the adapter. Views are wired in onViewCreated, so
 * convertView is left empty.
 */
package dream.style.miaoy.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SelectAddressDialogAdapter;
import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.user.com.EditAddressActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  选择地址
 */
public class SelectAddressDialog extends BaseDialog implements View.OnClickListener {

  TextView tv_search_cancel,tv_add_address;
  RecyclerView recyclerView;
  SelectAddressDialogAdapter adapter;
  private OnViewClickListener onViewClickListener;
  /**
   * The same list the adapter shows, so a tapped position indexes straight into it; it starts
   * empty when the one-argument constructor is used.
   */
  List<AddressListBean.DataBean> addressDatas = new ArrayList<>();

  public SelectAddressDialog(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  public SelectAddressDialog(FragmentManager fragmentManager, List<AddressListBean.DataBean> addressDatas) {
    super(fragmentManager);
    // Keeps the caller's list object itself rather than a copy.
    this.addressDatas = addressDatas;
  }

  @Override public void convertView(RvHolder holder, BaseDialog dialog) {

  }

  @Override
  public int setLayoutId() {
    return R.layout.order_discount;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    tv_search_cancel = view.findViewById(R.id.tv_search_cancel);
    recyclerView = view.findViewById(R.id.recyclerView);
    tv_add_address = view.findViewById(R.id.tv_add_address);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mLayoutManager);
    adapter = new SelectAddressDialogAdapter();
    recyclerView.setAdapter(adapter);
    tv_search_cancel.setOnClickListener(this);
    adapter.setNewData(addressDatas);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(onViewClickListener!=null){
          // Looks up addressDatas, not the adapter's list; both refer to the same list after every
          // setNewData here, so positions agree.
          onViewClickListener.onClickItem(addressDatas.get(position));
        }
        dismiss();
      }
    });
    tv_add_address.setOnClickListener(this);
    /**
     * 修改地址
     */
    adapter.setOnViewClickListener(new SelectAddressDialogAdapter.OnViewClickListener() {
      @Override
      public void editAddress(AddressListBean.DataBean dataBean) {
        // Request code 40000 is not checked on return; see onActivityResult.
        startActivityForResult(new Intent(getContext(), EditAddressActivity.class)
                .putExtra("dialog", 1)
                .putExtra("flag", "1")
                .putExtra("data", dataBean), 40000);
      }
    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.tv_search_cancel:
        dismiss();
        break;
      case R.id.tv_add_address:
        // The listener is told first and then the dialog closes, so opening the add screen is left
        // to the listener.
        if(onViewClickListener!=null){
          onViewClickListener.addAddress();
        }
        dismiss();
        break;
    }
  }

  public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
    this.onViewClickListener = onViewClickListener;
  }
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Refetches on any request and result code, including a cancelled edit, so the list matches
    // the server after the edit screen closes.
    getNewAddress();
  }

  /**
   * 获取地址更新列表
   */
  private void getNewAddress() {
    HttpUtil.getAddressList(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        String data = response.body();
        try {
          JSONObject jsonObject = new JSONObject(data);
          // The "data" member is read as text and parsed a second time with fastjson into address
          // beans. No status field is checked, and a missing "data" member ends in the
          // JSONException branch with the old list kept.
          String errMsg = jsonObject.getString("data");
          addressDatas = com.alibaba.fastjson.JSONObject.parseArray(errMsg, AddressListBean.DataBean.class);
          adapter.setNewData(addressDatas);
        } catch (JSONException e) {
          e.printStackTrace();

        }
      }
    });
  }

  /**
   * 选择地址处理
   */
  public interface OnViewClickListener {
    void onClickItem(AddressListBean.DataBean dataBean);
    void addAddress();
  }

}
