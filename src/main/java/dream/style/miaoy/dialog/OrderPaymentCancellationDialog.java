/*
 * Lets the user pick one cancellation reason and submit it. Each convertView clears the selection,
 * disables submit and fetches the cancel_order labels. When the response status is 200, the labels
 * are parsed into LabelBean, their names are copied in order into list, and the adapter is
 * attached. A row tap sets selPosition, redraws the rows and enables submit. Submit passes the id
 * of the label at selPosition to RefreshDataallBack and then dismisses.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.util.adapter.BaseViewHolder;
import dream.style.miaoy.util.adapter.ShowBaseAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPaymentCancellationDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.close_iv)
    ImageView close_iv;
    /**
     * Receives the chosen label's id when submit is tapped, so it must be set before the dialog is
     * used.
     */
    OrderPaymentDialogInterface dialogInterface;
    /**
     * Holds the label names in the same order as labelBeans.getData(), so an index into list is
     * also an index into the data.
     */
    ArrayList<String> list;
    LabelBean labelBeans;
    /**
     * The chosen row index, where -1 means no row is chosen. convertView resets it to -1.
     */
    private int selPosition = -1;

    public OrderPaymentCancellationDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public static OrderPaymentCancellationDialog init(FragmentManager fragmentManager) {
        return new OrderPaymentCancellationDialog(fragmentManager);
    }

    public void setOrderPaymentDialogInterface(OrderPaymentDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;

    }

    /**
     * The name of the chosen reason, as its row shows it.
     */
    public String getSelectedReason() {
        // Reads list at selPosition, so the labels must be loaded and a row chosen before this is
        // called.
        return list.get(selPosition);
    }

    @Override
    public int setLayoutId() {
        return R.layout.orderpayment_cancellation_dialog;
    }

    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        // Reset here so each display of the dialog starts with no reason chosen.
        selPosition=-1;
        // Submit stays disabled until a row tap sets selPosition to a real index.
        negativeButton.setEnabled(false);
        negativeButton.setOnClickListener(this);
        close_iv.setOnClickListener(this);
        // The request answers through onSuccess, and the rows appear only after it does.
        HttpUtil.getLabel("cancel_order", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonOBj = new JSONObject(s);
                    // status is read from the raw JSON before parsing. Any value other than 200
                    // leaves the list unattached. getInt throws if the key is missing, and that
                    // exception is caught below.
                    int status = jsonOBj.getInt("status");
                    if (status==200){
                        labelBeans = new Gson().fromJson(s, LabelBean.class);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        list = new ArrayList<>();
                        // For example, data named [A, B] gives list [A, B], so row 1 maps to data
                        // item 1's id.
                        for (int i = 0; i < labelBeans.getData().size(); i++) {
                            list.add(labelBeans.getData().get(i).getName());
                        }
                        // Attached only after list is filled, because getItemCount reads
                        // list.size().
                        recyclerView.setAdapter(methodBaseAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors only go to the base callback. No rows appear, so submit stays disabled.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });





    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                this.dismiss();
                break;
            case R.id.negativeButton:
                // selPosition comes from the last row tap. For example, tapping row 2 sends
                // getData().get(2).getId().
                dialogInterface.RefreshDataallBack(labelBeans.getData().get(selPosition).getId());
                this.dismiss();
                break;

        }
    }

    /**
     * Adapter over list. The row at selPosition gets the select icon and every other row gets the
     * empty icon. The radio image is hidden in every row.
     */
    private final ShowBaseAdapter methodBaseAdapter = new ShowBaseAdapter() {
        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public void onBindView(BaseViewHolder baseViewHolder, int i) {
            ImageView iv_icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
            TextView method = (TextView) baseViewHolder.getView(R.id.tv_method);
            ImageView radio = (ImageView) baseViewHolder.getView(R.id.radio);
            method.setText(list.get(i));
            radio.setVisibility(View.GONE);
            if (selPosition==i){
                iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_fontprint));
            }else {
                iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_kong));
            }

        }

        @Override
        public int getLayoutID(int i) {
            return R.layout.payment_list_reason;
        }

        @Override
        public void onItemClick(View view, int i) {
            // Stores the new index and redraws all rows so the old choice loses its icon, then
            // enables submit.
            selPosition = i;
            notifyDataSetChanged();
            negativeButton.setEnabled(true);
            super.onItemClick(view, i);
        }
    };
}
