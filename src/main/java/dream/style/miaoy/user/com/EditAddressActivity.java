/*
 * Shows a form where the user creates a new delivery address or edits an existing one, then sends
 * it to the server. initData reads the launch extras, fills the form in edit mode, asks the
 * presenter for the server's address labels and builds a four-level region picker from a bundled
 * JSON asset. The picker callback, the label views and the area-code dialog each write into shared
 * fields (region ids, label_id and label_name, dataBean), and saveData reads those fields later.
 * saveData checks the form and calls addAddress or editAddress depending on isAdd. On success both
 * set result code 1000 and close the screen.
 */
package dream.style.miaoy.user.com;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.bean.RegionBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.mvp.presenter.AddressPresenter;
import dream.style.miaoy.mvp.view.AddressView;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.view.addressSeletor.AddressBean;
import dream.style.miaoy.view.addressSeletor.AreaPickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.ll_tag_add)
    LinearLayout llTagAdd;
    @BindView(R.id.tv_area_code)
    TextView tv_area_code;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.phone_code_layout)
    LinearLayout phone_code_layout;
    @BindView(R.id.et_areacode)
    AppCompatTextView et_areacode;
    @BindView(R.id.et_user_region)
    AppCompatTextView etUserRegion;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.v_stitch)
    Switch vStitch;

    /**
     * True when the launch "flag" string is "0"; saveData then creates a new address instead of
     * updating addressData.
     */
    private boolean isAdd;
    private ArrayList<String> tagList;
    /**
     * Tracks whether etInput holds text; the tv_ok click adds a typed tag only while this is true.
     */
    private boolean isCanAddTag;


    /**
     * Address passed in the "data" extra. It must be present when flag is "1", because initData
     * and saveData read it without a null check.
     */
    AddressListBean.DataBean addressData;
    /**
     * Region ids sent to the server. They start at 0, are copied from addressData in edit mode and
     * are replaced by the picker callback, which sets the deeper levels to 0 when fewer levels are
     * picked.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    private int town_id;
    private int country_id;
    private AreaPickerView areaPickerView;
    private List<AddressBean> addressBeans;
    /**
     * Picker positions from the last selection, handed back so the picker reopens on the same
     * choice; null until the user picks a region.
     */
    private int[] selectedIndexes;
    /**
     * Sentinel label shown as the last tag. Checks against it compare the exact string, spaces
     * included, so a typed tag with a different text is never mistaken for it.
     */
    private final String TAG_END = "   +   ";
    LabelBean bean;
    /**
     * Id and name of the chosen label as sent to the server; the id is empty for a tag the user
     * typed.
     */
    String label_id;
    String label_name;
    List<RegionBean.DataBean> pro;
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Chosen phone area code. In add mode it stays null until the area-code dialog returns, and
     * saveData then falls back to "86".
     */
    AreaCodeBean.DataBean dataBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_address;
    }


    /**
     * Starts true and is read by both back handlers, so leaving the screen asks whether to save
     * unless dialog is 1.
     */
    private boolean isChange = true;
    /**
     * Integer form of the "flag" extra, read in initData.
     */
    private int dialog;
    @Override
    protected void initData(Bundle savedInstanceState) {

        // The same "flag" key is read as an int here and as a String below. Intent returns the
        // default when the stored type does not match, so dialog is 1 only when the caller put an
        // int 1, and the string branches run only when a String was put.
        dialog = getIntent().getIntExtra("flag",0);
        addressData = (AddressListBean.DataBean) getIntent().getSerializableExtra("data");

        tvTopRight.setTextColor(0xffeb2260);
        btnMain.setText(R.string.save);
        String flag = getIntent().getStringExtra("flag");
        if (flag != null) {
            if (flag.equals("0")) {
                isAdd = true;
                tvTopTitle.setText(R.string.add_address);
            } else if (flag.equals("1")) {
                tvTopTitle.setText(R.string.edit_address);
                isAdd = false;

                etUserName.setText(addressData.getConsignee());
                etUserPhone.setText(addressData.getMobile());
                // Shows the stored names joined by spaces. The ids below are kept so that an
                // unchanged region is sent again as it was, without opening the picker.
                etUserRegion.setText(addressData.getProvince_name() + " " + addressData.getCity_name() + " "+addressData.getDistrict_name()+" "+addressData.getTown_name());
                et_areacode.setText(addressData.getArea_code());
                tv_area_code.setText("+" + addressData.getArea_code());
                etUserAddress.setText(addressData.getAddress());

                country_id = addressData.getCountry_id();
                town_id = addressData.getTown_id();
                province_id = addressData.getProvince_id();
                city_id = addressData.getCity_id();
                district_id = addressData.getDistrict_id();

                // A bare DataBean holding only the stored area code, so saveData sends that code
                // instead of the "86" fallback.
                dataBean = new AreaCodeBean.DataBean();
                dataBean.setArea_code(addressData.getArea_code());



            }
        }

        // Loads labels asynchronously; the result arrives in onGetLabelSuccess, which builds the
        // tag views and preselects one.
        getP().getAddressLabel( "address");

        //初始化地区显示
        pro = JSONObject.parseArray(SpGo.common().getChinaCity(), RegionBean.DataBean.class);
        options2Items.add(new ArrayList<String>());

        // The default switch follows is_default, where 0 means not default; with no address passed
        // it starts off.
        if (addressData != null) {
            if (addressData.getIs_default() == 0) {
                vStitch.setChecked(false);
            } else {
                vStitch.setChecked(true);
            }
        } else {
            vStitch.setChecked(false);
        }

        // Parses region.json into a tree of AddressBean nodes, each with a value (parsed as an int
        // id below), a label and children. The picker shows the same tree, so its positions index
        // straight into it.
        addressBeans = new Gson().fromJson(getJsonFromAssets(this), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... positions) {
                selectedIndexes = positions;
                if (positions.length == 4) {
                    province_id = Integer.parseInt(addressBeans.get(positions[0]).getValue());
                    city_id = Integer.parseInt(addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue());
                    district_id = Integer.parseInt(addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getValue());
                    town_id = Integer.parseInt(addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getChildren().get(positions[3]).getValue());
                    etUserRegion.setText(addressBeans.get(positions[0]).getLabel() + " " + addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel() + " " + addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getLabel() + " " + addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getChildren().get(positions[3]).getLabel());

                }else if (positions.length ==3){

                    town_id=0;
                    province_id = Integer.parseInt(addressBeans.get(positions[0]).getValue());
                    city_id = Integer.parseInt(addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue());
                    district_id = Integer.parseInt(addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getValue());
                    etUserRegion.setText(addressBeans.get(positions[0]).getLabel() + " " + addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel() + " " + addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getLabel());

                } else {

                    town_id=0;
                    district_id=0;
                    province_id = Integer.parseInt(addressBeans.get(positions[0]).getValue());
                    city_id = Integer.parseInt(addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue());
                    etUserRegion.setText(addressBeans.get(positions[0]).getLabel() + " " + addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel());
                }

            }
        });
    }

    /**
     * Keeps the server labels in bean so click positions can be mapped back to ids, and rebuilds
     * tagList from their names in the same order.
     */
    private void settingTags(final LabelBean bean) {
        this.bean = bean;
        tagList = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            tagList.add(bean.getData().get(i).getName());
        }
        labels.setLabels(tagList, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Server tags are looked up by position; a tag typed by the user has no id and
                // is sent by its name, and TAG_END picks nothing.
                if (position < bean.getData().size()) {
                    label_id = bean.getData().get(position).getId() + "";
                    label_name = bean.getData().get(position).getName();
                } else if (!TAG_END.equals(data)) {
                    label_id = "";
                    label_name = data.toString();
                }
            }
        });

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                Log.i("", "");
            }
        });
        // The watcher only switches tvOk's background and isCanAddTag; an empty field shows the
        // grey background and blocks adding.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    tvOk.setBackgroundResource(R.drawable.bg_right_r12_5_gray);
                    isCanAddTag = false;
                } else {
                    tvOk.setBackgroundResource(R.drawable.bg_right_r12_5_main);
                    isCanAddTag = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("", "");

            }
        });
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    /**
     * With isSave true the sentinel is removed and the input row is shown for typing a new tag.
     * Otherwise the row is hidden and the sentinel is appended again if it is not already last,
     * then position is selected again because setLabels rebuilds the views. The method reads the
     * last element, so tagList must not be empty.
     */
    private void removeJiaHaoUi(int position, boolean isSave) {
        if (isSave) {
            tagList.remove(TAG_END);
            labels.setLabels(tagList);
            llTagAdd.setVisibility(View.VISIBLE);
        } else {
            llTagAdd.setVisibility(View.GONE);
            if (!tagList.get(tagList.size() - 1).equals(TAG_END)) {
                tagList.add(TAG_END);
                labels.setLabels(tagList);
                labels.setSelects(new int[]{position});
            }
        }
    }

    /**
     * The area-code layouts and text all open the same dialog; both btn_main and the top-right
     * text save.
     */
    @OnClick({R.id.area_code_layout, R.id.phone_code_layout, R.id.tv_area_code, R.id.ll_top_back, R.id.tv_ok, R.id.tv_top_right, R.id.btn_main, R.id.et_user_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_code_layout:
            case R.id.phone_code_layout:
            case R.id.tv_area_code:
                SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                selectAreaCodeDialog.show();
                // The listener is set after show(). The chosen item replaces dataBean, so saveData
                // sends its area code.
                selectAreaCodeDialog.setOnViewClickListener(new SelectAreaCodeDialog.OnSureClickListener() {
                    @Override
                    public void onSure(AreaCodeBean.DataBean dataBean) {
                        EditAddressActivity.this.dataBean = dataBean;
                        et_areacode.setText(dataBean.getArea() + " " + dataBean.getArea_code());
                        tv_area_code.setText("+" + dataBean.getArea_code());
                    }
                });
                break;
            case R.id.btn_main:
                saveData();
                break;
            case R.id.et_user_region:
                // Passing selectedIndexes reopens the picker on the last choice; it is null before
                // the first pick.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
            // When dialog is 1 the screen closes at once; otherwise the save prompt appears while
            // isChange is true.
            case R.id.ll_top_back:
                if(dialog ==1){
                    finish();
                }else{
                    if (isChange) {
                        showSavaDialog();
                    } else {
                        finishAc();
                    }
                }


                break;
            case R.id.tv_ok:
                // Appends the typed text followed by the sentinel, then selects the new tag, which
                // sits just before the sentinel. With three server tags the list becomes a, b, c,
                // typed, sentinel, so index 5 − 2 = 3 is selected.
                if (isCanAddTag) {
                    tagList.add(etInput.getText().toString());
                    tagList.add(TAG_END);
                    labels.setLabels(tagList);
                    labels.setSelects(new int[]{tagList.size() - 2});
                    closeInput();
                }
                break;
            case R.id.tv_top_right:
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the text also runs the watcher, which sets isCanAddTag back to false, then the
     * input row is hidden.
     */
    private void closeInput() {
        etInput.setText("");
        llTagAdd.setVisibility(View.GONE);
    }

    /**
     * Checks name, phone, detail address and region in that order and stops at the first empty one
     * with its own toast. Only the region text is trimmed, so a name made only of spaces still
     * passes.
     */
    private void saveData() {
        int is_default = vStitch.isChecked() ? 1 : 0;

        if (etUserName.getText().toString().equals("")) {
            toast(getResources().getString(R.string.title84));
            return;
        }

        if (etUserPhone.getText().toString().equals("")) {
            toast(getResources().getString(R.string.title85));
            return;
        }

        if (etUserAddress.getText().toString().equals("")) {
            toast(getResources().getString(R.string.title86));
            return;
        }


        if (StringUtils.isEmpty(etUserRegion.getText().toString().trim())) {
            toast(getResources().getString(R.string.title87));
            return;
        }

        String consignee = etUserName.getText().toString();
        // Uses the area code chosen in the dialog or carried over from edit mode, else "86".
        String area_code = (dataBean != null) ? dataBean.getArea_code() : "86";
        String mobile = etUserPhone.getText().toString();

        // isAdd picks the call. The edit call also needs addressData's id, so it depends on the
        // address passed in at launch.
        if (isAdd) {
            addAddress(consignee, area_code, mobile, is_default, country_id, province_id, city_id, district_id, etUserAddress.getText().toString(), label_name, label_id+"", town_id);
        } else {
            editAddress(consignee, area_code, mobile, is_default, country_id, province_id, city_id, district_id, etUserAddress.getText().toString(), label_name, label_id + "",town_id, addressData.getId());
        }


    }

    private void editAddress(String consignee, String area_code, String mobile, int is_default, int country_id, int province_id, int city_id, int district_id, String address, String label_name, String label_id,int town_id, int address_id) {
        // The callback parses the raw body. Status 200 returns result code 1000 with an int flag 1
        // and closes; any other status shows the server's msg. A body that is not JSON or lacks
        // status is caught, and nothing is shown.
        HttpUtil.editAddress(consignee, area_code, mobile, is_default, country_id, province_id, city_id, district_id, address, label_name, label_id,town_id, address_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        Intent intent = getIntent();
                        intent.putExtra("flag", 1);
                        setResult(1000, intent);
                        finish();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void addAddress(String consignee, String area_code, String mobile, int is_default, int country_id, int province_id, int city_id, int district_id, String address, String label_name, String label_id, int town_id) {
        // Same handling as editAddress, plus a success toast before closing.
        HttpUtil.addAddress(consignee, area_code, mobile, is_default, country_id, province_id, city_id, district_id, address, label_name, label_id, town_id,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        toast("添加地址成功");
                        Intent intent = getIntent();
                        intent.putExtra("flag", 1);
                        setResult(1000, intent);
                        finish();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(dialog ==1){
            finish();
        }else{
            if (isChange) {
                showSavaDialog();
            } else {
                super.onBackPressed();
            }
        }


    }

    /**
     * The first listener leaves without saving and the second runs saveData, which keeps the
     * screen open if a check fails.
     */
    private void showSavaDialog() {
        LinDialog.showDialog2(this, getResources().getString(R.string.title12), v -> finishAc(), v -> saveData());
    }

    @Override
    public void onGetAddressListSuccess(AddressListBean list) {
    }

    @Override
    public void onGetLabelSuccess(LabelBean bean) {
        settingTags(bean);
        int a = 0;
        for(int i=0;i<bean.getData().size();i++){
            if (addressData != null && addressData.getLabel_name().equals(bean.getData().get(i).getName())){
             label_id = bean.getData().get(i).getId()+"";
             label_name = addressData.getLabel_name();
             a = i;
            }
        }
        // In add mode the first server label is the default, so the data list must not be empty
        // here.
        if(addressData == null){
            label_name = bean.getData().get(0).getName();
            label_id = bean.getData().get(0).getId()+"";
        }
        labels.setSelects(new int[]{a});

    }

    @Override
    public void onAddAddress(SimpleBean bean) {
        if(bean.getStatus() == 200){
            Intent intent = getIntent();
            intent.putExtra("flag", 1);
            setResult(1000, intent);
            finish();
        }
    }

    @Override
    public void onEditAddress(SimpleBean bean) {
        if(bean.getStatus()==200){
            finish();
        }
    }

    /**
     * Joins region.json line by line without line breaks, which JSON allows. On an IOException the
     * trace is printed and whatever was read so far, possibly nothing, is returned.
     */
    public static String getJsonFromAssets(Context context) {
        StringBuilder jsonBuilder = new StringBuilder();
        try {
            AssetManager manager = context.getAssets();
            //读取assets下的region.json文件，并保存至BufferedReader中
            BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open("region.json")));
            //将数据逐行读出
            String line = null;
            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonBuilder.toString();
    }
}
