/*
 * Shows the comments attached to one order, fetched with the orderId extra through
 * HttpUtil.commentList and listed by EvaluationAdapter. A status 200 response is parsed into
 * CheckCommentBean and its data is handed to the adapter. Any other status shows the server's msg
 * as a toast, and parse errors leave the list as it was. Tapping a photo in a row opens
 * CheckPhotoActivity at that photo.
 */
package dream.style.miaoy.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.EvaluationAdapter;
import dream.style.miaoy.bean.CheckCommentBean;
import dream.style.miaoy.bean.PicListBean;
import dream.style.miaoy.main.goods.checkphone.CheckPhotoActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.List;

import org.json.JSONObject;

public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.layout_Bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_sending)
    TextView tv_sending;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    EvaluationAdapter adapter;
    /**
     * Holds the last parsed response; it is set only when the status is 200.
     */
    CheckCommentBean checkCommentBean;

    @OnClick({R.id.ll_top_back, R.id.tv_sending})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();

                break;
            case R.id.tv_sending:


                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.evaluation_details_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.comment_details);
        adapter = new EvaluationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        HttpUtil.commentList(getIntent().getStringExtra("orderId"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject obj = new JSONObject(json);
                    // status and msg are read from the raw JSON before Gson parsing, so a failed
                    // call can still show its message.
                    if (obj.getInt("status") == 200) {
                        checkCommentBean = new Gson().fromJson(json, CheckCommentBean.class);
                        adapter.setNewData(checkCommentBean.getData());
                    } else {
                        toast(obj.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
        adapter.setOnViewClickListener(new EvaluationAdapter.OnViewClickListener() {
            @Override
            public void onClickItemPic(int p, List<String> photo_urls) {
                // The URL list is wrapped in PicListBean and sent as a JSON string, with p as the
                // photo to open first.
                startActivity(new Intent(getApplicationContext(), CheckPhotoActivity.class).putExtra("photo_urls", new Gson().toJson(new PicListBean(photo_urls))).putExtra("position", p));

            }
        });
    }
}
