/*
 * Binds a day title row in the notes list by writing the NoteTitleProviderBean's title into its
 * text view.
 */
package com.galnelor.note.activity.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.note.R;
import com.galnelor.note.bean.NoteTitleProviderBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 我的笔记 日期标题: the day of the notes below it.
 */
public class Note_personalNote_titleProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The adapter sends rows of view type 1 here. Items of that type must be
        // NoteTitleProviderBean, or convert's cast throws.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.note_item_personal_title;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        helper.setText(R.id.note_tv_titleDay, ((NoteTitleProviderBean) item).getTitle());
    }
}
