package dream.style.miaoy.main.circle;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ApplyFriendCountBean;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CirclePermisssionBean;
import dream.style.miaoy.bean.FindFriendResultBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.mvp.presenter.MyFriendPresenter;
import dream.style.miaoy.mvp.view.MyFriendView;
import dream.style.miaoy.view.SimpleHeader;

/**
 * 朋友圈权限：对好友 "id" 设置是否让他看我的朋友圈、是否看他的朋友圈。
 */
public class CirclePermissionActivity extends BaseActivity<MyFriendPresenter> implements MyFriendView {

    private Switch swShow;
    private Switch swWatch;
    private int friendId;
    /**
     * True while the switches are set from the server, so that does not send the change back.
     */
    private boolean filling;
    /**
     * True from a switch change until its answer, so only a failed change reloads the state.
     */
    private boolean changing;

    @Override
    protected int setLayoutId() {
        return R.layout.act_circle_permission;
    }

    @Override
    protected MyFriendPresenter createPresenter() {
        return new MyFriendPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        friendId = getIntent().getIntExtra("id", 0);
        SimpleHeader header = findViewById(R.id.header);
        header.setCenterText(getString(R.string.circle_permission_title));
        header.bindBackAction(this);
        swShow = findViewById(R.id.sw_show);
        swWatch = findViewById(R.id.sw_watch);
        swShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!filling) {
                    changing = true;
                    getP().setShowFriend(friendId, isChecked ? 1 : 0);
                }
            }
        });
        swWatch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!filling) {
                    changing = true;
                    getP().setWatchFriend(friendId, isChecked ? 1 : 0);
                }
            }
        });
        getP().getFriendPermission(friendId);
    }

    @Override
    public void onGetFriendPermissionSussess(CirclePermisssionBean bean) {
        if (isDestroyed() || bean == null || bean.getData() == null) {
            return;
        }
        filling = true;
        swShow.setChecked(bean.getData().getIs_show() == 1);
        swWatch.setChecked(bean.getData().getIs_watch() == 1);
        filling = false;
    }

    @Override
    public void onSetShowFriendSussess(BaseResult baseResult) {
        changing = false;
        toast(getString(R.string.circle_permission_saved));
    }

    @Override
    public void onSetWatchFriendSussess(BaseResult baseResult) {
        changing = false;
        toast(getString(R.string.circle_permission_saved));
    }

    /**
     * A failed change is undone by showing the server's state again.
     */
    @Override
    public void onError(int errorCode, String msg) {
        super.onError(errorCode, msg);
        if (changing && getP() != null) {
            changing = false;
            getP().getFriendPermission(friendId);
        }
    }

    @Override
    public void onGetFriendListSuccess(RecommendFriendListBean recommendFriendBean) {
    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean applyFriendListBean) {
    }

    @Override
    public void onCountFriendApplySussess(ApplyFriendCountBean applyFriendCountBean) {
    }

    @Override
    public void onFindFail() {
    }

    @Override
    public void onFindSuccess(FindFriendResultBean findFriendResultBean) {
    }
}
