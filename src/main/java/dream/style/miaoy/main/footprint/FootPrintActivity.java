/*
 * Shows the user's browsing history as "today" and "yesterday" sections and lets them select and
 * delete entries. The presenter loads the history and calls getFootPrint, which feeds setData.
 * setData turns both server lists into MyFootPrintBean sections and adds every item to all_count.
 * The top-right button toggles manage mode through flag_manager, while the all-select icon and
 * per-item clicks update each item's choose flag and the "selected (n)" text. Delete sends the
 * chosen ids to the presenter, and a successful delete clears datas and all_count before
 * reloading, because setData appends rather than replacing.
 */
package dream.style.miaoy.main.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.FootPrintBean;
import dream.style.miaoy.main.footprint.bean.MyFootPrintBean;
import dream.style.miaoy.main.footprint.bean.MyFootPrintProductBean;
import dream.style.miaoy.mvp.presenter.FootPrintPresenter;
import dream.style.miaoy.mvp.view.FootPrintView;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootPrintActivity extends BaseActivity<FootPrintPresenter> implements FootPrintView{

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.iv_all_select)
    ImageView iv_all_select;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    /**
     * Parameter map for the delete request, rebuilt on every delete.
     */
    private HashMap<String, String> mCancelMap;
    FootPrintAdapter adapter;
    /**
     * 0 for normal browsing, 1 for manage mode with the bottom delete bar shown; being static, it
     * keeps its value across instances of this activity.
     */
    public static int flag_manager = 0;
    /**
     * 1 when every item is chosen, else 0; kept in step with the all-select icon.
     */
    int flag_all_select = 0;
    /**
     * Total number of items over all sections, summed in setData and zeroed after a delete;
     * compared with the chosen count to decide the all-select state.
     */
    int all_count = 0;
    List<MyFootPrintBean> datas = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_foot_print;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_top_title.setText(getResources().getString(R.string.footprint));
        tv_top_right.setVisibility(View.VISIBLE);
        tv_top_right.setText(getResources().getString(R.string.cart_manag));
        adapter = new FootPrintAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(adapter);
        // Loading goes through the presenter, and its result arrives in getFootPrint.
        getP().getFootPrint();

    }

    /**
     * Fetches the history through HttpUtil, parses the JSON body with Gson into FootPrintBean and
     * passes it to setData; errors get only the callback's default handling.
     */
    private void getData() {
        HttpUtil.getFootPrint(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FootPrintBean bean = new Gson().fromJson(response.body(), FootPrintBean.class);
                setData(bean);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * A section is added only when its list is non-null and non-empty, so an empty day produces no
     * header. Sections are appended to datas and never replaced, so datas and all_count must be
     * cleared before a reload.
     */
    private void setData(FootPrintBean bean) {
        if(bean.getData().getToday()!=null&&bean.getData().getToday().size()>0){
            MyFootPrintBean myFootPrintBean = new MyFootPrintBean();
            myFootPrintBean.setName(getResources().getString(R.string.today));
            List<MyFootPrintProductBean> myFootPrintProductBeans = new ArrayList<>();
            // Each server item is copied field by field into a MyFootPrintProductBean, which also
            // holds the choose flag used for selection.
            for(int i=0;i<bean.getData().getToday().size();i++){
                MyFootPrintProductBean myFootPrintProductBean = new MyFootPrintProductBean();
                myFootPrintProductBean.setIs_del(bean.getData().getToday().get(i).getIs_del());
                myFootPrintProductBean.setId(bean.getData().getToday().get(i).getId());
                myFootPrintProductBean.setName(bean.getData().getToday().get(i).getName());
                myFootPrintProductBean.setImage(bean.getData().getToday().get(i).getImage());
                myFootPrintProductBean.setStock(bean.getData().getToday().get(i).getStock());
                myFootPrintProductBean.setPv(bean.getData().getToday().get(i).getPv());
                myFootPrintProductBean.setPrice(bean.getData().getToday().get(i).getPrice());
                myFootPrintProductBean.setSales(bean.getData().getToday().get(i).getSales());
                myFootPrintProductBean.setAdd_time(bean.getData().getToday().get(i).getAdd_time());
                myFootPrintProductBeans.add(myFootPrintProductBean);
            }
            myFootPrintBean.setMyFootPrintProductBeans(myFootPrintProductBeans);
            datas.add(myFootPrintBean);
        }

        if(bean.getData().getYesterday()!=null&&bean.getData().getYesterday().size()>0){
            MyFootPrintBean myFootPrintBean = new MyFootPrintBean();
            myFootPrintBean.setName(getResources().getString(R.string.yesterday));
            List<MyFootPrintProductBean> myFootPrintProductBeans = new ArrayList<>();
            for(int i=0;i<bean.getData().getYesterday().size();i++){
                MyFootPrintProductBean myFootPrintProductBean = new MyFootPrintProductBean();
                myFootPrintProductBean.setIs_del(bean.getData().getYesterday().get(i).getIs_del());
                myFootPrintProductBean.setId(bean.getData().getYesterday().get(i).getId());
                myFootPrintProductBean.setName(bean.getData().getYesterday().get(i).getName());
                myFootPrintProductBean.setImage(bean.getData().getYesterday().get(i).getImage());
                myFootPrintProductBean.setStock(bean.getData().getYesterday().get(i).getStock());
                myFootPrintProductBean.setPv(bean.getData().getYesterday().get(i).getPv());
                myFootPrintProductBean.setPrice(bean.getData().getYesterday().get(i).getPrice());
                myFootPrintProductBean.setSales(bean.getData().getYesterday().get(i).getSales());
                myFootPrintProductBean.setAdd_time(bean.getData().getYesterday().get(i).getAdd_time());
                myFootPrintProductBeans.add(myFootPrintProductBean);
            }
            myFootPrintBean.setMyFootPrintProductBeans(myFootPrintProductBeans);
            datas.add(myFootPrintBean);
        }

        // With no sections, the adapter, its listener and the list's visibility are left as they
        // were.
        if(datas.size()>0){
            adapter.setNewData(datas);
            adapter.setOnViewClickListener(new FootPrintAdapter.OnViewClickListener() {
                // Called when an item is ticked or unticked: marks every item with that id across
                // all sections, refreshes each matching section, then recounts the chosen items.
                @Override
                public void selectProduct(boolean isSelected, int id) {
                    for(int i=0;i<datas.size();i++){
                        for(int j=0;j<datas.get(i).getMyFootPrintProductBeans().size();j++){
                            if(datas.get(i).getMyFootPrintProductBeans().get(j).getId()==id){
                                datas.get(i).getMyFootPrintProductBeans().get(j).setChoose(isSelected);
                                adapter.setData(i,datas.get(i));
                            }
                        }
                    }
                    int choose_count =0;
                    for(int i=0;i<datas.size();i++){
                        for(int j=0;j<datas.get(i).getMyFootPrintProductBeans().size();j++){
                            if(datas.get(i).getMyFootPrintProductBeans().get(j).isChoose()){
                                choose_count++;
                            }
                        }
                    }
                    // Example: with 3 items today and 2 yesterday, all_count is 5; choosing the
                    // fifth makes choose_count 5 and switches the icon to all-selected, while
                    // unticking any one drops the count to 4 and clears it.
                    if(choose_count==all_count){
                        iv_all_select.setBackgroundResource(R.drawable.icon_select_fontprint);
                        flag_all_select = 1;
                    }else{
                        iv_all_select.setBackgroundResource(R.drawable.ic_is_kong);
                        flag_all_select = 0;
                    }
                    tv_select_count.setText(getResources().getString(R.string.selected)+"（"+ choose_count +"）");

                }
            });
            // all_count is only ever added to here, so it is correct only when it was zeroed
            // before this load.
            for(int i =0;i<datas.size();i++){
                for(int j=0;j<datas.get(i).getMyFootPrintProductBeans().size();j++){
                    all_count++;
                }
            }

            recyclerview.setVisibility(View.VISIBLE);
        }

        // After every load, the selection display shows none chosen.
        iv_all_select.setBackgroundResource(R.drawable.ic_is_kong);
        tv_select_count.setText(getResources().getString(R.string.selected)+"（0）");
    }

    @Override
    protected FootPrintPresenter createPresenter() {
        return new FootPrintPresenter(this);
    }



    @OnClick({R.id.ll_top_back,R.id.tv_top_right,R.id.tv_delete,R.id.iv_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_top_right:
                // Toggling only flips the flag, redraws the list and shows or hides the bottom
                // bar; chosen flags are kept.
                if(flag_manager==0){
                    flag_manager = 1;
                    adapter.notifyDataSetChanged();
                    bottom_layout.setVisibility(View.VISIBLE);
                }else{
                    flag_manager = 0;
                    adapter.notifyDataSetChanged();
                    bottom_layout.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_delete:
                // Collects chosen items from the adapter's data and joins their ids with a
                // trailing comma; for example, ids 12 and 15 give "12,15,".
                StringBuffer log_ids = new StringBuffer();
                List<MyFootPrintProductBean> myFootPrintProductBeans = new ArrayList<>();
                for(int i=0;i<adapter.getData().size();i++){
                    for(int j=0;j<adapter.getData().get(i).getMyFootPrintProductBeans().size();j++){
                        if(adapter.getData().get(i).getMyFootPrintProductBeans().get(j).isChoose()){
                            myFootPrintProductBeans.add(adapter.getData().get(i).getMyFootPrintProductBeans().get(j));
                            log_ids.append( adapter.getData().get(i).getMyFootPrintProductBeans().get(j).getId()+",");
                        }
                    }
                }
                // With nothing chosen, no request is sent and the user is prompted to select a
                // record.
                if(myFootPrintProductBeans.size()>0){
                    deleteFootPrint(log_ids.toString());
                }else{
                    toast("请选择记录");
                }

                break;
            case R.id.iv_all_select:
                // Flips the all-select state, then sets every item's choose flag to match; the
                // count text uses all_count directly rather than recounting.
                if(flag_all_select==0){
                    flag_all_select = 1;
                    iv_all_select.setBackgroundResource(R.drawable.icon_select_fontprint);
                    tv_select_count.setText(getResources().getString(R.string.selected)+"（"+all_count+"）");
                }else{
                    flag_all_select = 0;
                    iv_all_select.setBackgroundResource(R.drawable.ic_is_kong);
                    tv_select_count.setText(getResources().getString(R.string.selected)+"（0）");
                }
                for(int i=0;i<datas.size();i++){
                    for(int j=0;j<datas.get(i).getMyFootPrintProductBeans().size();j++){
                        datas.get(i).getMyFootPrintProductBeans().get(j).setChoose(flag_all_select==1?true:false);
                        // A section is refreshed once per item in it, so a section of 4 items is
                        // redrawn 4 times.
                        adapter.setData(i,datas.get(i));
                    }
                }
                break;
        }
    }

    /**
     * Sends the comma-joined ids under "log_ids"; the result comes back through
     * deleteProductViewLog.
     */
    private void deleteFootPrint(String s) {
        mCancelMap = new HashMap<>();
        mCancelMap.put("log_ids", s);
        getP().deleteProductViewLog(mCancelMap);
    }

    @Override
    public void getFootPrint(FootPrintBean bean) {
        setData(bean);
    }

    /**
     * Presenter callback for a successful delete.
     */
    @Override
    public void deleteProductViewLog(NullBean bean) {
        ToastUtil.showSuccessShortToastCenter("成功删除");
        // Leaves manage mode and empties the local list and count, so the reload rebuilds the
        // sections from scratch instead of appending to the old ones.
        flag_manager = 0;
        datas.clear();
        all_count = 0;
        adapter.notifyDataSetChanged();
        getP().getFootPrint();
    }

}
