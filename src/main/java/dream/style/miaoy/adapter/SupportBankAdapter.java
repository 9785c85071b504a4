/*
 * Lists the supported banks, with each row showing the bank's name and its icon, which Glide loads
 * from the item's icon value.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.SupportBankBean;

import java.util.List;

public class SupportBankAdapter extends BaseQuickAdapter<SupportBankBean.DataBean, BaseViewHolder> {
  public SupportBankAdapter(List<SupportBankBean.DataBean> list) {
    super(R.layout.item_support_bank, list);
  }

  @Override
  protected void convert(BaseViewHolder helper, SupportBankBean.DataBean item) {
    helper.setText(R.id.tv_bank, item.getName());
    ImageView iv_bank = helper.getView(R.id.iv_bank);
    // mContext here is the base adapter's own context field; this adapter takes none in its
    // constructor.
    Glide.with(mContext).load(item.getIcon()).into(iv_bank);
  }
}
