// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven registry): called by
// BaseQuickAdapter when a row is tapped, with the row's position in getData() (headers excluded).
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
