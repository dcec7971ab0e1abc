/*
 * Lists a user's relatives. Each row shows the name, the relationship label and the phone number.
 * The delete area is registered as a child click view, so taps on it reach the host's child-click
 * listener with the row position.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.type.RelationShipType;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserRelativesBean;

import java.util.List;

/**
 * 功能: 亲人列表Adapter
 */
public class UserRelativesAdapter extends BaseQuickAdapter<UserRelativesBean.Element, BaseViewHolder> {

    public UserRelativesAdapter(List<UserRelativesBean.Element> data) {
        super(R.layout.user_adapter_item_relatives, data);
        // Registration is needed for the library to route rl_delete clicks to the adapter's child
        // click listener. Without it, taps on the delete area are not reported.
        addChildClickViewIds(R.id.rl_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRelativesBean.Element item) {
        // Empty or null fields are skipped, so that text view is not updated for the item.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.user_relative_tv_name, item.getName());
        }
        if (!TextUtils.isEmpty(item.getRelationship())) {
            // The stored relationship value is turned into its Chinese label by RelationShipType
            // before display.
            helper.setText(R.id.user_relative_tv_family, RelationShipType.getTransferCN(item.getRelationship()));
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.user_relative_tv_phone, item.getPhone());
        }
    }

}
