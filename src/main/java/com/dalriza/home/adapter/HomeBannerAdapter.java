/*
 * Fills the home header's banner pager. initBannerView installs BannerViewHolder as the page
 * factory and hands the element list to the pager; each holder uses home_item_banner and binds one
 * element's cover picture and title into it.
 */
package com.dalriza.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.List;

/**
 * The home header's banner: one page per banner element, its picture and title.
 */
public class HomeBannerAdapter {

    /**
     * Binding adapter of home_header_banner_view (viewModel.elements). A null list shows no page.
     */
    @SuppressWarnings("unchecked")
    public static void initBannerView(BannerViewPager banner, List<HomeBannerCardBean.Element> elements) {
        // Set before create so the pages built from the list use this holder.
        banner.setHolderCreator(BannerViewHolder::new);
        banner.create(elements);
    }

    public static class BannerViewHolder implements ViewHolder<HomeBannerCardBean.Element> {

        @Override
        public int getLayoutId() {
            return R.layout.home_item_banner;
        }

        @Override
        public void onBind(View itemView, HomeBannerCardBean.Element data, int position, int size) {
            ImageView ivBanner = itemView.findViewById(R.id.home_item_iv_banner);
            TextView tvTitle = itemView.findViewById(R.id.home_item_tv_banner_title);
            // Loads the cover URL into the image, with base_small_placeholder given as its
            // placeholder.
            CommonBindingAdapters.imageHolderUrl(ivBanner, data.getCoverUrl(), R.mipmap.base_small_placeholder);
            tvTitle.setText(data.getTitle());
        }
    }
}
