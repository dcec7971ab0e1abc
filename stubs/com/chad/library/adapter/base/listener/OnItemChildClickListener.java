// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven registry): called by
// BaseQuickAdapter when a child view registered with addChildClickViewIds is tapped, with that
// view and the row's position in getData() (headers excluded).
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
