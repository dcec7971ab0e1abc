// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven registry): called by
// BaseQuickAdapter when a row is long-pressed, with the row's position in getData() (headers
// excluded); returns true when it consumed the long press.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
