/*
 * Shows the figures for a finished live stream and lets the host send written feedback about it.
 * On start it reads a "live_end_info" bundle from the launching intent, fills the duration, viewer
 * and like counts, and posts them to the room-statistics endpoint. roomId, kept from that bundle,
 * is reused when the submit button posts feedback; a successful post swaps the feedback form for a
 * completion panel. The top-right button closes the screen.
 */
package dream.style.miaoy.main.live;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.LogUtils;

public class LiveEndActivity extends BaseActivity {
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.fr_top_right)
    FrameLayout frTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv21)
    TextView tv21;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv23)
    TextView tv23;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.rl_live_commit)
    RelativeLayout rlLiveCommit;
    @BindView(R.id.ll_live_commit_end)
    LinearLayout llLiveCommitEnd;
    /**
     * Room ID from the end-of-stream bundle; stays null if initData returned early or the key was
     * absent.
     */
    private String roomId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    protected void initData(Bundle bundle) {
        tvTopTitle.setText(R.string.live_stream_ends);
        frTopRight.setVisibility(View.VISIBLE);
        btnMain.setText(R.string.submit);

        Bundle data = getIntent().getBundleExtra("live_end_info");
        LogUtils.e("直播数据：" + data);
        // With no bundle or an empty one there is nothing to show or report, so the screen closes
        // before any view is filled or any request is sent.
        if (data == null || data.size() == 0) {
            finishAc();
            return;
        }
        String roomId = data.getString("room_id");
        this.roomId = roomId;
        long time = data.getLong("room_time");
        // A duration above this bound closes the screen without showing or posting statistics.
        if (time > 100000000) {
            finishAc();
            return;
        }
        // milliseconds to seconds, shown as minutes rounded up
        time = time / 1000;
        // Example: 125000 ms becomes 125 s, second = 5, so min = 2 + 1 = 3 and the label reads
        // "3min"; 120000 ms gives 120 s, second = 0, min = 2.
        long second = time % 60;
        long min = time / 60 + (second == 0 ? 0 : 1);
        tv11.setText(min + "min");
        // getLong returns 0 for a missing key, so absent counts show as "0" rather than failing.
        long people = data.getLong("room_people");
        tv12.setText(people + "");
        long likes = data.getLong("room_likes");
        tv13.setText(likes + "");

        // liveDuration is sent in seconds, because time was divided by 1000 above; the response is
        // not used and the screen keeps the figures it already set.
        net().post(My.net.liveRoomSaveStatistics,
                NullBean.class, NetGo.Param.apply().add("roomID", roomId).add("liveDuration", time + "").add("maxWatch", people + "").add("liveLike", likes + ""), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                    }
                });
    }

    @OnClick({R.id.fr_top_right, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_top_right:
                finishAc();
                break;
            case R.id.btn_main: {
                // The callback's string s is the feedback content posted with the stored roomId.
                Sim.ifNoNull(this, etInput, 0, s -> {
                    net().post(My.net.liveRoomFeedback, NullBean.class, NetGo.Param.apply().add("roomId", roomId + "").add("content", s), new NetGo.Listener() {
                        @Override
                        public void back(Object data) {
                            // On a successful reply the form is hidden, the thank-you panel shown
                            // and the input cleared, so a second submission needs the form to be
                            // shown again.
                            rlLiveCommit.setVisibility(View.GONE);
                            llLiveCommitEnd.setVisibility(View.VISIBLE);
                            etInput.setText("");
                        }
                    });
                });
            }
            break;
        }
    }
}
