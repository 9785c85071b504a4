/*
 * Lets the user add return shipping details to an after-sale return by showing the returned
 * product, offering a courier picker in a bottom dialog, and taking a tracking number, a reason
 * and photos before submitting through the injected presenter. The return item arrives as a
 * parcelable intent extra, and without it setup stops early and submit does nothing. The courier
 * list is fetched at start and the dialog is built only once a non-empty list arrives. On submit,
 * newly picked images are uploaded first and their returned URLs are passed on; with no new images
 * the presenter is called directly.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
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
import dream.style.miaoy.adapter.DialogExpressAdapter;
import dream.style.miaoy.adapter.IWanFeedBackAdapter;
import dream.style.miaoy.bean.ExpressListBean;
import dream.style.miaoy.bean.ReturnListBean;
import dream.style.miaoy.constract.ReturnContract;
import dream.style.miaoy.main.MyApp;
import dream.style.miaoy.module.ReturnModule;
import dream.style.miaoy.presenter.ReturnPresenter;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.view.SimpleHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the view the return presenter calls back: onGetSuccess delivers the courier list and
 * onAddSuccess ends the screen after a successful submit.
 */
public class AddExpressActivity extends BaseActivity implements ReturnContract.ReturnView {
    @BindView(R.id.header)
    SimpleHeader header;
    @BindView(R.id.btn_main)
    TextView btn_main;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_express_num)
    EditText etExpressNum;
    int reason_id = 0;
    IWanFeedBackAdapter adapter;
    /**
     * The grid's backing list, datas, holds original_datas entries, then add_datas entries, then
     * one empty string that stands for the add-image cell; add_datas holds compressed local file
     * paths and is the only list that gets uploaded.
     */
    private List<String> original_datas = new ArrayList<>();
    private List<String> add_datas = new ArrayList<>();
    private List<String> datas = new ArrayList<>();
    @BindView(R.id.number)
    TextView number;
    @Inject
    ReturnPresenter mPresenter;
    /**
     * Courier id and name are set by a tap in the dialog or defaulted on confirm; an empty name
     * blocks submit.
     */
    private int expressId;
    private String expressName;
    String flag;
    LoadingDialog loadingDialog;
    ReturnListBean.DataBean.ListBean returnListBean;
    ReturnListBean.DataBean.ListBean.OrderProductBean orderProductBean;
    /**
     * Filled with URLs from the upload reply; it starts empty, so a submit with no new images
     * sends an empty array.
     */
    List<String> urls = new ArrayList<>();
    private List<ExpressListBean> expressListBeans = new ArrayList<>();
    private TDialog mDialog;

    @Override
    public void setUpActivityComponent() {
        // Builds the subcomponent with a ReturnModule bound to this view and injects mPresenter.
        MyApp.get(this).getAppComponent().addSub(new ReturnModule(this)).inject(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_express;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        header.setCenterText("退款退货");
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddExpressActivity.this.finish();
            }
        });
        // With no return item, the grid, adapter and courier fetch are never set up, and
        // orderProductBean stays null so onViewClick ignores every tap.
        returnListBean = getIntent().getParcelableExtra("returnListBean");
        if (returnListBean == null) {
            return;
        }
        orderProductBean = returnListBean.getOrder_product();
        Glide.with(getApplicationContext())
                .load(orderProductBean.getProduct_image())
                .apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher))
                .into(image);
        name.setText(orderProductBean.getProduct_name());
        number.setText(orderProductBean.getNum() + "");
        price.setText("¥" + orderProductBean.getItem_price());
        flag = getIntent().getStringExtra("flag");
        // Four-column grid of picked images plus the add cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        adapter = new IWanFeedBackAdapter();
        recyclerView.setAdapter(adapter);
        // Only the last cell, the empty-string placeholder, starts the permission check and
        // picker; tapping an image cell does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the last cell is the "add image" placeholder
                if (position == datas.size() - 1) {
                    checkPer();
                }
            }
        });

        // Removes the tapped cell from datas by index, then drops entries with the same path from
        // original_datas and add_datas so later rebuilds and uploads no longer include it.
        adapter.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int p) {
                String data = datas.get(p);
                datas.remove(p);
                for (int i = 0; i < original_datas.size(); i++) {
                    if (data.equals(original_datas.get(i))){
                        original_datas.remove(i);
                    }
                }
                for (int i = 0; i < add_datas.size(); i++) {
                    if (data.equals(add_datas.get(i))){
                        add_datas.remove(i);
                    }
                }
                adapter.setNewData(datas);
            }
        });
        btn_main.setText(getResources().getString(R.string.determine));
        // The grid starts with just the placeholder, so index 0 is the add cell until images are
        // added.
        datas = new ArrayList<>();
        datas.add("");
        adapter.setNewData(datas);
        // The result comes back through onGetSuccess, which builds the courier dialog.
        mPresenter.getExpressList();

    }

    /**
     * Builds a full-width, half-height bottom dialog listing expressListBeans; it is only called
     * from onGetSuccess with a non-empty list, so mDialog exists whenever the courier field can
     * open it.
     */
    private void initDialog() {
        mDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_express)
                .setScreenWidthAspect(this, 1f)
                .setScreenHeightAspect(this, .5f)
                .addOnClickListener(R.id.iv_btn, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
                        DialogExpressAdapter adapter = new DialogExpressAdapter(R.layout.item_dlg_express, expressListBeans);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ExpressListBean bean = expressListBeans.get(position);
                                expressName = bean.getName();
                                expressId = bean.getId();
                                tvExpress.setText(expressName);
                                // Keeps a single selection: only the tapped row is flagged, every
                                // other row is cleared, then the list is redrawn.
                                for (int i = 0; i < expressListBeans.size(); i++) {
                                    if (i == position) {
                                        expressListBeans.get(i).setSelected(true);
                                    } else {
                                        expressListBeans.get(i).setSelected(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Fast repeated taps are dropped so one click is not handled twice.
                        if (FastClickUtils.getInstance().isFastClick()) return;
                        switch (view.getId()) {
                            case R.id.iv_btn:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // Confirming without a tap falls back to the first courier, which
                                // onGetSuccess already marked as selected.
                                if (StringUtils.isEmpty(expressName)) {
                                    expressName = expressListBeans.get(0).getName();
                                    expressId = expressListBeans.get(0).getId();
                                    tvExpress.setText(expressName);
                                }
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .create();
    }

    @OnClick({R.id.btn_main, R.id.tv_express})
    public void onViewClick(View view) {
        // Guards against the early return in initData, where no product was loaded.
        if (orderProductBean == null) return;
        if (FastClickUtils.getInstance().isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_main:
                // Submit needs a courier and a non-empty tracking number; the check uses the raw
                // text while the value sent is trimmed.
                if (StringUtils.isEmpty(expressName)) {
                    toast("请选择物流公司名称");
                    return;
                }
                if (etExpressNum.getText().toString().equals("")) {
                    toast("请填写您的快递单号");
                    return;
                }
                //添加原因
                if (add_datas.size() > 0) {
                    // The loading dialog is shown only on the upload path; addReason and the
                    // upload callbacks close it.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setLoadingText("请等待");
                    loadingDialog.show();
                    uploadImage();
                } else {
                    addReason();
                }
                break;
            case R.id.tv_express:
                if (expressListBeans.size() > 0)
                    mDialog.show();
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // Each compressed path in add_datas becomes one file in the image[] multipart field.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < add_datas.size(); i++) {
            files.add(new File(add_datas.get(i)));
        }
        net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply()
                .files("image[]", files), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                // addReason runs only when the reply is a List. Any other reply closes the loading
                // dialog and shows a message; an error reply closes it in handle.
                if (o instanceof List) {
                    // Each uploaded image's URL is copied into urls, replacing any earlier list,
                    // and the submit goes on from here.
                    List<ImageFileBean.DataBean> results = (List<ImageFileBean.DataBean>) o;
                    urls = new ArrayList<>();
                    for (ImageFileBean.DataBean data : results) {
                        urls.add(data.getUrl());
                    }
                    addReason();
                } else {
                    loadingDialog.close();
                    toast("上传失败");
                }
            }

            @Override
            protected void handle(String data) {
                // An error reply closes the loading dialog before the base handling runs, so the
                // spinner does not stay up.
                loadingDialog.close();
                super.handle(data);
            }
        });
    }

    private void addReason() {
        // loadingDialog is null when no upload happened before this call.
        if (loadingDialog != null)
            loadingDialog.close();
        // Converts the uploaded URL list to the array form the presenter expects.
        String[] items = new String[urls.size()];
        urls.toArray(items);
        // Sends courier id, trimmed tracking number, trimmed reason, image URLs and the return
        // record id as a string.
        mPresenter.addExpress(expressId, etExpressNum.getText().toString().trim(), et_reason.getText().toString().trim(), items, returnListBean.getId() + "");

    }

    private void addImage() {
        // Caps new images at nine; the count covers only add_datas, not original_datas.
        if (add_datas.size() == 9) {
            toast("图片最多上传9张");
            return;
        }
        // Opens the picker for a single image, with camera capture through the app's file
        // provider; request code 1 is the one onActivityResult checks.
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
                .maxOriginalSize(9)
                .autoHideToolbarOnSingleTap(true)
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with data are handled, and only the first selected Uri is used,
        // matching the single-selection limit.
        if (requestCode == 1 && data != null) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            List<Uri> select = Matisse.obtainResult(data);
            String path = FileUtil.getRealFilePath(this, select.get(0));
            // The picked file is compressed with default options before it is added to the grid.
            Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // return the compressed file path if success
                    if (isSuccess) {
                        // Rebuilds datas in a fixed order; for example, with no original entries
                        // and two added paths a and b, datas becomes a, b, empty, so index 2 is
                        // the add cell.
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
                        Log.e("1", "1");
                    }
                }
            });
        }
    }


    private void checkPer() {
        // The picker is opened only when every requested permission is granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            addImage();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When the library reports quick on a denial the app settings page is
                        // opened; otherwise the denial is only logged.
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(AddExpressActivity.this);
                        } else {
                            LogUtils.d("获取权限失败");
                        }
                    }
                });
    }

    @Override
    public void onAddSuccess() {
        toast(getResources().getString(R.string.return_success));
        finish();
    }

    @Override
    public void onGetSuccess(List<ExpressListBean> list) {
        // Replaces the list wholesale; with an empty reply no dialog is built, and tapping the
        // courier field does nothing.
        expressListBeans = list;
        if (expressListBeans.size() > 0) {
            expressListBeans.get(0).setSelected(true);
            initDialog();
        }
    }
}
