/*
 * Lists the members of a live room with their role, mute state and a marker for the current user,
 * and lets owners and admins act on other members. updateUserData fills the list. convertView then
 * works out the viewer's level from the entry matching the stored user id, builds the adapter and
 * sets the title with the count. A row's fr3 opens a shared LiveManConfigDialog with the viewer's
 * level and the member's state. The chosen position becomes a call on the DataHandleListener,
 * which is also told when this dialog closes.
 */
package dream.style.miaoy.main.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveMemberList;
import dream.style.miaoy.util.play.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveManListDialog extends dream.style.club.miaoy.base.BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created on the first fr3 click and reused afterwards, each time with a fresh intent.
     */
    private LiveManConfigDialog liveManConfigDialog;
    private DataHandleListener listener;
    private RvAdapter adapter;
    private ArrayList<LiveMemberList.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Viewer level: 400 owner, 300 admin, 200 member. It stays 0, or keeps its last value, when
     * the viewer is not in the list.
     */
    private int myLevel;

    private LiveManListDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public LiveManListDialog addListener(DataHandleListener listener) {
        this.listener = listener;
        return this;
    }

    public static LiveManListDialog init(FragmentManager fragmentManager) {
        return new LiveManListDialog(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog t) {
        // The row count and the title both use this one reading of the size.
        int size = list.size();
        String myId = SpGo.user().getUserId();
        for (LiveMemberList.DataBean.ListBean m : list) {
            // Only an entry whose id, as text, equals the stored user id sets myLevel, e.g. id 42
            // matches "42". If several match, the last one wins.
            if (!String.valueOf(m.getId()).equals(myId)) continue;
            if ("Owner".equals(m.getRole())) myLevel = 400;
            else if ("Admin".equals(m.getRole())) myLevel = 300;
            else if ("Member".equals(m.getRole())) myLevel = 200;
        }
        LogUtils.e("\u6253\u5370rv:" + rv);
        // Turns off the overscroll effect at the ends of the list.
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new RvAdapter(
                rv, R.layout.layout_item_iv_tvs,
                size) {
            @Override
            protected void showView(RvHolder holder1, int pos) {
                holder1.setItemMarginsVertical(5, 5);
                LiveMemberList.DataBean.ListBean d = list.get(pos);
                holder1.loadCircleImage(R.id.iv_icon, d.getHead_pic());
                holder1.setText(R.id.tv_name, d.getNickname());
                holder1.setText(R.id.tv1, R.string.muted);
                String role = d.getRole();
                // A member is muted while getShutUpUntil, in seconds, is later than now in
                // seconds. With now at 1000, a value of 1005 counts as muted and 1000 does not.
                boolean isMuted = d.getShutUpUntil() > System.currentTimeMillis() / 1000;
                String currentUserId = SpGo.user().getUserId();
                boolean isMe = String.valueOf(d.getId()).equals(currentUserId);
                holder1.setVisible(R.id.tv_me, isMe);
                // The markers and the fr3 action depend on the row's role and the viewer's level.
                // Members can be acted on by owners and admins, admins only by owners, and the
                // owner by no one.
                switch (role) {
                    case "Member":
                        // myLevel is set from the current user's entry before any row is bound.
                        if (isMe) myLevel = 200;
                        holder1.setVisible(R.id.tv1, isMuted);
                        holder1.gone(R.id.tv2);
                        if (myLevel == 300 || myLevel == 400) {
                            holder1.show(R.id.fr3);
                        } else holder1.gone(R.id.fr3);
                        break;
                    case "Admin":
                        if (isMe) myLevel = 300;
                        holder1.setVisible(R.id.tv1, isMuted);
                        holder1.show(R.id.tv2);
                        holder1.setText(R.id.tv2, R.string.admin);
                        if (myLevel == 400) holder1.show(R.id.tv3);
                        else holder1.gone(R.id.tv3);
                        if (myLevel == 400) holder1.show(R.id.fr3);
                        else holder1.gone(R.id.fr3);
                        break;
                    case "Owner":
                        if (isMe) myLevel = 400;
                        // The owner row never shows the muted label, whatever getShutUpUntil
                        // holds.
                        holder1.gone(R.id.tv1);
                        holder1.show(R.id.tv2);
                        holder1.setText(R.id.tv2, R.string.anchor);
                        holder1.gone(R.id.fr3);
                        break;
                }
                // The listener is set on every row, but fr3 can only be tapped where the switch
                // above made it visible.
                holder1.setViewOnclickListener(R.id.fr3, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Admin and mute state are read again at click time, so a mute that has
                        // lapsed since binding is sent as not muted.
                        boolean isAdmin = "Admin".equals(d.getRole());
                        boolean isMuted = d.getShutUpUntil() > System.currentTimeMillis() / 1000;
                        // The cast is needed because setHorizontalMargin's return is typed wider
                        // than LiveManConfigDialog.
                        if (liveManConfigDialog == null)
                            liveManConfigDialog = (LiveManConfigDialog) LiveManConfigDialog
                                    .init(getActivity().getSupportFragmentManager()).setHorizontalMargin(14);
                        liveManConfigDialog.setIntent(new Intent().putExtra("my_role_Level", myLevel).
                                        putExtra("handle_role_level", isAdmin).
                                        putExtra("handle_role_muted", isMuted))
                                .
                                        getBackIntent(resultIntent -> {
                                            if (listener == null) return;
                                            String account = d.getMember_Account();
                                            // The position is read and then reset to 0 in the same
                                            // intent, so the intent no longer carries the choice
                                            // once it has been handled.
                                            int posOpe = resultIntent.getIntExtra("handle_role_position", 0);
                                            resultIntent.putExtra("handle_role_position", 0);
                                            // Owners may toggle admin (1), toggle mute (2) or
                                            // remove (3). Admins may only mute or remove. Position
                                            // 0 from cancel does nothing, and neither does any
                                            // other level. Toggles send the opposite of the state
                                            // captured at click, e.g. isMuted true sends false.
                                            if (myLevel == 400) {
                                                switch (posOpe) {
                                                    case 1:
                                                        listener.modifyMemberAdmin(account, !isAdmin);
                                                        break;
                                                    case 2:
                                                        listener.modifyMemberMuted(account, !isMuted);
                                                        break;
                                                    case 3:
                                                        listener.modifyMemberExit(account);
                                                        break;
                                                }
                                            } else if (myLevel == 300) {
                                                switch (posOpe) {
                                                    case 2:
                                                        listener.modifyMemberMuted(account, !isMuted);
                                                        break;
                                                    case 3:
                                                        listener.modifyMemberExit(account);
                                                        break;
                                                }
                                            }
                                        })
                                .show();
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        }.show();
        // The title is the online_user text followed by My.symbol.brackets(size), using the size
        // read at the start.
        String format = getString(R.string.online_user) + My.symbol.brackets(size);
        tvTitle.setText(format);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_live_man_list;
    }

    @Override
    protected float setHeightWeight() {
        return 0.5f;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told about the close after the base class has handled the dismiss.
        super.onDismiss(dialog);
        if (listener != null) listener.onDismiss();
    }

    /**
     * Copies the given members in place of the current ones. It does not rebuild the rows; that
     * happens in convertView.
     */
    void updateUserData(List<LiveMemberList.DataBean.ListBean> list) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * Receives the actions chosen in LiveManConfigDialog, keyed by the member's account, and the
     * close of this list. bool is the new state to apply.
     */
    public interface DataHandleListener {
        void onDismiss();

        void modifyMemberAdmin(String account, boolean bool);

        void modifyMemberMuted(String account, boolean bool);

        void modifyMemberExit(String account);
    }
}
