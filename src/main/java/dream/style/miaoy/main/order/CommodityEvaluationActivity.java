/*
 * Lets the user write a review, with optional pictures, for each product of one order and publish
 * them. initData decodes the order from the "orderBean" extra and builds one
 * CommodityEvaluationProductBean per product not fully returned, then hands them to
 * CommodityEvaluationAdapter. Adding a picture asks for permission, opens a one-image picker,
 * compresses the chosen image and appends it to that product's file, path and display lists.
 * Publishing uploads each product's pictures first, fills them into the adapter's comments, then
 * posts all comments with HttpUtil.CommentOrder. One loading dialog spans the whole sequence.
 */
package dream.style.miaoy.main.order;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CommodityEvaluationAdapter;
import dream.style.miaoy.bean.AddCommentBean;
import dream.style.miaoy.bean.CommodityEvaluationProductBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommodityEvaluationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_top_right)
    TextView tv_top_right;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ArrayList arrayList = new ArrayList();
    CommodityEvaluationAdapter commodityEvaluationAdapter;
    OrderDetailBean.DataBean orderBean;
    LoadingDialog loadingDialog;
    /**
     * Written when a product's add-picture tap arrives and read later in onActivityResult, so the
     * compressed image lands on the product that asked for it.
     */
    int selectProductPosition;// 选择的图片，需要添加到哪个产品的的position

    List<CommodityEvaluationProductBean> datas = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.commodity_evaluation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        String json = getIntent().getStringExtra("orderBean");// 获取 orderBean
        Gson gson = new Gson();
        // The extra must hold the order as JSON; without it Gson yields null and the product loop
        // below throws.
        orderBean = gson.fromJson(json, OrderDetailBean.DataBean.class);// 转为bean对象

        ll_top_back.setOnClickListener(this);
        tv_top_right.setOnClickListener(this);
        tv_top_title.setText(getResources().getString(R.string.evaluation_of_drying_list));
        tv_top_right.setText(getResources().getString(R.string.publish));
        tv_top_right.setVisibility(View.VISIBLE);
        tv_top_right.setTextColor(getResources().getColor(R.color.main_color1));

        arrayList.add("drawable://" + R.drawable.add_pic_icon);// 默认图

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        // 遍历数据
        for(int i = 0; i < orderBean.getProduct_info().size(); i++){
            for(int j = 0; j < orderBean.getProduct_info().get(i).getOrder_product().size(); j++){
                // 如果退货数量== 总数量，就不用评价
                if(orderBean.getProduct_info().get(i).getOrder_product().get(j).getReturn_num() == orderBean.getProduct_info().get(i).getOrder_product().get(j).getNum())continue;
                // 满足需求，往集合中添加数据
                CommodityEvaluationProductBean productBean = new CommodityEvaluationProductBean();
                productBean.setSelectList(new ArrayList<>());
                productBean.setId(orderBean.getProduct_info().get(i).getOrder_product().get(j).getId());
                productBean.setProduct_name(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_name());
                productBean.setItem_price(orderBean.getProduct_info().get(i).getOrder_product().get(j).getItem_price());
                productBean.setNum(orderBean.getProduct_info().get(i).getOrder_product().get(j).getNum());
                productBean.setOrder_id(orderBean.getProduct_info().get(i).getOrder_product().get(j).getOrder_id());
                productBean.setMerchant_id(orderBean.getProduct_info().get(i).getOrder_product().get(j).getMerchant_id());
                productBean.setOverseas_purchase_type(orderBean.getProduct_info().get(i).getOrder_product().get(j).getOverseas_purchase_type());
                productBean.setPay_price(orderBean.getProduct_info().get(i).getOrder_product().get(j).getPay_price());
                productBean.setProduct_id(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_id());
                productBean.setProduct_attr_unique(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_attr_unique());
                productBean.setProduct_image(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_image());
                productBean.setProduct_attr_value(orderBean.getProduct_info().get(i).getOrder_product().get(j).getProduct_attr_value());// 属性类型

                datas.add(productBean);
            }
        }

        // 初始化图片数据
        for(int i = 0; i < datas.size(); i++){
            List<String> list = new ArrayList<>();
            list.add("");
            datas.get(i).setSelectList(list);
        }

        commodityEvaluationAdapter = new CommodityEvaluationAdapter(datas);
        recyclerView.setAdapter(commodityEvaluationAdapter);

        // 监听
        commodityEvaluationAdapter.setOnViewClickListener(new CommodityEvaluationAdapter.OnViewClickListener() {
            @Override
            public void onAddImage(int position) {
                // 点击了添加图片
                // 记录选择的图片，需要添加到哪个产品的的position
                selectProductPosition = position;

                // The picker opens only after permission succeeds; on error nothing happens and no
                // picture is added.
                SuperNet.questPermission(new SuperNet.Result() {
                    @Override
                    protected void onSuccess(Object data) {

                        addImage();

                    }

                    @Override
                    protected void onError(Exception error) {

                    }
                });

            }

            @Override
            public void remove(int productPosition, int imagePosition) {
                // 从list中移除
                datas.get(productPosition).getFiles().remove(imagePosition);
                datas.get(productPosition).getRealList().remove(imagePosition);
                datas.get(productPosition).getSelectList().remove(imagePosition);
                commodityEvaluationAdapter.setNewData(datas);
            }
        });
    }

    int uploadPic = 0;// 已上传完成的产品图片组数
    List<AddCommentBean.CommentBean> commentBeans;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_top_right:
                // 发布
                uploadPic = 0;
                // Picture URLs are later written into commentBeans by product index, so this list
                // must line up with getData().
                commentBeans = commodityEvaluationAdapter.getAddComment();
                // 判断是否有图片
                List<CommodityEvaluationProductBean> list = commodityEvaluationAdapter.getData();

                boolean creatImage = false;
                int count = 0;
                // Counts products that have pictures. With three products where two have files,
                // count is 2, and the second finished upload triggers the comment post.
                for(CommodityEvaluationProductBean item : list){
                    if(item.getFiles().size() > 0){
                        creatImage = true;// 有图片
                        count ++;// 有图片的产品数
                    }
                }

                // loading 框
                loadingDialog =new LoadingDialog(this);
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();

                if(creatImage){
                    // 有图片的话，上传图片信息
                    updateImage(list, count);// 更新图片

                }else{
                    // 没有图片的话，直接更新内容

                    updateCommity();// 更新评论

                }

                break;
        }
    }

    private void updateImage(List<CommodityEvaluationProductBean> list, int count) {
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getFiles().size() > 0){
                // 大于0，需要上传图片
                int finalI = i;
                // One upload per product with pictures, sent as "image[]" file parts. All requests
                // are started in this loop without waiting for each other.
                net().file(My.net.img_file,
                        ImageFileBean.class,
                        NetGo.Param.apply().files("image[]",
                                list.get(i).getFiles()),
                        new NetGo.Listener() {
                            @Override
                            public void back(Object data) {
                                // Only a List result counts as a finished upload; any other result
                                // leaves uploadPic short of count, so updateCommity is not reached
                                // from this path.
                                if(data instanceof List){
                                    uploadPic ++;// 每个产品的图片上传完成，自增1
                                    List<ImageFileBean.DataBean> list = (List<ImageFileBean.DataBean>) data;
                                    List<String> urls = new ArrayList<>();
                                    for(int j = 0; j < ((List<ImageFileBean.DataBean>) data).size(); j++){
                                        urls.add(list.get(j).getUrl());
                                    }
                                    // finalI is the loop index captured for the callback, so URLs
                                    // go to the comment of the product they were uploaded for.
                                    commentBeans.get(finalI).setPics(urls);// 添加需要上传的多张图片
                                    // Uploads may finish in any order; whichever one brings
                                    // uploadPic to count sends the comments.
                                    if(uploadPic == count){
                                        // 图片全部上传成功
                                        updateCommity();// 更新评论
                                    }
                                }
                            }

                            @Override
                            protected void handle(String msg) {
                                super.handle(msg);
                                // 关闭loading框
                                loadingDialog.close();
                            }
                        });

            }
        }
    }

    private void updateCommity() {
        // Posts every comment, with pictures already filled in where uploaded, against this
        // order's id.
        HttpUtil.CommentOrder(commentBeans, orderBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject json = new JSONObject(body);
                    // 关闭loading框
                    loadingDialog.close();

                    // On status 200 it opens OrderDetailActivity with the order id and finishFlag
                    // 1, then finishes this screen; any other status shows the server's msg and
                    // the user stays here.
                    if(json.getInt("status") == 200){
                        // 成功
                        Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                        intent.putExtra("orderId", orderBean.getId() + "");
                        intent.putExtra("finishFlag", 1);// 携带标记
                        startActivityForResult(intent, 1000);

                        toast("评价成功");
                        finish();

                    }else{
                        toast(json.getString("msg") + "");
                    }


                } catch (Exception e) {
                    // 关闭loading框
                    loadingDialog.close();
                    toast("上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // 关闭loading框
                loadingDialog.close();
                toast("上传失败");
            }
        });
    }


    /**
     * Opens a picker limited to one image, with camera capture through the named file provider;
     * request code 1 is what onActivityResult matches.
     */
    private void addImage() {
        /**
         * 开始实现照片选择功能
         */
        Matisse.from(this)
                .choose(MimeType.ofImage())//只显示图片
                .countable(true)//true:选中后显示数字;false:选中后显示对号"√"
                .capture(true)//选择照片时，是否显示拍照
                .captureStrategy(new CaptureStrategy(true, "dream.style.miaoy.fileprovider"))
                .maxSelectable(1)//可选的最大数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)//图片显示表格的大小
                .imageEngine(new Glide4Engine())//图片加载方式，Glide4需要自定义实现
                .originalEnable(true)//是否可以选择原图
                .maxOriginalSize(10)//原图的最大大小(MB)
                .autoHideToolbarOnSingleTap(true)//单击的时候隐藏头和尾
                .forResult(1);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker returns without data, is ignored and adds no picture.
        if(data != null){
            if(requestCode == 1){
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Only the first selection is read, matching maxSelectable(1).
                String path = FileUtil.getRealFilePath(this, Matisse.obtainResult(data).get(0));

                // Compression runs asynchronously, and the lists are updated only in its callback
                // when it succeeds.
                Tiny.getInstance().source(path) .asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if(isSuccess){

                            // 展示添加的图片
                            datas.get(selectProductPosition).getFiles().add(new File(outfile));
                            datas.get(selectProductPosition).getRealList().add(outfile);
                            // 添加显示的列表中
                            datas.get(selectProductPosition).getSelectList().clear();// 清空，保证最后一张图永远是加号
                            datas.get(selectProductPosition).getSelectList().addAll(datas.get(selectProductPosition).getRealList());// 添加上传的图片，进行实时显示
                            datas.get(selectProductPosition).getSelectList().add("");// 添加占位图，保证结尾显示加号
                            // 重新set
                            commodityEvaluationAdapter.setNewData(datas);

                        }
                    }
                });

            }
        }
    }
}
