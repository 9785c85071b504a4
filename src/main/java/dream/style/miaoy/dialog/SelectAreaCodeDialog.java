/*
 * Lets the user pick an area code from a list stored locally and reports the choice. convertView
 * parses the stored JSON into entries and shows them. On a tap, it wraps the tapped entry in a
 * one-element AreaCodeBean, passes that to the listener and closes. There are three listener
 * shapes: the general OnViewClickListener, OnCodeClickListener taking the wrapped bean, and
 * OnSureClickListener taking the single entry. The setters store any of them in one field and
 * return the dialog for chaining.
 */
package dream.style.miaoy.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SelectAreaCodeAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 选择区号
 */
public class SelectAreaCodeDialog extends BaseDialog  implements View.OnClickListener {
  private OnViewClickListener onViewClickListener;
  List<AreaCodeBean.DataBean> dataBeans;

  public SelectAreaCodeDialog(FragmentManager fragmentManager) {
    super(fragmentManager);
  }
  @Override
  public int setLayoutId() {
    return  R.layout.dialog_select_areacode;
  }

  @Override
  public void convertView(RvHolder holder, BaseDialog dialog) {
    RecyclerView recyclerView=holder.get(R.id.recyclerview);
    // Parsed afresh each time the view is built; the adapter gets this same list, so a tapped
    // position indexes it directly.
    dataBeans = JSONObject.parseArray(SpGo.common().getAreaCode(), AreaCodeBean.DataBean.class);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    SelectAreaCodeAdapter codeAdapter=new SelectAreaCodeAdapter(dataBeans);
    recyclerView.setAdapter(codeAdapter);
    codeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(onViewClickListener!=null){
          // Only this one entry goes in the list, so get(0) in OnSureClickListener returns exactly
          // the tapped entry.
          onViewClickListener.onItemClick(new AreaCodeBean(200, "", Collections.singletonList(dataBeans.get(position))));
        }
        dismiss();
      }
    });
  }

  @Override
  public void onClick(View view) {

  }

  public interface OnSureClickListener extends OnCodeClickListener {
    void onSure(AreaCodeBean.DataBean dataBean);

    @Override
    default void onCodeClick(AreaCodeBean bean) {
      // Unwraps the one-element bean built on a tap and passes its entry on.
      onSure(bean.getData().get(0));
    }
  }

  /**
   * Gets the chosen area as an AreaCodeBean whose data holds just that entry. Callers override
   * either onItemClick or onCodeClick; each hands on to the other.
   */
  public interface OnViewClickListener {
    default void onItemClick(AreaCodeBean bean) {
      onCodeClick(bean);
    }

    default void onCodeClick(AreaCodeBean bean) {
      onItemClick(bean);
    }
  }

  /**
   * The form a lambda on the whole bean takes; a lambda on one entry takes OnSureClickListener.
   */
  public interface OnCodeClickListener extends OnViewClickListener {
    @Override
    void onCodeClick(AreaCodeBean bean);
  }

  public SelectAreaCodeDialog setOnViewClickListener(OnCodeClickListener onViewClickListener) {
    // The cast sends the call to the general setter; without it, this overload would call itself.
    return setOnViewClickListener((OnViewClickListener) onViewClickListener);
  }

  public SelectAreaCodeDialog setOnViewClickListener(OnSureClickListener onViewClickListener) {
    this.onViewClickListener = onViewClickListener;
    return this;
  }

  public SelectAreaCodeDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
    this.onViewClickListener = onViewClickListener;
    return this;
  }
}
