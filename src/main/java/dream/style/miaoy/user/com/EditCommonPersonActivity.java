package dream.style.miaoy.user.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.PersonListBean;

/**
 * 添加/编辑常用联系人 (real name and ID card number, used by overseas orders). Without a bean it
 * adds a contact; with one it edits or deletes it. A saved or deleted contact ends the screen
 * with RESULT_OK and a non-null Intent, so the caller reloads its list.
 */
public class EditCommonPersonActivity extends BaseActivity {

    private EditText etRealName;
    private EditText etIdcard;
    private CheckBox cbDefault;
    private PersonListBean.DataBean bean;

    /**
     * @param bean the contact to edit, or null to add one
     * @param type 1 when opened from an order, 0 from the contact list
     */
    public static void launchForResult(Activity activity, PersonListBean.DataBean bean, int type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditCommonPersonActivity.class)
                .putExtra("bean", bean)
                .putExtra("type", type), requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_common_person;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bean = (PersonListBean.DataBean) getIntent().getSerializableExtra("bean");
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        etRealName = findViewById(R.id.et_real_name);
        etIdcard = findViewById(R.id.et_idcard);
        cbDefault = findViewById(R.id.cb_default);
        TextView tvDelete = findViewById(R.id.tv_delete);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        tvDelete.setOnClickListener(v -> delete());
        if (bean == null) {
            tvTopTitle.setText(R.string.user_add_common_person);
            tvDelete.setVisibility(View.GONE);
            // From an order the first contact is usually the one to use.
            cbDefault.setChecked(getIntent().getIntExtra("type", 0) == 1);
        } else {
            tvTopTitle.setText(R.string.user_edit_common_person);
            etRealName.setText(bean.getReal_name());
            etIdcard.setText(bean.getIdcard());
            cbDefault.setChecked(bean.getIs_default() == 1);
        }
    }

    private void save() {
        String realName = etRealName.getText().toString().trim();
        String idcard = etIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            toast(R.string.user_please_enter_real_name);
            return;
        }
        // Mainland ID numbers have 18 characters (15 for old ones).
        if (idcard.length() != 18 && idcard.length() != 15) {
            toast(R.string.user_please_enter_right_idcard);
            return;
        }
        NetGo.Param param = NetGo.Param.apply()
                .add("real_name", realName)
                .add("idcard", idcard)
                .add("is_default", cbDefault.isChecked() ? "1" : "0");
        NetGo.Listener listener = new NetGo.Listener() {
            @Override
            public void back(Object data) {
                toast(R.string.save_success);
                done();
            }

            @Override
            protected void handle(String msg) {
                super.handle(msg);
                toast(msg);
            }
        };
        if (bean == null) {
            net().post(My.net.addPerson, NullBean.class, param, listener);
        } else {
            net().put(My.net.editPerson, NullBean.class, param.add("person_id", bean.getId() + ""), listener);
        }
    }

    private void delete() {
        net().del(My.net.delPerson, NullBean.class, NetGo.Param.apply("person_ids", bean.getId() + ""),
                new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        toast(R.string.delete_success);
                        done();
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }

    private void done() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
