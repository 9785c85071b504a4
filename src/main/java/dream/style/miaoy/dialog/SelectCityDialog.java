/*
 * Walks the user through a region hierarchy one level at a time, from country down to town, inside
 * one list dialog. convertView loads the top level with no parent id. Each tap sends the tapped
 * entry's id as "pid" to the same region endpoint, and the reply becomes the next level and
 * replaces the list. The int flag records the current level and decides both which stored list a
 * tap indexes and how a reply is handled, so the level lists, the chosen beans and flag move
 * forward together. When a deeper level comes back empty, or a town is tapped, the chosen beans go
 * to OnSureClickListener and the dialog closes.
 */
package dream.style.miaoy.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SelectCityAdapter;
import dream.style.miaoy.bean.RegionBean;
import dream.style.club.miaoy.utils.FastClickUtils;

import java.util.List;

public class SelectCityDialog extends BaseDialog implements View.OnClickListener {

    /**
     * One list per level, each holding the entries shown while flag had that level's value; a
     * tap's position is read against the list of the current level.
     */
    List<RegionBean.DataBean> countryLists;
    List<RegionBean.DataBean> provinceLists;
    List<RegionBean.DataBean> cityLists;
    List<RegionBean.DataBean> areaLists;
    List<RegionBean.DataBean> townLists;
    /**
     * A single adapter serves every level; each step swaps its contents with setNewData rather
     * than building a new list.
     */
    SelectCityAdapter adapter = new SelectCityAdapter();
    AppCompatTextView title;
    /**
     * Current level: 0 country, 1 province, 2 city, 3 area, 4 town. Only the reply handlers change
     * it, and only by one step upward.
     */
    int flag = 0;
    /**
     * Collects the picked names with no separator for the title, so picking "A" then "B" shows
     * "AB".
     */
    StringBuilder stringBuilder = new StringBuilder();

    /**
     * Chosen entry of each level; a level not reached before the dialog closes is still null when
     * passed to onSure.
     */
    RegionBean.DataBean countryBean;
    RegionBean.DataBean provinceBean;
    RegionBean.DataBean cityBean;
    RegionBean.DataBean areaBean;//区域
    RegionBean.DataBean townBean;//街道

    private OnSureClickListener onViewClickListener;

    public SelectCityDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_select_city;
    }


    @Override
    public void convertView(final RvHolder holder, BaseDialog dialog) {
        title = holder.get(R.id.title);
        // A null parameter set asks for the top level, and countryLists stays null until this
        // reply arrives.
        net().get(My.net.region, RegionBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                countryLists = (List<RegionBean.DataBean>) data;
                RecyclerView rc = holder.get(R.id.recyclerview);
                rc.setLayoutManager(new LinearLayoutManager(getContext()));
                rc.setAdapter(adapter);
                adapter.setNewData(countryLists);
            }
        });

        // The list is attached now as well, so it shows empty until the first reply; the callback
        // attaches it again with a fresh layout manager.
        RecyclerView rc = holder.get(R.id.recyclerview);
        rc.setLayoutManager(new LinearLayoutManager(getContext()));
        rc.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps in quick succession are dropped, so a burst of taps normally sends one
                // request.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                NetGo.Param param = null;
                // Levels 0 to 3 request the children of the tapped entry; level 4 is the last, so
                // tapping a town ends the selection at once.
                switch (flag) {
                    case 0:
                        param = NetGo.Param.apply().add("pid", String.valueOf(countryLists.get(position).getId()));
                        break;
                    case 1:
                        param = NetGo.Param.apply().add("pid", String.valueOf(provinceLists.get(position).getId()));
                        break;
                    case 2:
                        param = NetGo.Param.apply().add("pid", String.valueOf(cityLists.get(position).getId()));
                        break;
                    case 3:
                        param = NetGo.Param.apply().add("pid", String.valueOf(areaLists.get(position).getId()));
                        break;
                    case 4:
                        townBean = townLists.get(position);
                        if (onViewClickListener != null) {
                            onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                        }
                        dismiss();
                        break;
                }
                // The level at tap time is captured so a reply that comes back after flag has
                // moved on is ignored. For example, two taps at level 0 both send requests: the
                // first reply sets flag to 1, and the second sees 1 != 0 and returns.
                final int tapFlag = flag;
                net().get(My.net.region, RegionBean.class, param, new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (flag != tapFlag) {
                            return;
                        }
                        // Each branch advances flag, stores the reply as the next level's list and
                        // records the tapped entry of the level just left, using the position
                        // captured by the tap.
                        switch (flag) {
                            case 0:
                                flag = 1;
                                provinceLists = (List<RegionBean.DataBean>) data;
                                adapter.setNewData(provinceLists);
                                countryBean = countryLists.get(position);
                                stringBuilder.append(countryBean.getName());
                                title.setText(stringBuilder.toString());
                                break;
                            case 1:
                                flag = 2;
                                provinceBean = provinceLists.get(position);
                                cityLists = (List<RegionBean.DataBean>) data;
                                // From the province level on, an empty child list means the chosen
                                // region has no finer division, so the selection is reported with
                                // the deeper beans still null and the dialog closes instead of
                                // showing an empty list.
                                if (cityLists.size() == 0) {
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                                    }
                                    dismiss();
                                } else {
                                    adapter.setNewData(cityLists);
                                    stringBuilder.append(provinceBean.getName());
                                    title.setText(stringBuilder.toString());
                                }
                                break;
                            case 2:
                                cityBean = cityLists.get(position);
                                flag = 3;
                                areaLists = (List<RegionBean.DataBean>) data;
                                adapter.setNewData(areaLists);
                                // Same rule as the province level, but here the adapter has
                                // already been given the empty list before the check.
                                if (areaLists.size() == 0) {
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                                    }
                                    dismiss();
                                } else {
                                    stringBuilder.append(cityBean.getName());
                                    title.setText(stringBuilder.toString());
                                }
                                break;
                            case 3:
                                areaBean = areaLists.get(position);
                                flag = 4;
                                townLists = (List<RegionBean.DataBean>) data;
                                adapter.setNewData(townLists);
                                if (townLists.size() == 0) {
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onSure(countryBean, provinceBean, cityBean, areaBean, townBean);
                                    }
                                    dismiss();
                                } else {
                                    stringBuilder.append(areaBean.getName());
                                    title.setText(stringBuilder.toString());
                                }
                                break;
                        }
                    }
                });

            }
        });
    }

    /**
     * Returns this for chaining after construction; with no listener set, a finished selection
     * still closes the dialog but reports nothing.
     */
    public SelectCityDialog setOnViewClickListener(OnSureClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {

    }

    private void updateByPId(int pId) {

    }

    /**
     * Receives the chosen entry of each level from country to town; entries for levels never
     * reached are null.
     */
    public interface OnSureClickListener {
        void onSure(RegionBean.DataBean countryBean, RegionBean.DataBean provinceBean, RegionBean.DataBean cityBean, RegionBean.DataBean areaBean, RegionBean.DataBean townBean);
    }

}
