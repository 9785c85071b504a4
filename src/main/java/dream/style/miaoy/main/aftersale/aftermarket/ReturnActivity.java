/*
 * Shows one ordered product passed in the launching intent and lets the user apply for a return
 * (flag "1") or a refund by choosing a quantity, a reason from a dialog, a written description and
 * photos. Photos live in three lists: original_datas holds server URLs from an application being
 * edited, add_datas holds compressed local files picked in this session, and datas is what the
 * grid shows, always ending with an empty-string add slot. On submit the input is validated, and
 * any new local photos are uploaded first. The upload callback fills urls and then calls
 * ReturnReason, which creates a new application when the intent has no "return_id" and updates the
 * existing one otherwise. A successful response sets result 1000 with flag "1" and finishes.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.ImageFileBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.IWanFeedBackAdapter;
import dream.style.miaoy.bean.AddReturnBean;
import dream.style.miaoy.bean.AddReturnReasonBean;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.ReturnUpdateDetailBean;
import dream.style.miaoy.dialog.ReturnedGoodsReasonDialog;
import dream.style.miaoy.event.AfterSaleApplyEvent;
import dream.style.miaoy.event.AfterSaleEvent;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.view.AmountView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 申请退货退款界面
 *
 */
public class ReturnActivity extends BaseActivity {

    /**
     * 返回
     */
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;

    /**
     * 标题
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * 图片
     */
    @BindView(R.id.image)
    ImageView image;
    /**
     * 名称
     */
    @BindView(R.id.name)
    TextView name;

    /**
     * 数量
     */
    @BindView(R.id.number)
    TextView number;

    /**
     * 价格
     */
    @BindView(R.id.price)
    TextView price;

    /**
     * Quantity selector. initData caps it at the ordered quantity, and its current value is sent
     * as return_num by both submit paths.
     */
    @BindView(R.id.num_change)
    AmountView num_change;

    @BindView(R.id.tv_number_title)
    TextView tv_number_title;

    /**
     * Shows the name of the reason picked in ReturnedGoodsReasonDialog; set together with
     * reason_id.
     */
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    /**
     * 退货理由
     */
    @BindView(R.id.et_reason)
    EditText et_reason;

    /**
     * Character counter for et_reason in the form "n/200".
     */
    @BindView(R.id.tv_change_number)
    TextView tv_change_number;

    @BindView(R.id.btn_main)
    TextView btn_main;

    /**
     * Last accepted description text, always under 200 characters. It is restored when the input
     * reaches 200: typing a 200th character gives length 200, which fails the "< 200" test, so the
     * field is reset to the previous 199-character text.
     */
    String comment = "";

    /**
     * Taken from the intent and dereferenced without a null check, so the extra must be present.
     * "1" maps to return_product and "2" to return_money. Any other value shows the refund titles
     * but sends a null return_type.
     */
    String flag;

    /**
     * Photo URLs already stored on the application being edited. updateReason resends them after
     * the new uploads.
     */
    private List<String> original_datas = new ArrayList<>();
    /**
     * Local file paths of photos compressed in onActivityResult. They are uploaded only when
     * submit finds this list non-empty.
     */
    private List<String> add_datas = new ArrayList<>();

    /**
     * Grid adapter. Its data is always replaced with datas via setNewData after each change.
     */
    IWanFeedBackAdapter adapter;

    /**
     * Product from the intent. initData dereferences it at once, so the extra is required.
     */
    OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean;
    /**
     * Created only on the upload path, so it stays null when no new photos were added.
     */
    LoadingDialog loadingDialog;

    /**
     * 0 means no reason chosen yet, and submit refuses to proceed while it stays 0.
     */
    int reason_id = 0;
    /**
     * Grid items in order: original photos, then added photos, then one "" entry that acts as the
     * add button.
     */
    List<String> datas = new ArrayList<>();
    /**
     * Server URLs of the uploaded images. These are sent as photo_arr, and updateReason sends
     * them followed by the original photos.
     */
    List<String> urls = new ArrayList<>();

    /**
     * Non-null only when editing an existing application. It drives the prefill branch at the end
     * of initData.
     */
    ReturnUpdateDetailBean updateDetailBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_return;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        updateDetailBean = (ReturnUpdateDetailBean) getIntent().getSerializableExtra("returnOrderDetailBean");

        orderProductBean = (OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean) getIntent().getSerializableExtra("orderProductBean");

        Glide.with(getApplicationContext())
                .load(orderProductBean.getProduct_image())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_logo_launcher))
                .into(image);

        name.setText(orderProductBean.getProduct_name());
        number.setText(orderProductBean.getNum() + "");

        price.setText("¥" + orderProductBean.getItem_price() + "");

        flag = getIntent().getStringExtra("flag");

        // Chooses only the texts here; the request value of return_type is chosen separately in
        // addReason and updateReason.
        if (flag.equals("1")) {
            tvTopTitle.setText("退货");
            tv_number_title.setText("退货数量");
        } else {
            tvTopTitle.setText("退款");
            tv_number_title.setText("退款数量");
        }
        // Limits the selectable amount to the quantity that was ordered.
        num_change.setGoods_storage(orderProductBean.getNum());

        RecyclerView recyclerview = findViewById(R.id.recyclerview);

        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        adapter = new IWanFeedBackAdapter();
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing empty slot starts the permission check and picker; tapping a
                // photo does nothing here.
                if (position == datas.size() - 1) {
                    checkPer();
                }
            }
        });

        // Delete callback. The path is removed from datas and from whichever of original_datas or
        // add_datas contains the same string, so a removed photo is neither uploaded nor resent on
        // update.
        adapter.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int position) {
                //先移除需要删除的item，然后更新数据
                String url = datas.get(position);
                datas.remove(position);

                for (int i = 0; i < original_datas.size(); i++) {

                    if (url.equals(original_datas.get(i))) {
                        original_datas.remove(i);
                    }

                }
                for (int i = 0; i < add_datas.size(); i++) {
                    if (url.equals(add_datas.get(i))) {
                        add_datas.remove(i);
                    }
                }
                adapter.setNewData(datas);
            }
        });

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Limits the description to 199 characters by rejecting the change rather than
                // trimming it.
                if (editable.toString().length() < 200) {

                    comment = editable.toString();
                    tv_change_number.setText(editable.toString().length() + "/200");
                } else {
                    et_reason.setText(comment);
                    tv_change_number.setText(comment.length() + "/200");

                    et_reason.setSelection(comment.length());
                }

            }
        });
        btn_main.setText(getResources().getString(R.string.determine));

        // Edit mode prefills quantity, reason id and description, and copies the stored photos
        // into both original_datas and datas. Restoring reason_id lets submit pass the reason
        // check without reopening the dialog.
        if (updateDetailBean != null) {
            num_change.setCurrentGoodsNum(updateDetailBean.getData().getReturn_num());
            reason_id = updateDetailBean.getData().getReturn_reason_id();

            et_reason.setText(updateDetailBean.getData().getDescription());
            datas = new ArrayList<>();
            for (int i = 0; i < updateDetailBean.getData().getPhoto_arr().size(); i++
                    ) {
                original_datas.add(updateDetailBean.getData().getPhoto_arr().get(i));

                datas.add(updateDetailBean.getData().getPhoto_arr().get(i));
            }
            // Appends the add slot after the existing photos.
            datas.add("");
            adapter.setNewData(datas);
        } else {
            // A new application starts at quantity 1 with only the add slot in the grid.
            num_change.setCurrentGoodsNum(1);
            datas = new ArrayList<>();
            datas.add("");
            adapter.setNewData(datas);
        }

    }

    @OnClick({R.id.ll_top_back, R.id.return_reason_layout, R.id.btn_main})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                this.finish();
                break;
            case R.id.btn_main:
                // Checks run in order: reason chosen, description non-empty, description at most
                // 500 characters.
                if (reason_id == 0) {
                    toast("请选择申请原因");
                } else {
                    if (et_reason.getText().toString().equals("")) {
                        toast("请输入具体原因");
                    } else if (et_reason.getText().toString().length() > 500) {
                        toast("具体原因不能大于500");

                    } else {
                        // With new local photos, submit waits for the upload, which then calls
                        // ReturnReason. Without them, it submits at once with urls as it is.
                        if (add_datas.size() > 0) {
                            loadingDialog = new LoadingDialog(this);
                            loadingDialog.setLoadingText("请等待");
                            loadingDialog.show();
                            uploadImage();
                        } else {
                            ReturnReason();
                        }

                    }
                }
                break;
            case R.id.return_reason_layout:
                // The dialog receives flag. Its callback may return null, which leaves reason_id
                // unchanged.
                ReturnedGoodsReasonDialog returnedGoodsReasonDialog = new ReturnedGoodsReasonDialog(getSupportFragmentManager(), flag);
                returnedGoodsReasonDialog.show();
                returnedGoodsReasonDialog.setOnViewClickListener(new ReturnedGoodsReasonDialog.OnViewClickListener() {
                    @Override
                    public void onSumbit(LabelBean.DataBean dataBean) {
                        if (dataBean == null) {
                            toast("请选择申请原因");
                        } else {
                            tv_reason.setText(dataBean.getName());
                            reason_id = dataBean.getId();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Turns every path in add_datas into a File and sends them together under the field name
     * "image[]". The parsed response arrives in back() as a list of ImageFileBean.DataBean. The
     * submission continues only when the result is a List.
     */
    private void uploadImage() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < add_datas.size(); i++) {
            File file = new File(add_datas.get(i));
            files.add(file);
        }


        this.net().file(
                My.net.img_file,
                ImageFileBean.class,
                NetGo.Param.apply().files("image[]", files),
                new NetGo.Listener() {
                    @Override
                    public void back(Object bean) {
                        if (bean instanceof List<?>) {
                            List<ImageFileBean.DataBean> dataBeanList = (List<ImageFileBean.DataBean>) bean;

                            // urls is replaced rather than appended to, so it holds only this
                            // upload's URLs, in response order.
                            urls = new ArrayList<>();
                            for (ImageFileBean.DataBean imgFileBean : dataBeanList) {

                                urls.add(imgFileBean.getUrl());

                            }
                            ReturnReason();
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        // The message path of the listener closes the waiting dialog; success
                        // closes it later in addReason.
                        loadingDialog.close();
                    }
                }
        );
    }


    /**
     * Absence of the "return_id" extra selects create; its presence selects update. AfterSaleEvent
     * is posted right after addReason starts its request, without waiting for the response.
     */
    private void ReturnReason() {

        if (getIntent().getStringExtra("return_id") == null) {
            addReason();
            EventBus.getDefault().post(new AfterSaleEvent());
        } else {
            updateReason();
        }


    }

    /**
     * Sends the edited application with the id from "return_id". Status 200 returns result 1000
     * with flag "1" and finishes; any other status shows the server's msg. Parsing exceptions are
     * caught and dropped without feedback.
     */
    private void updateReason() {

        // New uploads come first, then kept originals. For example, urls [u1] and original_datas
        // [o1, o2] give [u1, o1, o2].
        List<String> photo_arr = new ArrayList<>(urls);
        photo_arr.addAll(original_datas);

        String json;

        String return_type = null;
        if (flag.equals("1")) {
            return_type = "return_product";
        } else if (flag.equals("2")) {
            return_type = "return_money";
        }

        AddReturnReasonBean addReasonBean = new AddReturnReasonBean();
        addReasonBean.setDescription(et_reason.getText().toString());
        addReasonBean.setReturn_type(return_type);
        addReasonBean.setId(getIntent().getStringExtra("return_id"));
        addReasonBean.setPhoto_arr(photo_arr);
        // Quantity and reason id are sent as strings.
        addReasonBean.setReturn_num(num_change.getCurrentGoodsNum() + "");
        addReasonBean.setReturn_reason_id(reason_id + "");

        Gson gson = new Gson();
        json = gson.toJson(addReasonBean);
        HttpUtil.returnUpdate(json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        // The launching intent is reused as the result data, with flag overwritten
                        // to "1".
                        Intent intent = getIntent();
                        intent.putExtra("flag", "1");
                        ReturnActivity.this.setResult(1000, intent);
                        ReturnActivity.this.finish();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Creates a new application for the order product, sending only the newly uploaded URLs as
     * photo_arr.
     */
    private void addReason() {
        String return_type = null;
        if (flag.equals("1")) {
            return_type = "return_product";
        } else if (flag.equals("2")) {
            return_type = "return_money";
        }

        AddReturnBean addReturnBean = new AddReturnBean();
        addReturnBean.setDescription(et_reason.getText().toString());
        addReturnBean.setOrder_product_id(orderProductBean.getId() + "");
        addReturnBean.setReturn_num(num_change.getCurrentGoodsNum() + "");
        addReturnBean.setReturn_reason_id(reason_id + "");
        addReturnBean.setPhoto_arr(urls);
        addReturnBean.setReturn_type(return_type);

        // Null when submit skipped the upload, because the dialog is created only on that path.
        if (loadingDialog != null) {
            loadingDialog.close();
        }

        String json;
        Gson gson = new Gson();
        json = gson.toJson(addReturnBean);

        HttpUtil.addReturn(json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == 200) {
                        //通知订单刷新
                        EventBus.getDefault().post(new AfterSaleApplyEvent());
                        toast(getResources().getString(R.string.return_success));
                        Intent intent = getIntent();
                        intent.putExtra("flag", "1");

                        ReturnActivity.this.setResult(1000, intent);

                        ReturnActivity.this.finish();


                    } else {
                        toast(jsonObject.getString("msg"));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens the Matisse picker for a single image, with camera capture through the app's file
     * provider. Request code 1 routes the result to onActivityResult.
     */
    private void addImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "dream.style.miaoy.fileprovider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only picker results that carry data. Only the first selected URI is used, which
        // matches maxSelectable(1).
        if (requestCode == 1 && data != null) {
            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();

            String filePath = FileUtil.getRealFilePath(this,
                    Matisse.obtainResult(data).get(0));
            // Compresses with default Tiny options; the callback receives the path of the
            // compressed file.
            Tiny.getInstance().source(filePath).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {

                    if (isSuccess) {
                        // Rebuilds datas from scratch as originals + added + "" so that the add
                        // slot stays last.
                        add_datas.add(outfile);
                        datas.clear();
                        for (int i = 0; i < original_datas.size(); i++) {

                            datas.add(original_datas.get(i));
                        }
                        for (int i = 0; i < add_datas.size(); i++) {

                            datas.add(add_datas.get(i));
                        }
                        datas.add("");
                        adapter.setNewData(datas);
                    } else {
                        // On compression failure the photo is dropped and only a log line is
                        // written.
                        Log.e("1", "1");
                    }
                }
            });

        }
    }

    /**
     * Asks for CAMERA permission before opening the picker, and the picker opens only when every
     * requested permission is granted. When the denial is reported as quick, the user is sent to
     * the app's permission settings; otherwise it is only logged.
     */
    private void checkPer() {

        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            addImage();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(ReturnActivity.this);
                        } else {
                            LogUtils.d("获取权限失败");
                        }
                    }
                });

    }
}
