package com.galnelor.message.adapter;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

/**
 * SmartRefreshLayout 的滚动边界判断: canRefresh / canLoadMore tell whether the content is scrolled to
 * its top / bottom edge (the layout's own check, which it keeps feeding with the touch position).
 * Callers override one to use the other's edge.
 */
public class ScrollBoundaryDeciderAdapter extends SimpleBoundaryDecider {
}
