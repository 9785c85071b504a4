package dream.style.miaoy.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberLevelBean;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 金卡会员: 我的会员等级 (头像/昵称/当前等级/下一等级) 和全部会员等级
 */
public class GoldMemberActivity extends BaseActivity {

    private ImageView ivIcon;
    private TextView tvName, tvLevelName, tvNextLevel;
    private final List<MemberLevelBean.DataBean> levels = new ArrayList<>();
    private BaseQuickAdapter<MemberLevelBean.DataBean, BaseViewHolder> levelAdapter;
    /** 当前等级, 用来在列表里标出 */
    private int myLevel = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gold_member;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SimpleHeader header = findViewById(R.id.header);
        header.setCenterText(R.string.gold_member_title);
        header.bindBackAction(this);
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvLevelName = findViewById(R.id.tv_level_name);
        tvNextLevel = findViewById(R.id.tv_next_level);

        RecyclerView rvLevel = findViewById(R.id.rv_level);
        rvLevel.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new BaseQuickAdapter<MemberLevelBean.DataBean, BaseViewHolder>(R.layout.item_gold_member_level, levels) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MemberLevelBean.DataBean item) {
                holder.setText(R.id.tv_level, item.getName());
                holder.setVisible(R.id.tv_current, item.getId() == myLevel);
            }
        };
        rvLevel.setAdapter(levelAdapter);

        getMyLevel();
        getLevelList();
    }

    private void getMyLevel() {
        net().get(My.net.centerInfo, PcInfoBean.class, NetGo.Param.apply(), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof PcInfoBean.DataBean) {
                    PcInfoBean.DataBean bean = (PcInfoBean.DataBean) data;
                    RvHolder.loadCircleImg(GoldMemberActivity.this, bean.getHead_pic(), ivIcon);
                    tvName.setText(bean.getNickname());
                    tvLevelName.setText(getString(R.string.gold_member_my_level, bean.getLevel_name()));
                    if (TextUtils.isEmpty(bean.getNext_level_name())) {
                        tvNextLevel.setVisibility(View.GONE);
                    } else {
                        tvNextLevel.setVisibility(View.VISIBLE);
                        tvNextLevel.setText(getString(R.string.gold_member_next_level, bean.getNext_level_name()));
                    }
                    myLevel = bean.getLevel();
                    levelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getLevelList() {
        net().get(My.net.memberLevelList, MemberLevelBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof List) {
                    levels.clear();
                    for (Object o : (List) data) {
                        if (o instanceof MemberLevelBean.DataBean) {
                            levels.add((MemberLevelBean.DataBean) o);
                        }
                    }
                    levelAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
