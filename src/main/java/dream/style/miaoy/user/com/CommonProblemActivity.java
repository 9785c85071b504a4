package dream.style.miaoy.user.com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.ImageFileBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.FeebBackAdapter;
import dream.style.miaoy.adapter.IWanFeedBackAdapter;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.play.FileUtil;
import dream.style.miaoy.util.play.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 常见问题 / 意见反馈: the user switches on the type of problem, describes it and may add up to
 * three pictures; the pictures are uploaded first and the feedback is sent with their addresses.
 */
public class CommonProblemActivity extends BaseActivity {
    private static final int PICK_IMAGE = 1;
    private static final int MAX_IMAGES = 3;
    /**
     * The image grid always ends with this "add a picture" slot.
     */
    private static final String ADD_SLOT = "";

    private EditText etContent;
    private FeebBackAdapter typeAdapter;
    private IWanFeedBackAdapter imageAdapter;
    private final List<LabelBean.DataBean> types = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private int typeId;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, CommonProblemActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.feedback);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());

        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new FeebBackAdapter();
        typeAdapter.setOnViewClickListener(this::chooseType);
        rvType.setAdapter(typeAdapter);

        RecyclerView rvImage = findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new IWanFeedBackAdapter();
        images.add(ADD_SLOT);
        imageAdapter.setNewData(images);
        // The adapter reports taps on a picture's delete button.
        imageAdapter.setOnViewClickListener(position -> {
            images.remove(position);
            imageAdapter.notifyDataSetChanged();
        });
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == images.size() - 1) pickImages();
        });
        rvImage.setAdapter(imageAdapter);
        getTypes();
    }

    private void getTypes() {
        HttpUtil.getLabel("feedback", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (new JSONObject(response.body()).getInt("status") != 200) return;
                    LabelBean bean = new Gson().fromJson(response.body(), LabelBean.class);
                    types.clear();
                    if (bean.getData() != null) types.addAll(bean.getData());
                    typeAdapter.setNewData(types);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * One type at a time: switching one on switches the others off. Rebinding a row sets its
     * switch to the state it already has, which is ignored here.
     */
    private void chooseType(int position, boolean on) {
        if (position < 0 || position >= types.size() || types.get(position).isOff() == on) return;
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setOff(on && i == position);
        }
        typeId = on ? types.get(position).getId() : 0;
        typeAdapter.notifyDataSetChanged();
    }

    private void pickImages() {
        int left = MAX_IMAGES - (images.size() - 1);
        if (left <= 0) {
            toast(getString(R.string.user_at_most_three_pictures));
            return;
        }
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(left)
                .imageEngine(new Glide4Engine())
                .forResult(PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) return;
        for (Uri uri : Matisse.obtainResult(data)) {
            String path = FileUtil.getRealFilePath(this, uri);
            // New pictures go in front of the add slot.
            if (!TextUtils.isEmpty(path) && images.size() <= MAX_IMAGES) images.add(images.size() - 1, path);
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (typeId == 0) {
            toast(getString(R.string.user_please_choose_problem_type));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast(getString(R.string.user_please_describe_problem));
            return;
        }
        List<File> files = new ArrayList<>();
        for (String path : images) {
            if (!ADD_SLOT.equals(path)) files.add(new File(path));
        }
        if (files.isEmpty()) {
            send(content, new ArrayList<>());
            return;
        }
        net().file(My.net.img_file, ImageFileBean.class, NetGo.Param.apply().files("image[]", files), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (!(data instanceof List)) return;
                List<String> urls = new ArrayList<>();
                for (Object o : (List) data) {
                    urls.add(((ImageFileBean.DataBean) o).getUrl());
                }
                send(content, urls);
            }

            @Override
            protected void handle(String msg) {
                super.handle(msg);
                toast(msg);
            }
        });
    }

    private void send(String content, List<String> urls) {
        HttpUtil.feedback(typeId, content, urls, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("status") == 200) {
                        toast(getString(R.string.user_feedback_success));
                        finish();
                    } else {
                        toast(object.optString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
