/*
 * Lists home news with a multi-type adapter that has a single provider, HomeNewsCardProvider;
 * getItemType maps each NewsElementBean to HOME_NEWS_CARD so that provider draws it.
 */
package com.dalriza.home.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.home.adapter.provider.HomeNewsCardProvider;
import com.dalriza.home.bean.HomeNewsBean;

import java.util.List;

/**
 * The home news list: each news element is a card (HomeNewsCardProvider, item type 4).
 */
public class HomeNewsAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    /**
     * 资讯卡片
     */
    public static final int HOME_NEWS_CARD = 4;

    public HomeNewsAdapter() {
        super();
        addItemProvider(new HomeNewsCardProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof HomeNewsBean.NewsElementBean) {
            return HOME_NEWS_CARD;
        }
        // Any other item gets type 0, and no provider is added here for that type.
        return 0;
    }
}
