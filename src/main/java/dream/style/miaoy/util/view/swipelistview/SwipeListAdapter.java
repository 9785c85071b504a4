package dream.style.miaoy.util.view.swipelistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dream.style.miaoy.util.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * SwipeListView 的适配器基类。子类在 getView 里照常做好一行，最后 return super.bindView(position, convertView)：
 * 第一次时，行里 id 在 SwipeListView.setListener 给出的菜单 View 被移到行的右边，左滑才露出；
 * 以后这行（连同 tag）原样复用。
 */
public abstract class SwipeListAdapter extends BaseAdapter {

    SwipeListView mListView;

    protected View bindView(int position, View convertView) {
        SwipeRow row;
        if (convertView instanceof SwipeRow) {
            row = (SwipeRow) convertView;
        } else {
            row = wrap(convertView);
        }
        row.position = position;
        return row;
    }

    private SwipeRow wrap(View content) {
        final Context context = content.getContext();
        final SwipeRow row = new SwipeRow(context);
        // The subclass reads its holder back from the tag of the view it gets for reuse.
        row.setTag(content.getTag());
        row.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int[] ids = mListView == null ? new int[0] : mListView.getControlIds();
        List<View> menus = new ArrayList<>();
        collect(content, ids, menus);
        int menuWidth = (int) (70 * context.getResources().getDisplayMetrics().density);
        for (final View menu : menus) {
            ((ViewGroup) menu.getParent()).removeView(menu);
            if (menu instanceof TextView) {
                ((TextView) menu).setGravity(Gravity.CENTER);
            }
            if (menu.getBackground() == null) {
                menu.setBackgroundColor(0xffe60021);
            }
            ViewGroup.LayoutParams old = menu.getLayoutParams();
            int width = old != null && old.width > 0 ? old.width : menuWidth;
            row.addView(menu, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            menu.setOnClickListener(v -> {
                OnSwipeListItemClickListener listener = mListView == null ? null : mListView.getListener();
                if (listener != null) {
                    listener.OnControlClick(v.getId(), v, row.position);
                }
            });
        }
        content.setOnClickListener(v -> {
            if (row.isOpen()) {
                row.close();
                return;
            }
            OnSwipeListItemClickListener listener = mListView == null ? null : mListView.getListener();
            if (listener != null) {
                listener.OnClick(v, row.position);
            }
        });
        content.setOnLongClickListener(v -> {
            OnSwipeListItemClickListener listener = mListView == null ? null : mListView.getListener();
            return listener != null && listener.OnLongClick(v, row.position);
        });
        return row;
    }

    /** Menu views in layout order, so they show left to right as laid out. */
    private static void collect(View view, int[] ids, List<View> out) {
        for (int id : ids) {
            if (view.getId() == id && view.getParent() != null) {
                out.add(view);
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), ids, out);
            }
        }
    }

    /** 一行：内容加菜单，记着当前位置 */
    static class SwipeRow extends SwipeItemLayout {
        int position;

        SwipeRow(Context context) {
            super(context);
        }
    }
}
