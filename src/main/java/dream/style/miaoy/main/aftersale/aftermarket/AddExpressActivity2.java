/*
 * Screen where the user records how a returned item is being shipped back. It shows the product
 * from the "returnBean" intent extra and fetches the carrier list through ReturnPresenter. The
 * user picks a carrier in a bottom dialog, types a tracking number and a note, and attaches
 * compressed photos. The photo grid shows datas, which is rebuilt as original_datas, then
 * add_datas, then one empty string for the tile that opens the picker. Submitting first uploads
 * any new photos and fills urls, then addReason passes the carrier id, tracking number, note, URLs
 * and return id to the presenter, and onAddSuccess closes the screen. The carrier dialog exists
 * only after onGetSuccess has received a non-empty list.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import dream.style.miaoy.bean.ReturnOrderDetailBean;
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

public class AddExpressActivity2 extends BaseActivity implements ReturnContract.ReturnView {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.price)
    TextView price;
    int reason_id = 0;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.btn_main)
    TextView btn_main;
    String flag;

    ReturnOrderDetailBean.DataBean returnBean;
    ReturnOrderDetailBean.DataBean.OrderProductBean orderProductBean;

    @BindView(R.id.header)
    SimpleHeader header;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * original_datas and add_datas are the photo sources and datas is what the grid shows. In this
     * class original_datas only ever loses entries, and new picks go into add_datas.
     */
    private List<String> original_datas = new ArrayList<>();
    private List<String> add_datas = new ArrayList<>();
    private List<String> datas = new ArrayList<>();

    @Inject
    ReturnPresenter mPresenter;
    @BindView(R.id.et_express_num)
    EditText etExpressNum;

    LoadingDialog loadingDialog;
    /**
     * Remote URLs of uploaded photos. It stays empty when no new photo was added, so addReason
     * then sends an empty array.
     */
    List<String> urls = new ArrayList<>();
    IWanFeedBackAdapter adapter;
    @BindView(R.id.tv_express)
    TextView tvExpress;

    /**
     * Replaced by onGetSuccess. Each entry's selected flag marks the highlighted row in the
     * carrier dialog.
     */
    private List<ExpressListBean> expressListBeans = new ArrayList<>();
    private TDialog mDialog;
    /**
     * An empty expressName blocks submission, and expressId is the value addExpress receives.
     */
    private String expressName;
    private int expressId;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Builds a sub-component bound to this screen through ReturnModule and injects mPresenter,
     * which initData uses straight away to request the carriers.
     */
    @Override
    public void setUpActivityComponent() {
        MyApp.get(this).getAppComponent()
                .addSub(new ReturnModule(this))
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        header.setCenterText("退款退货");
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddExpressActivity2.this.finish();
            }
        });
        // Without a return record the method stops before anything else is set up. No carriers are
        // requested, and onViewClick ignores every tap because orderProductBean stays null.
        returnBean = getIntent().getParcelableExtra("returnBean");
        if (null == returnBean && returnBean == null) {
            return;
        }
        orderProductBean = returnBean.getOrder_product();

        Glide.with(getApplicationContext()).load(orderProductBean.getProduct_image()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(image);
        name.setText(orderProductBean.getProduct_name());
        number.setText("" + orderProductBean.getNum());
        price.setText("¥" + orderProductBean.getPay_price());
        flag = getIntent().getStringExtra("flag");


        // Four photos per row. The tap and delete handlers below index into datas, so its order
        // must match what the adapter shows.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        adapter = new IWanFeedBackAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing empty entry opens the picker, after a camera permission check.
                // For [a, b, ""] the size is 3, so only position 2 reacts.
                if (position == datas.size() - 1) {
                    checkPer();
                }
            }
        });
        adapter.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int position) {

                // The path is dropped from datas and from whichever source list holds it. That way
                // the next rebuild in onActivityResult does not bring it back, and uploadImage
                // does not send it.
                String path = datas.get(position);
                datas.remove(position);
                for (int i = 0; i < original_datas.size(); i++) {
                    if (path.equals(original_datas.get(i))) {
                        original_datas.remove(i);
                    }
                }
                for (int i = 0; i < add_datas.size(); i++) {
                    if (path.equals(add_datas.get(i))) {
                        add_datas.remove(i);
                    }
                }
                adapter.setNewData(datas);
            }
        });

        btn_main.setText(getResources().getString(R.string.determine));
        // The grid starts with only the add tile.
        datas = new ArrayList<>();
        datas.add("");
        adapter.setNewData(datas);
        // The reply arrives asynchronously in onGetSuccess, which builds the carrier dialog.
        mPresenter.getExpressList();
    }

    /**
     * Bottom sheet at full screen width and half screen height listing the carriers. It captures
     * the current expressListBeans, so it is rebuilt each time onGetSuccess receives a non-empty
     * list.
     */
    private void initDialog() {
        mDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_express)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.5f)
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
                                // Picking a row stores and shows the carrier at once, then marks
                                // only that row selected and redraws the list.
                                ExpressListBean bean = expressListBeans.get(position);
                                expressName = bean.getName();
                                expressId = bean.getId();
                                tvExpress.setText(expressName);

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
                        // Taps that come too soon after the previous one are dropped.
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.iv_btn:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // Confirming without a pick falls back to the first carrier, which
                                // is the row onGetSuccess preselected. Index 0 exists because the
                                // dialog is only built for a non-empty list.
                                if (StringUtils.isEmpty(expressName)) {
                                    expressName = expressListBeans.get(0).getName();
                                    expressId = expressListBeans.get(0).getId();
                                    tvExpress.setText(expressName);
                                }
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .create();
    }

    /**
     * Both the submit button and the carrier row arrive here. Nothing happens until initData has
     * loaded a return record.
     */
    @OnClick({R.id.btn_main, R.id.tv_express})
    public void onViewClick(View v) {
        if (null == orderProductBean) {
            return;
        }
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_main:
                // The carrier is checked before the tracking number. The number check looks at the
                // raw text, while addReason sends the trimmed text.
                if (StringUtils.isEmpty(expressName)) {
                    toast("请选择物流公司名称");
                    return;
                }
                if (etExpressNum.getText().toString().equals("")) {
                    toast("请填写您的快递单号");
                    return;
                }
                // New photos are uploaded first behind a loading dialog, and uploadImage calls
                // addReason when the URLs come back. Otherwise the return is submitted at once
                // with whatever urls holds.
                if (add_datas.size() > 0) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setLoadingText("请等待");
                    loadingDialog.show();
                    uploadImage();
                } else {
                    addReason();
                }
                break;
            case R.id.tv_express:
                // expressListBeans only becomes non-empty in onGetSuccess, which then builds
                // mDialog, so this check also keeps mDialog from being used before it exists.
                if (expressListBeans.size() > 0) {
                    mDialog.show();
                }
                break;
        }

    }

    /**
     * All new local photos go in one multipart request under the image[] field. Only add_datas is
     * sent, not original_datas.
     */
    private void uploadImage() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < add_datas.size(); i++) {
            files.add(new File(add_datas.get(i)));
        }
        net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
            @Override
            protected void handle(String e) {
                // On failure the loading dialog is closed before the default handling, so it does
                // not stay on screen.
                loadingDialog.close();
                super.handle(e);
            }

            @Override
            public void back(Object result) {
                // The URLs replace urls in the order the response lists them, and then the return
                // is submitted. Two uploaded photos give a two-element array.
                if (result instanceof List) {
                    List<ImageFileBean.DataBean> list = (List<ImageFileBean.DataBean>) result;
                    urls = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        urls.add(list.get(i).getUrl());
                    }
                    addReason();
                }
            }
        });
    }

    private void addReason() {
        // the loading dialog only exists when images were uploaded first
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        // Sizing the array to urls lets toArray fill it exactly. The return id is sent as a
        // string.
        String[] strings = new String[urls.size()];
        mPresenter.addExpress(expressId, etExpressNum.getText().toString().trim(), et_reason.getText().toString().trim(), urls.toArray(strings), returnBean.getId() + "");
    }

    private void addImage() {
        // Caps new photos at nine: once add_datas holds 9 paths the picker does not open. Each
        // trip returns one image, from the gallery or the camera, under request code 1.
        if (add_datas.size() == 9) {
            toast("图片最多上传9张");
            return;
        }
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true) //选择照片时，是否显示拍照
                .captureStrategy(new CaptureStrategy(true, "dream.style.miaoy.fileprovider"))
                .maxSelectable(1)//图片选择的最多数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new Glide4Engine())
                .originalEnable(true)//显示原图
                .maxOriginalSize(9)//照片的最大值
                .autoHideToolbarOnSingleTap(true)//单击时是否隐藏工具栏
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches addImage, and a null Intent means the picker was left without a
        // choice. Only the first chosen item is used; it is resolved to a file path and compressed
        // with default Tiny options.
        if (requestCode == 1 && data != null) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            String compressedPath = FileUtil.getRealFilePath(this, Matisse.obtainResult(data).get(0));
            Tiny.getInstance().source(compressedPath).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    //return the compressed file path
                    if (isSuccess) {
                        // The grid list is rebuilt from both sources plus the add tile. With
                        // add_datas [a] and a new b, datas becomes [a, b, ""].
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
                        // A failed compression is only logged, so the photo is not added.
                        Log.e("1", "1");
                    }
                }
            });

        }
    }

    /**
     * The picker opens only when every requested permission is granted. A permanent refusal sends
     * the user to the app's settings, and any other refusal is just logged.
     */
    private void checkPer() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            addImage();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            XXPermissions.gotoPermissionSettings(AddExpressActivity2.this);
                        } else {
                            LogUtils.d("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Called by the presenter after addExpress succeeds. It shows the success text and closes the
     * screen.
     */
    @Override
    public void onAddSuccess() {
        toast(getResources().getString(R.string.return_success));
        finish();
    }

    /**
     * Stores the carriers, preselects the first to match the confirm fallback, and builds the
     * dialog. An empty list leaves mDialog unbuilt, so taps on the carrier row do nothing.
     */
    @Override
    public void onGetSuccess(List<ExpressListBean> expressListBeans) {
        this.expressListBeans = expressListBeans;
        if (expressListBeans.size() > 0) {
            this.expressListBeans.get(0).setSelected(true);
            initDialog();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_express;
    }
}
