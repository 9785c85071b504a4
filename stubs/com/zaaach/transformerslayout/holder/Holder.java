/* Stand-in for TransformersLayout's Holder (com.zaaach.transformerslayout.holder), written from
 * this app's calls: a ViewHolder whose subclass finds its views in initView(itemView) and fills
 * them in onBind(context, list, item, position). */
package com.zaaach.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 条目的 ViewHolder
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> list, T data, int position);
}
