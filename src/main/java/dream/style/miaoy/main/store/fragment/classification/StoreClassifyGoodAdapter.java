/*
 * Fills the store's sub-category rows. Each row shows a title and a three-column grid of that
 * row's goods. Taps in a grid go to OnGoodClickListener with the row index and the tapped item
 * index. Only the first row can show a picture card, taken from the top-level category whose id
 * equals that row's parent id. setNewData replaces the rows, while the top-level list from the
 * constructor stays for the picture lookup.
 */
package dream.style.miaoy.main.store.fragment.classification;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MerchantClassifyGoodsSubAdapter;
import dream.style.miaoy.bean.MerchantCategoriesBean;

import java.util.List;

public class StoreClassifyGoodAdapter extends BaseAdapter {

    Context context;
    /**
     * Rows of the list; null gives zero rows.
     */
    List<MerchantCategoriesBean.DataBean.ListBeanX> cateDataListBean;
    List<MerchantCategoriesBean.DataBean> cateDataBean;


    public StoreClassifyGoodAdapter(List<MerchantCategoriesBean.DataBean.ListBeanX> cateDataListBean,
                               List<MerchantCategoriesBean.DataBean> cateDataBean, Context context) {
        this.cateDataBean = cateDataBean;
        this.cateDataListBean = cateDataListBean;
        mInflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public int getCount() {
        return cateDataListBean == null ? 0 : cateDataListBean.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the row's data.
        return i;
    }


    OnGoodClickListener onViewClickListener;
    public interface OnGoodClickListener {
        /**
         * op receives the row index in this list and position the index of the tapped item in that
         * row's grid.
         */
        void onClick(int op, int position);
    }

    public void setOnViewClickListener(OnGoodClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    private LayoutInflater mInflater;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_store_classify_good, null);
        }
        ((TextView)view.findViewById(R.id.tv_title)).setText(cateDataListBean.get(position).getName());

        // A fresh grid adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous row's goods.
        MerchantClassifyGoodsSubAdapter adapter=new MerchantClassifyGoodsSubAdapter(cateDataListBean.get(position).getList());
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position1) {

                // Uses the outer row index captured at bind time; nothing is reported when no
                // listener is set.
                int pos=position;

                if (onViewClickListener!=null)onViewClickListener.onClick(pos,position1);

            }
        });

        ImageView iv = view.findViewById(R.id.image);
        CardView cardView=view.findViewById(R.id.card_view);

        int pos=cateDataListBean.get(position).getParentId();
        // Non-first rows hide the card, which also clears a card left visible in a recycled view;
        // a first row with parent id 5 shows the pic of the top-level entry whose id is 5.
        if(position==0)setPic(pos,iv,cardView);
        else cardView.setVisibility(View.GONE);

        return view;
    }
    public void setNewData(List<MerchantCategoriesBean.DataBean.ListBeanX> cateDataListBean){
        this.cateDataListBean=cateDataListBean;
        notifyDataSetChanged();
    }

    private void setPic(int pos,ImageView iv,CardView cardView){
        String path=null;
        // The loop does not stop at a match, so with duplicate ids the last entry's picture wins;
        // no match leaves path null and hides the card.
        for (int i = 0; i < cateDataBean.size(); i++) {
            if(cateDataBean.get(i).getId()==pos)path=cateDataBean.get(i).getPic();
        }

        if(!TextUtils.isEmpty(path)){
            Glide.with(context).load(path).into(iv);
            cardView.setVisibility(View.VISIBLE);
        }
        else
            cardView.setVisibility(View.GONE);

    }
}
