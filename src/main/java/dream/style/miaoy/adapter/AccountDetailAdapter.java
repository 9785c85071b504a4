package dream.style.miaoy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AccountDetailBean;

import java.util.List;

/**
 * 账户明细（收入或支出）：金额、备注、时间。收入金额前加 "+"，支出加 "-"；列表按引用持有，由调用方增删后通知。
 */
public class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailAdapter.ViewHolder> {
    private FragmentActivity mContext;
    private List<AccountDetailBean.DataBean.ListBean> mDatas;
    private boolean mIsIncome;

    public AccountDetailAdapter(FragmentActivity context, List<AccountDetailBean.DataBean.ListBean> list, boolean isIncome) {
        mContext = context;
        mDatas = list;
        mIsIncome = isIncome;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_account_list_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountDetailBean.DataBean.ListBean bean = mDatas.get(position);
        String money = bean.getMoney() == null ? "0" : bean.getMoney();
        // 服务端可能已带符号，只在没有时补上
        if (!money.startsWith("+") && !money.startsWith("-")) {
            money = (mIsIncome ? "+" : "-") + money;
        }
        holder.count.setText(money);
        holder.count.setTextColor(mContext.getResources().getColor(mIsIncome ? R.color.main_color : R.color.f333));
        holder.remark.setText(bean.getRemark());
        holder.time.setText(bean.getAdd_time());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView remark, time, count;

        public ViewHolder(View view) {
            super(view);
            remark = view.findViewById(R.id.remark);
            time = view.findViewById(R.id.time);
            count = view.findViewById(R.id.count);
        }
    }
}
