/*
 * Reads the phone's contacts, sends their numbers to the server to find matching members, and lets
 * the user send each one a friend request. initData sets up the list and asks for READ_CONTACTS.
 * Only a full grant leads to getContactInfo, which joins every number into one comma-separated
 * string, keeps it in tels and passes it to the presenter. The presenter answers through
 * onGetRecommendFriendListSuccess, which fills the adapter or shows the empty view. A row's
 * confirm button opens a dialog that collects verification text and calls friendApplyCommit.
 * onGetApplySuccess then reloads the list with the same tels and sets a result for the caller.
 */
package dream.style.miaoy.main.circle;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MailFriendAdapter;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.bean.MyCircleInfoBean;
import dream.style.miaoy.bean.OneCircleDynamicBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.mvp.presenter.MYCirclePresenter;
import dream.style.miaoy.mvp.view.MYCircleView;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：通讯录好友添加页面
 */
public class MyMailFriendActivity extends BaseActivity<MYCirclePresenter> implements MYCircleView{
    @BindView(R.id.header)
    SimpleHeader header;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    /**
     * Made visible only when a server response holds no members, and hidden when one holds any.
     */
    @BindView(R.id.empty)
    TextView emptyView;
    private MailFriendAdapter mailFriendAdapter;
    /**
     * Starts as the adapter's backing list, then is replaced by the list from each server
     * response, which is handed to setNewData.
     */
    private List<RecommendFriendListBean.DataBean.ListBean> friendList;
    /**
     * Stays null until getContactInfo runs with a non-null cursor. onGetApplySuccess reuses it to
     * request the list again without re-reading contacts.
     */
    private StringBuffer tels;

    @Override
    protected int setLayoutId() {
        return R.layout.act_mail_friend;
    }

    @Override
    protected MYCirclePresenter createPresenter() {
        return new MYCirclePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        header.setCenterText("添加通讯录好友");
        // The left header button only finishes the activity.
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        friendList = new ArrayList<>();
        mailFriendAdapter = new MailFriendAdapter(R.layout.item_mail_friend, friendList);
        rvFriends.setAdapter(mailFriendAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFriends.setLayoutManager(layoutManager);

        // Called last so the adapter already exists when contacts and server results arrive.
        checkMailListPer();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mailFriendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // Only the tv_confirm child of a row opens the dialog, and position indexes the
                 // adapter's current data.
                 if (view.getId() == R.id.tv_confirm) {
                     friendApply(mailFriendAdapter.getData().get(position));
                 }
            }
        });
    }

    private void friendApply(RecommendFriendListBean.DataBean.ListBean listBean) {
        // The dialog takes 70% of the screen width, is centered and closes on an outside tap. Both
        // buttons go to the one click listener below.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_friend_check)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Taps that FastClickUtils reports as too quick are ignored, so one
                        // request is not sent twice.
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                String remark = ((EditText) viewHolder.getView(R.id.et_remark)).getText().toString().trim(); //验证信息
                                // The text is trimmed first, so a remark of only spaces is treated
                                // as empty and the dialog stays open.
                                if (StringUtils.isEmpty(remark)) {
                                    toast("请填写验证信息");
                                } else {
                                    // The member id is turned into a string. The dialog closes
                                    // right after the call, without waiting for the server's
                                    // answer.
                                    getP().friendApplyCommit(listBean.getMember_id()+"", 1, remark);
                                    tDialog.dismiss();
                                }
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    private void checkMailListPer() {
        XXPermissions.with(this)
                .permission("android.permission.READ_CONTACTS")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Contacts are read only when every requested permission is granted. A
                        // partial grant does nothing.
                        if(isAll){
                            getContactInfo();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if(quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(MyMailFriendActivity.this);
                        } else {
                            // After a plain denial nothing loads, so the list stays empty and the
                            // empty view keeps its layout state.
                            LogUtils.d("获取权限失败");
                        }
                    }
                });
    }

    private void getContactInfo() {
        //存放所有联系人
        List<TelBean> mTelList = new ArrayList<>();
        ContentResolver resolver = getContentResolver();
        // Only name, phone flag and id are read here. Numbers come from a second query per
        // contact.
        String[] projection = new String[]{
                ContactsContract.Contacts.DISPLAY_NAME,//联系人姓名
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts._ID
        };
        //获取手机联系人
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                //获取联系人姓名
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                //判断用户是否设置了号码
                int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String _id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Log.d(TAG, "ContactsContract.Contacts._ID: ----" + _id);
                // Contacts with no name or with HAS_PHONE_NUMBER not equal to 1 are skipped.
                if (!TextUtils.isEmpty(name) && hasPhone == 1) {
                    //查询联系人的号码
                    Cursor cursor1 = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
                            , new String[]{_id}, null);
                    if (cursor1 != null) {
                        while (cursor1.moveToNext()) {
                            String number = cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            //每个号码单独存放
                            TelBean telList = new TelBean();
                            telList.setName(name);
                            telList.setNumber(number);
                            mTelList.add(telList);

                            Log.d(TAG, "获取联系人---- Name== " + name + "----Number== " + number);
                        }
                        // Each per-contact cursor is closed inside the loop, before the next
                        // contact is read.
                        cursor1.close();
                    }
                }
            }
            cursor.close();
            Log.d(TAG, "Contact Count==: " + mTelList.size());
            // Rebuilt on every call, so numbers from an earlier read are not kept.
            tels = new StringBuffer();
            // With no numbers at all, no request is sent and the list stays empty.
            if (mTelList.size() > 0) {
                for (int i = 0; i < mTelList.size(); i++) {
                    // Spaces are stripped and every number gets a trailing comma. The last comma
                    // is removed below. For example, "12 34" and "56 78" give "1234,5678,", which
                    // becomes "1234,5678".
                    tels.append(mTelList.get(i).getNumber().replace(" ","") + ",");
                }
                tels.deleteCharAt(tels.length()-1);
                getP().getRecommendFriendList(1, 100, tels.toString());
            }
        }
    }

    @Override
    public void onLikeSuccess(BaseResult baseResult) {

    }

    @Override
    public void onCommentSuccess(BaseResult baseResult) {

    }

    @Override
    public void onDeleteFriendSuccess(BaseResult baseResult) {

    }

    @Override
    public void onGetInfoSuccess(MyCircleInfoBean myCircleInfoBean) {

    }

    @Override
    public void onGetCircleDynamicSuccess(CircleDynamicBean circleDynamicBean) {

    }

    @Override
    public void onGetOneCircleDynamicSuccess(OneCircleDynamicBean oneCircleDynamicBean) {

    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean applyFriendListBean) {

    }

    @Override
    public void onGetMessageListSuccess(CircleMessageListBean circleMessageListBean) {

    }

    @Override
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean recommendFriendListBean) {
        // When the list is empty, setNewData is not called, so rows from an earlier response stay
        // in the adapter while the empty view is shown.
        friendList = recommendFriendListBean.getData().getList();
        if (friendList.size() > 0) {
            mailFriendAdapter.setNewData(friendList);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCancelSuccess(BaseResult baseResult) {

    }

    @Override
    public void onGetApplySuccess(ApplyFriendListBean applyFriendListBean) {
        toast("已发送好友验证给对方");
        // Requests the list again with the same joined numbers, so it reflects the new request.
        getP().getRecommendFriendList(1, 100, tels.toString());
        // Result code 1000 with flag 1 goes back to the activity that started this one. The page
        // stays open.
        Intent intent = getIntent();
        intent.putExtra("flag", 1);
        setResult(1000,intent);

    }

    @Override
    public void onError(int errorCode, String msg) {
        // Errors are handled only by the base class.
        super.onError(errorCode, msg);
    }


    /**
     * Holds one name and number pair. Only the number is used when building tels.
     */
    private class TelBean {
        private String Name, Number;

        public void setName(String name) {
            this.Name = name;
        }

        public void setNumber(String number) {
            this.Number = number;
        }

        public String getName() {
            return this.Name;
        }

        public String getNumber() {
            return this.Number;
        }
    }
}
