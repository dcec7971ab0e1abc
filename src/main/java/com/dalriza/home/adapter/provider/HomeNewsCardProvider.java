/*
 * Binds the news list's HOME_NEWS_CARD rows. A binding is created once per holder, and convert
 * fills time, title and cover from a NewsElementBean. A click on type "LONG_TEXT" opens
 * HomeNewsDetailActvitity with the item id. A click on type "URL" opens the "/web/Web" route with
 * the title, passing content as the url. Any other type does nothing on click.
 */
package com.dalriza.home.adapter.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.home.R;
import com.dalriza.home.activity.HomeNewsDetailActvitity;
import com.dalriza.home.adapter.HomeNewsAdapter;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.databinding.HomeItemNewsBinding;

public class HomeNewsCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return HomeNewsAdapter.HOME_NEWS_CARD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_news;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder helper, int viewType) {
        // Attaching the binding here lets convert fetch it with getBinding on every later bind.
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final BaseCustomViewModel data) {
        // Null or non-news items leave the holder as it was.
        if (data == null) {
            return;
        }
        if (data instanceof HomeNewsBean.NewsElementBean) {
            HomeItemNewsBinding binding = (HomeItemNewsBinding) helper.getBinding();
            final HomeNewsBean.NewsElementBean bean = (HomeNewsBean.NewsElementBean) data;

            // Each else branch clears the field or resets the placeholder, so a recycled holder
            // never shows the previous item's values.
            if (!TextUtils.isEmpty(bean.getPublishTime())) {
                binding.homeItemTvTime.setText(DynamicTimeFormat.MonthAndDayFormat(bean.getPublishTime(), "yyyy-MM-dd"));
            } else {
                binding.homeItemTvTime.setText("");
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                binding.homeNewsContent.setText(bean.getTitle());
            } else {
                binding.homeNewsContent.setText("");
            }
            if (!TextUtils.isEmpty(bean.getCoverUrl())) {
                CommonBindingAdapters.imageHolderUrl(binding.homeNewsAvator, bean.getCoverUrl(), R.mipmap.base_small_placeholder, 10);
            } else {
                binding.homeNewsAvator.setImageResource(R.mipmap.base_small_placeholder);
            }
            // The listener is replaced on every bind, so it always refers to the item currently
            // shown.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type and title are read when the click happens, from the item captured by
                    // this listener.
                    String type = ((HomeNewsBean.NewsElementBean) data).getType();
                    String title = ((HomeNewsBean.NewsElementBean) data).getTitle();
                    if (type.equals("LONG_TEXT")) {

                        Intent intent = new Intent(getContext(), HomeNewsDetailActvitity.class);
                        // This "id" extra becomes mNewsId in the detail screen, which uses it to
                        // load the article.
                        intent.putExtra("id", ((HomeNewsBean.NewsElementBean) data).getId());
                        getContext().startActivity(intent);

                    } else if (type.equals("URL")) {


                        // For URL items the content field holds the page address, which is passed
                        // as "url".
                        ARouter.getInstance().build("/web/Web")
                                .withString("title", title)
                                .withString("url", ((HomeNewsBean.NewsElementBean) data).getContent())
                                .navigation();
                    }

                }
            });


        }

    }
}
