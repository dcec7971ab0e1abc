/*
 * Shows each complaint reason with a tick icon whose selected state mirrors the bean, and flips
 * that state in place when its row is tapped.
 */
package com.dalriza.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserComplaintBean;

/**
 * 功能: 投诉原因Adapter. Tapping a row ticks or unticks its reason; several may be ticked.
 */
public class UserComplaintAdapter extends BaseQuickAdapter<UserComplaintBean, BaseViewHolder> {

    public UserComplaintAdapter() {
        super(R.layout.user_adapter_item_complaint);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserComplaintBean item) {
        helper.setText(R.id.user_tv_complaint_reason, item.getReason());
        helper.getView(R.id.user_iv_complaint_select).setSelected(item.isSelect());
        // The listener is set again on every bind, so a recycled row's listener refers to the item
        // it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                // The position is read at click time, not bind time, and redrawing the row runs
                // convert again to update the tick.
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }
}
