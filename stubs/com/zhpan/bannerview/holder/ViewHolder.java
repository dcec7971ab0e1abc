// Stand-in for BannerViewPager 2.x (not served by the Maven registry): builds and fills one banner
// page.
package com.zhpan.bannerview.holder;

import android.view.View;

/** One page of a BannerViewPager; a new holder is made for each page view. */
public interface ViewHolder<T> {

    /** The layout inflated for the page. */
    int getLayoutId();

    /**
     * Fills the page.
     *
     * @param itemView the inflated page
     * @param data     the list item of this page
     * @param position the page's index in the list
     * @param size     the list's size
     */
    void onBind(View itemView, T data, int position, int size);
}
