package com.dalriza.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserAddressBean;

/**
 * 功能: 收货地址列表Adapter. A row shows the name, phone and full address; its default, edit and
 * delete views reach the page's child click listener.
 */
public class UserAddreesAdapter extends BaseQuickAdapter<UserAddressBean.Element, BaseViewHolder> {

    public UserAddreesAdapter() {
        super(R.layout.user_adapter_item_address);
        addChildClickViewIds(R.id.user_address_iv_delete, R.id.user_address_tv_edit, R.id.user_address_iv_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean.Element item) {
        helper.setText(R.id.user_address_tv_name, item.getName());
        helper.setText(R.id.user_address_tv_phone, item.getPhone());
        helper.setText(R.id.user_address_tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getDetail());
        // The selected state draws the default mark.
        helper.getView(R.id.user_address_iv_default).setSelected(item.isDefault());
        helper.setText(R.id.user_address_tv_default, item.isDefault() ? "默认地址" : "设为默认");
    }
}
