/*
 * A plain RecyclerView.ViewHolder that only passes the item view to its superclass.
 */
package dream.style.miaoy.main.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {


    public BaseRecViewHolder(View view) {
        super(view);
    }
}
