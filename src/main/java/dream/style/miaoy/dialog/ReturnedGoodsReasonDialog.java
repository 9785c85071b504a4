/*
 * Shows a list of return reasons fetched from the server and hands the picked one back to a
 * listener. convertView chooses a label type from flag, requests the labels, and on a 200 status
 * fills a vertical RecyclerView through ReturnAdapter. It also wires the submit button, which
 * scans the adapter's items for the selection, reports it and closes the dialog.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ReturnAdapter;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnedGoodsReasonDialog extends BaseDialog{
    private ArrayList<RadioButton> mList = new ArrayList<>();
    ReturnAdapter adapter;
    LabelBean labelBeans;
    TextView tv_submit;
    String type;
    String flag;
    private OnViewClickListener onViewClickListener;
    /**
     * flag must be non-null, since convertView calls equals on it.
     */
    public ReturnedGoodsReasonDialog(FragmentManager fragmentManager, String flag) {
        super(fragmentManager);
        this.flag=flag;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // "1" asks for return_product labels; any other value, such as "2", asks for return_money.
        if(flag.equals("1")){
            type="return_product";
        }else{
            type="return_money";
        }
        // The response arrives later, so the list stays empty until then; any status other than
        // 200 leaves the list unset and the dialog shows no reasons.
        HttpUtil.getLabel(type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    if(status==200){
                        Gson mGson = new Gson();
                        // The whole response body, status included, is mapped into LabelBean, and
                        // its getData list feeds the adapter.
                        labelBeans = mGson.fromJson(data, LabelBean.class);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        RecyclerView recyclerView=holder.get(R.id.recyclerview);
                        recyclerView.setLayoutManager(mLayoutManager);
                        adapter = new ReturnAdapter();
                        recyclerView.setAdapter(adapter);
                        adapter.setNewData(labelBeans.getData());
                        adapter.setOnViewClickListener(new ReturnAdapter.OnViewClickListener() {
                            @Override
                            public void onClickItem() {
                                // Reads tv_submit only after an item is tapped, by which time it
                                // has already been assigned below.
                                tv_submit.setBackgroundResource(R.drawable.bg_r20_main1);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        tv_submit=holder.get(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last item whose isOff is true wins: with A false, B true and C true, C is
                // passed on; with none marked, the listener gets null.
                LabelBean.DataBean dataBean=null;
                for (LabelBean.DataBean bean:adapter.getData()){
                    if(bean.isOff()){
                        dataBean=bean;
                    }
                }
                if(onViewClickListener!=null){
                    onViewClickListener.onSumbit(dataBean);
                }

                // Closes whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    protected void processClick(View view) {
        resetOthers();
    }

    /**
     * 把其他选项都设置为未选状态
     */
    private void resetOthers() {
        for (RadioButton radioButton : mList) {
            radioButton.setChecked(false);
        }

    }
    @Override
    public int setLayoutId() {
        return R.layout.dialog_returned_goods_reason;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onSumbit(LabelBean.DataBean labelBeans);
    }
}
