/*
 * Shows a paged list of after-sale return requests of type "process" and lets the user open, edit,
 * cancel or add shipping to each one. Page is the shared state: every reload path (first load,
 * pull-to-refresh, any activity result, an AfterSaleApplyEvent, a successful cancel) sets it to 1
 * before calling getData, and load-more raises it by one. getData posts returnList and hands
 * status-200 rows to setData, which replaces or appends them and switches between the list and the
 * empty layout. Edit goes through getDetail, which fetches the full return before opening the edit
 * screen. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package dream.style.miaoy.main.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ReturnListAdapter;
import dream.style.miaoy.bean.AfterSaleApplyBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.ReturnListBean;
import dream.style.miaoy.bean.ReturnUpdateDetailBean;
import dream.style.miaoy.dialog.MyCommonDialog;
import dream.style.miaoy.event.AfterSaleApplyEvent;
import dream.style.miaoy.main.aftersale.aftermarket.AddExpressActivity;
import dream.style.miaoy.main.aftersale.aftermarket.SelectAftermarketTypeActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AfterSaleProcessingFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    //变量
    private ReturnListAdapter mAdapter;
    /**
     * Backing list for the rows: on page 1, setData clears it, refills it and passes this same
     * list to setNewData, so click handlers can index it by adapter position.
     */
    private List<ReturnListBean.DataBean.ListBean> datas = new ArrayList<>(); // 数据集合
    /**
     * Rows asked for per request; load-more pages are counted in units of this size.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page for the next request. onError lowers it again after a failed load-more, so if
     * page 3 fails Page returns to 2 and the next load-more asks for page 3 again.
     */
    private int Page = 1;
    ReturnUpdateDetailBean updateDetailBean;
    /**
     * Status filter sent to returnList, passed to the adapter, and passed as the "type" extra to
     * the detail screen.
     */
    String type="process";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; while registered, onEvent reloads
        // page 1 on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_aftersale_apply;
    }

    public static AfterSaleProcessingFragment newInstance() {
        return new AfterSaleProcessingFragment();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter = new ReturnListAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is sent as a string extra. Request code 1000 is not checked:
                // onActivityResult reloads page 1 for any result.
                startActivityForResult(new Intent(getContext(), ReturnOrderDetailActivity.class).putExtra("orderId", datas.get(position).getId()+"").putExtra("type",type), 1000);
            }
        });
        mAdapter.setOnViewClickListener(new ReturnListAdapter.OnViewClickListener() {
            @Override
            public void editApply(ReturnListBean.DataBean.ListBean item) {
                // Edit does not use the row alone; getDetail first fetches the full return data
                // the edit screen needs.
                getDetail(item.getId() + "",item);
            }

            @Override
            public void cancelApply(ReturnListBean.DataBean.ListBean item) {
                // Confirmation dialog: the left ("sure") button sends the cancel request and the
                // right button does nothing here.
                MyCommonDialog dialog=new MyCommonDialog(getChildFragmentManager());
                dialog.setLeftTitle(getResources().getString(R.string.sure));
                dialog.setRightTitle(getResources().getString(R.string.cancel));
                dialog.setTile(getResources().getString(R.string.cancel_apply_sale));
                dialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        HttpUtil.returnCancel(item.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(body);
                                    int status = object.getInt("status");
                                    // On success the list reloads from page 1 so the cancelled
                                    // request drops out; any other status shows the server's msg,
                                    // and parse errors are ignored.
                                    if(status==200)
                                    {
                                        Page=1;
                                        getData();
                                    }else {
                                        toast(object.getString("msg"));
                                    }

                                } catch (Exception e) {

                                }
                            }
                        });
                    }

                    @Override
                    public void onRightBrn() {

                    }
                });
                dialog.show();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the row from the adapter's own data at the clicked position.
                ReturnListBean.DataBean.ListBean item = (ReturnListBean.DataBean.ListBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_add_express:
                        // The "return_id" extra is copied from the host activity's launch intent,
                        // not from the row; the row itself goes along as "returnListBean".
                        startActivityForResult(new Intent(mContext, AddExpressActivity.class).putExtra("flag", "1").putExtra("returnListBean", item).putExtra("return_id",mContext.getIntent().getStringExtra("return_id")), 1000);
                        break;
                    case R.id.tv_check_memo:
                        // ReturnInformationActivity reads this with getIntExtra("id", 0), so the
                        // id has to arrive as an int extra or it falls back to 0.
                        startActivity(new Intent(mContext, ReturnInformationActivity.class).putExtra("id",item.getId()));
                        break;

                }
            }
        });
        // First load after the listeners are in place.
        Page = 1;
        getData();
    }

    //获取重新申请数据
    private void getDetail(String returnId,ReturnListBean.DataBean.ListBean item) {
        HttpUtil.returnupdateDetail(returnId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                JSONObject object = null;
                try {
                    object = new JSONObject(body);
                    int status = object.getInt("status");
                    if(status==200)
                    {
                        // This local variable hides the field of the same name, so the field is
                        // not set here.
                        ReturnUpdateDetailBean updateDetailBean = new Gson().fromJson(body, ReturnUpdateDetailBean.class);
                        AfterSaleApplyBean.DataBean.ListBean storeData=new AfterSaleApplyBean.DataBean.ListBean();
                        storeData.setAdd_time(item.getOrder_add_time());
                        storeData.setOrder_sn(item.getOrder_sn());
                        storeData.setPay_type(item.getPay_type()+"");
                        OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderData=new OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean();
                        orderData.setId(updateDetailBean.getData().getOrder_product().getId());
                        orderData.setProduct_image(updateDetailBean.getData().getOrder_product().getProduct_image());
                        orderData.setNum(updateDetailBean.getData().getOrder_product().getNum());
                        orderData.setItem_price(updateDetailBean.getData().getOrder_product().getPay_price());
                        orderData.setProduct_name(updateDetailBean.getData().getOrder_product().getProduct_name());

                        // return_id here is the id from the detail response, not the row's string
                        // field.
                        startActivityForResult(new Intent(getContext(), SelectAftermarketTypeActivity.class).putExtra("product", orderData).putExtra("AfterSaleApplyBeanListBean", storeData).putExtra("return_id",updateDetailBean.getData().getId()+"").putExtra("returnOrderDetailBean",updateDetailBean), 1000);

                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Requests page Page of size PAGE_SIZE. A response that cannot be parsed never clears the
     * refresh spinner.
     */
    private void getData() {
        HttpUtil.returnList(Page, PAGE_SIZE, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                JSONObject object = null;
                try {
                    object = new JSONObject(body);
                    int status = object.getInt("status");
                    // On status 200 the rows go to setData, which also stops the spinner and
                    // updates the empty state.
                    if(status==200){
                        ReturnListBean returnListBean = new Gson().fromJson(body, ReturnListBean.class);
                        setData(returnListBean.getData().getList());    //确认数据
                    }
                    else { //出错时回调
                        // On a non-200 status the spinner stops and load-more is marked complete;
                        // the rows and Page are left as they are.
                        refresh.setRefreshing(false);
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // On a parse failure during a page-1 load the list is emptied. In every case
                    // loadMoreEnd tells the adapter there are no more pages.
                    if (Page == 1) {
                        if (mAdapter != null) {
                            datas.clear();
                            mAdapter.setNewData(datas);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.setRefreshing(false);
                // Undoes the increment made by load-more so a retry asks for the same page; a
                // failed page 1 leaves Page at 1.
                if (Page > 1) {
                    Page--;
                }
                if (mAdapter != null) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    private void setData(List<ReturnListBean.DataBean.ListBean> list) {
        // Page 1 replaces every row. A later page is appended, unless it is empty: then
        // loadMoreEnd is called and the method returns early, skipping the spinner reset and the
        // empty-state check below.
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            mAdapter.setNewData(datas);
        } else {
            if (list.size() == 0) {
                mAdapter.loadMoreEnd();
                return;
            }
            mAdapter.addData(list);
        }
        // The listener is registered again after each successful page; each trigger raises Page by
        // one before requesting, so after page 1 the next call asks for page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);

        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);
        // The choice depends on datas, so a page-1 response with zero rows shows nodata_layout and
        // hides the list.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here and not in initData; pull-to-refresh resets to page 1 like the other reload
        // paths.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, causes a full reload from
        // page 1.
        Page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AfterSaleApplyEvent event) {
        Page = 1;
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onEvent deliveries once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
