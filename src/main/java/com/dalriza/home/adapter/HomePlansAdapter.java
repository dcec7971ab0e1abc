/*
 * Binds plans-function items into home_item_plans_function, showing each item's icon and an
 * unread-chat badge.
 */
package com.dalriza.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeWorkFunctionBean;

import java.util.List;

public class HomePlansAdapter extends BaseQuickAdapter<HomeWorkFunctionBean.PlansFunctionItem, BaseViewHolder> {

    public HomePlansAdapter(List<HomeWorkFunctionBean.PlansFunctionItem> data) {
        super(R.layout.home_item_plans_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkFunctionBean.PlansFunctionItem item) {

        helper.setImageResource(R.id.home_item_iv_plans, item.getFunImg());

        // Both branches set the badge's visibility so recycled rows stay correct. Counts of 0 or
        // less hide it, 1 to 99 show the number, and larger counts such as 150 show "99+".
        if (item.getFunChatCount() > 0) {
            helper.setVisible(R.id.home_item_chatMsgCount, true);
            if (item.getFunChatCount() > 99) {
                helper.setText(R.id.home_item_chatMsgCount, "99+");
            } else {
                helper.setText(R.id.home_item_chatMsgCount, String.valueOf(item.getFunChatCount()));
            }
        } else {
            helper.setGone(R.id.home_item_chatMsgCount, true);
        }
    }
}
