/*
 * Shows the action menu for one live room member and returns the chosen action to whoever opened
 * it. convertView reads the viewer's level and the member's admin and muted state from the intent,
 * then picks which rows appear and what they say. A click stores a position in the back intent and
 * closes the dialog.
 */
package dream.style.miaoy.main.live;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class LiveManConfigDialog extends dream.style.club.miaoy.base.BaseDialog {
    @BindView(R.id.tv_set_admin)
    TextView tvSetAdmin;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_muted)
    TextView tvMuted;
    @BindView(R.id.fr_muted)
    FrameLayout frMuted;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.fr_exit)
    FrameLayout frExit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fr_cancel)
    FrameLayout frCancel;
    @BindView(R.id.fr_set_admin)
    FrameLayout frSetAdmin;
    /**
     * Filled from the intent in convertView. Values other than 300 and 400 leave the layout's
     * default texts and visibility untouched.
     */
    private int myLevel;
    private boolean isAdmin;
    private boolean isMuted;

    private LiveManConfigDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public static LiveManConfigDialog init(FragmentManager fragmentManager) {
        return new LiveManConfigDialog(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog t) {
        Intent intent = getIntent();
        myLevel = intent.getIntExtra("my_role_Level", 0);
        isAdmin = intent.getBooleanExtra("handle_role_level", false);
        isMuted = intent.getBooleanExtra("handle_role_muted", false);
        // A negative level skips all setup, e.g. -1 leaves every row as the layout defines it.
        if (myLevel < 0) return;
        // only admins (300) and the owner (400) get the extra options
        if (myLevel == 300 || myLevel == 400) {
            tvSetAdmin.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            // The label offers the opposite of the member's current state, so a muted member gets
            // the unmuted text.
            if (isMuted) tvMuted.setText(R.string.unmuted);
            else tvMuted.setText(R.string.muted);
            tvExit.setText(R.string.please_come_out);
            // Only level 400 brings back the admin row hidden above. Its label reads revoke if the
            // member is already an admin, and set otherwise.
            if (myLevel == 400) {
                tvSetAdmin.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                if (isAdmin) tvSetAdmin.setText(R.string.revoke_administrator);
                else tvSetAdmin.setText(R.string.set_as_administrator);
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_live_setting_list;
    }

    @OnClick({R.id.fr_set_admin, R.id.fr_cancel, R.id.fr_muted, R.id.fr_exit})
    public void onViewClicked(View view) {
        // Positions sent back: 1 admin, 2 mute, 3 exit. Cancel and any other id leave 0.
        int position = 0;
        switch (view.getId()) {
            case R.id.fr_set_admin:
                position = 1;
                break;
            case R.id.fr_muted:
                position = 2;
                break;
            case R.id.fr_exit:
                position = 3;
                break;
        }
        // The back intent is set before dismiss(), so it already carries the position when the
        // dialog closes.
        setBackIntent(new Intent().putExtra("handle_role_position", position));
        dismiss();
    }
}
