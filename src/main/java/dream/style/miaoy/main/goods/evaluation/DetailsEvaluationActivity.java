/*
 * Shows the detail screen for one buyer comment and pages through the replies to it. initData
 * reads comment_id from the launching intent, then starts two requests: getProductCommentDetail
 * fills bean and the header views through setView, and getProductReviewList fills the reply list.
 * The reply list sits inside a SmartRefreshLayout, where refresh and load-more drive the shared
 * page counter. Reply likes change the row first and then call the server, while the main
 * comment's like calls the server and then reloads the detail. Sending text posts to the comment
 * or, after a reply was tapped, to that reply; it then resets the input and reloads both parts.
 */
package dream.style.miaoy.main.goods.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CommentPicAdapter;
import dream.style.miaoy.adapter.ProductCommentListsAdapter;
import dream.style.miaoy.bean.PicListBean;
import dream.style.miaoy.bean.ProductCommentDetailBean;
import dream.style.miaoy.bean.ProductReviewListBean;
import dream.style.miaoy.main.goods.checkphone.CheckPhotoActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsEvaluationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_top_back)
    LinearLayout tv_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_head_pic)
    ImageView iv_head_pic;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_reply_title)
    TextView tv_reply_title;
    @BindView(R.id.tv_merchant_reply_content)
    TextView tv_merchant_reply_content;
    @BindView(R.id.iv_reply_icon)
    ImageView iv_reply_icon;
    @BindView(R.id.ed_content)
    EditText ed_content;
    /**
     * Replaced on every successful detail response; setView, addLike, removeLike and the photo
     * click handler all read from the latest copy.
     */
    ProductCommentDetailBean bean;
    @BindView(R.id.pic_recyclerview)
    RecyclerView pic_recyclerview;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    ProductCommentListsAdapter adapter = new ProductCommentListsAdapter();
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Page number of the reply list, counted from 1. Load-more adds 1 to it; refresh and a
     * successful send set it back to 1.
     */
    int page = 1;
    /**
     * Expected rows per page: any page that returns fewer rows than this turns off load-more (see
     * getProductReviewList).
     */
    int SIze = 10;
    @BindView(R.id.reply_layout)
    LinearLayout reply_layout;
    /**
     * Taken from the "comment_id" intent extra, which defaults to 0. Both the detail request and
     * the reply list request are keyed on it.
     */
    int comment_id = 0;
    @BindView(R.id.tv_sending)
    TextView tv_sending;
    /**
     * Target of the next send: 0 sends to the comment itself, and any other value is a reply id.
     * onEnterReply sets it, and a successful send clears it.
     */
    int review_id = 0;
    @BindView(R.id.tv_reply_number)
    TextView tv_reply_number;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_product_attr_values)
    TextView tv_product_attr_values;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.merchant_reply_layout)
    LinearLayout merchant_reply_layout;
    List<ProductReviewListBean.DataBean.ListBean> datas = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_details_evaluation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.comment_details));
        tv_top_back.setOnClickListener(this);
        tv_sending.setOnClickListener(this);
        // comment_id must be assigned before either request starts, because getProductReviewList
        // reads the field rather than a parameter.
        comment_id = getIntent().getIntExtra("comment_id", 0);
        getProductCommentDetail(comment_id);
        adapter = new ProductCommentListsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnViewClickListener(new ProductCommentListsAdapter.OnViewClickListener() {
            @Override
            public void onClickReplyLike(int id, int is_like, int position) {
                // is_like is the state before the tap, and values other than 0 and 1 change
                // nothing. The flag and count change at once, before the request; for example,
                // like_num 4 with is_like 0 becomes 5 with has_like 1.
                if (is_like == 0) {
                    adapter.getData().get(position).setHas_like(1);
                    adapter.getData().get(position).setLike_num(adapter.getData().get(position).getLike_num() + 1);
                    addReviewLike(id, position);
                } else if (is_like == 1) {
                    adapter.getData().get(position).setHas_like(0);
                    adapter.getData().get(position).setLike_num(adapter.getData().get(position).getLike_num() - 1);
                    removeReviewLike(id, position);
                }

            }

            @Override
            public void onEnterReply(String nickname, int id) {
                showInput(ed_content);
                ed_content.setHint(getResources().getString(R.string.replied) + nickname + ":");
                review_id = id;

            }

            @Override
            public void onProductReply(int id, int is_like, int position, int Other) {
                if (is_like == 0) {
                    adapter.getData().get(position).getReply_list().get(Other).setHas_like(1);
                    adapter.getData().get(position).getReply_list().get(Other).setLike_num(adapter.getData().get(position).getReply_list().get(Other).getLike_num() + 1);
                    addReviewLike(id, position);
                } else if (is_like == 1) {
                    adapter.getData().get(position).getReply_list().get(Other).setHas_like(0);
                    adapter.getData().get(position).getReply_list().get(Other).setLike_num(adapter.getData().get(position).getReply_list().get(Other).getLike_num() - 1);
                    removeReviewLike(id, position);
                }

            }
        });

        getProductReviewList(page, size);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves up before the request, so the request asks for the next page
                // and its result is appended.
                page++;
                getProductReviewList(page, size);
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asking for page 1 makes getProductReviewList replace the list and turn load-more
                // back on.
                page = 1;
                getProductReviewList(page, size);
            }
        });
        findViewById(R.id.layout_like).setOnClickListener(this);
    }

    /**
     * Only the local change made in onClickReplyLike is shown. On status 200, setting the same
     * item back at position makes the adapter redraw that row, and parse errors are swallowed.
     */
    private void removeReviewLike(int id, int position) {
        HttpUtil.reviewUnlike(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        adapter.setData(position, adapter.getData().get(position));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The page parameter hides the field and picks the branch. Page 1 replaces datas, ends the
     * refresh and turns load-more back on; a higher page appends rows and ends load-more. Any
     * status other than 200 shows the server's msg.
     */
    private void getProductReviewList(int page, int size) {
        HttpUtil.getProductReviewList(comment_id, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        ProductReviewListBean bean = new Gson().fromJson(json, ProductReviewListBean.class);
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(bean.getData().getList());
                            adapter.setNewData(datas);
                            srl.finishRefresh(true);
                            srl.setEnableLoadMore(true);
                            // The reply section is shown only when the first page has rows; later
                            // pages never change whether it is visible.
                            if (bean.getData().getList().size() == 0) {
                                reply_layout.setVisibility(View.GONE);
                            } else {
                                reply_layout.setVisibility(View.VISIBLE);
                            }
                        } else if (page > 1) {
                            // the adapter holds the datas list itself, so addData also extends datas
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }
                        // Checked after both branches. For example, 10 rows keeps load-more on,
                        // and a following page with 3 rows turns it off.
                        if (bean.getData().getList().size() < SIze) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Each success builds a new 3-column picture grid from the comment's pics. Tapping a picture
     * opens CheckPhotoActivity with every picture URL serialized as a PicListBean plus the tapped
     * index. Only JSONException is caught here.
     */
    private void getProductCommentDetail(int commentId) {
        HttpUtil.getProductCommentDetail(commentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        bean = new Gson().fromJson(json, ProductCommentDetailBean.class);
                        CommentPicAdapter adapter = new CommentPicAdapter();
                        pic_recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                        pic_recyclerview.setAdapter(adapter);
                        adapter.setNewData(bean.getData().getPics());
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                startActivity(new Intent(DetailsEvaluationActivity.this, CheckPhotoActivity.class).
                                        putExtra("photo_urls", new Gson().toJson(new PicListBean(bean.getData().getPics())))
                                        .putExtra("position", position));
                            }
                        });
                        setView();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * Needs bean with data and member loaded, so it is called only from the detail success path.
     * The like icon follows has_like: 1 shows snap_true, 0 shows snap_fale, and other values leave
     * the icon unchanged.
     */
    private void setView() {
        if (!(bean.getData().getMember().getHead_pic() == null)) {
            ImageViewUtils.loadCircleImage(iv_head_pic, bean.getData().getMember().getHead_pic(), getApplicationContext());
        }
        tv_nickname.setText(bean.getData().getMember().getNickname());
        rating_bar.setMax(5);
        rating_bar.setRating(bean.getData().getProduct_score());
        if (bean.getData().getHas_like() == 1) {
            iv_like.setBackgroundResource(R.drawable.snap_true);
        } else if (bean.getData().getHas_like() == 0) {
            iv_like.setBackgroundResource(R.drawable.snap_fale);
        }
        tv_like_num = findViewById(R.id.tv_like_num);
        // Joining the count to "" makes it a CharSequence. setText(int) on its own would treat the
        // number as a string resource id.
        tv_like_num.setText("" + bean.getData().getLike_num());
        tv_title = findViewById(R.id.tv_title);
        // Builds "<add time> <browse count>" followed by the people and browse strings, for
        // example a browse_num of 12 gives the time, a space, then 12 and the two strings.
        tv_title.setText(bean.getData().getAdd_time() + " " + bean.getData().getBrowse_num() + getResources().getString(R.string.people) + getResources().getString(R.string.browse));

        iv_reply_icon = findViewById(R.id.iv_reply_icon);
        ImageViewUtils.loadCircleImage(iv_reply_icon, bean.getData().getReply_icon(), getApplicationContext());
        tv_reply_title = findViewById(R.id.tv_reply_title);
        tv_reply_title.setText(bean.getData().getReply_title());
        tv_merchant_reply_content = findViewById(R.id.tv_merchant_reply_content);
        tv_merchant_reply_content.setText(bean.getData().getMerchant_reply_content());

        // Reply count text is sum_review followed by the strip and replied strings. The count is
        // refreshed on every detail reload, including after a send.
        tv_reply_number.setText(bean.getData().getSum_review() + getResources().getString(R.string.strip) + getResources().getString(R.string.replied));
        tv_comment.setText(bean.getData().getComment());
        tv_product_attr_values.setText(bean.getData().getProduct_attr_values());
        // Hides the merchant reply block when its text is empty. Nothing here makes the block
        // visible again.
        if (bean.getData().getMerchant_reply_content().equals("")) {
            merchant_reply_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.tv_sending:
                // Empty input only shows the please_input_comment toast and sends nothing.
                if (!ed_content.getText().toString().equals("")) {
                    // When a reply is targeted the comment id is sent as 0; otherwise review_id is
                    // 0. For example, after tapping reply 42 the call is (0, 42, text), and
                    // otherwise it is (comment_id, 0, text).
                    HttpUtil.merchantBuyerShowComment(review_id != 0 ? 0 : comment_id, review_id, ed_content.getText().toString(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                if (jsonObject.getInt("status") == 200) {
                                    // On success the target goes back to the comment. The detail
                                    // is reloaded for the new reply count, the input is cleared
                                    // and given its default hint again, and the reply list is
                                    // reloaded from page 1.
                                    review_id = 0;
                                    getProductCommentDetail(comment_id);
                                    hideInput();
                                    ed_content.setText("");
                                    ed_content.setHint(getResources().getString(R.string.publish_comment));
                                    page=1;
                                    getProductReviewList(page,size);
                                } else {
                                    toast(jsonObject.getString("msg"));
                                }
                            } catch (Exception e) {

                            }
                        }
                    });


                } else {
                    toast(R.string.please_input_comment);
                }
                break;
            case R.id.layout_like:
                // bean stays null until the detail request succeeds, and the tap is ignored until
                // then.
                if (bean == null) {
                    break;
                }
                // has_like picks the request: 0 adds a like and 1 removes it. Unlike reply likes,
                // nothing changes on screen until the reloaded detail arrives.
                if (bean.getData().getHas_like() == 0) {
                    addLike();
                } else if (bean.getData().getHas_like() == 1) {
                    removeLike();
                }
                break;
        }
    }

    /**
     * Sends the id from the loaded detail, not comment_id. On status 200 it reloads the whole
     * detail so the icon and count come from the server.
     */
    private void addLike() {
        HttpUtil.addBuyShowLike(bean.getData().getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        getProductCommentDetail(comment_id);
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The same pattern as addLike with the remove request: on status 200 it reloads the detail,
     * otherwise it shows the server msg.
     */
    private void removeLike() {
        HttpUtil.removeLike(bean.getData().getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        getProductCommentDetail(comment_id);
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * On status 200 it redraws the row at position so the like change made beforehand is shown.
     * The onError override only calls the parent.
     */
    private void addReviewLike(int id, int position) {
        HttpUtil.reviewLike(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        adapter.setData(position, adapter.getData().get(position));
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
     * Fetches one given page of replies for comment_id and passes it to setUpdateReviewLike. Any
     * status other than 200 shows the server msg.
     */
    private void updateReviewLike(int page, int size, int position, int id) {
        HttpUtil.getProductReviewList(comment_id, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json =response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200){
                        ProductReviewListBean bean = new Gson().fromJson(json,ProductReviewListBean.class);
                        setUpdateReviewLike(position,id,bean);
                    }else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Replaces the adapter's whole contents with just this response's rows, so rows from earlier
     * pages are dropped. position and id do not affect the result.
     */
    private void setUpdateReviewLike(int position, int id, ProductReviewListBean bean) {
       adapter.setNewData(bean.getData().getList());
    }


    /**
     * Focus is requested first so the soft keyboard attaches to this field. SHOW_IMPLICIT asks for
     * the keyboard without forcing it.
     */
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    // 隐藏软键盘
    protected void hideInput() {
        // Hides the keyboard through the window token of the decor view. peekDecorView returns
        // null until a decor view exists, so the call is skipped in that case.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
