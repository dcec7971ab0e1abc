// Stand-in for BannerViewPager 2.x (not served by the Maven registry): makes the holders of a
// banner's pages.
package com.zhpan.bannerview.holder;

/** Called once for every page view the banner creates. */
public interface HolderCreator<VH extends ViewHolder<?>> {
    VH createViewHolder();
}
