/* Stand-in for TransformersLayout's OnTransformersItemClickListener
 * (com.zaaach.transformerslayout.listener), written from this app's calls: onItemClick(position),
 * the position indexing TransformersLayout.getDataList(). */
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {

    void onItemClick(int position);
}
