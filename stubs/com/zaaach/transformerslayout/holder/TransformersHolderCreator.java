/* Stand-in for TransformersLayout's TransformersHolderCreator
 * (com.zaaach.transformerslayout.holder), written from this app's calls: gives the item layout id
 * and makes a Holder for an inflated item view. */
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {

    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
