/*
 * Shows patient rows in the same record_adapter_item_search_patient layout as
 * RecordSearchPatientAdapter and binds name, ID card, phone and avatar the same way, but sets no
 * click handling on rows.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordSearchPatientBean;

import java.util.List;

public class RecordTransferBuildAdapter extends BaseQuickAdapter<RecordSearchPatientBean.ElementBean, BaseViewHolder> {

    public RecordTransferBuildAdapter(List<RecordSearchPatientBean.ElementBean> list) {
        // The given list is handed to BaseQuickAdapter as the data it displays.
        super(R.layout.record_adapter_item_search_patient, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordSearchPatientBean.ElementBean item) {
        // Empty fields clear the view, so a recycled row shows no earlier value.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.record_search_tv_patientName, item.getName());
        } else {
            helper.setText(R.id.record_search_tv_patientName, "");
        }

        if (!TextUtils.isEmpty(item.getIdCard())) {
            helper.setText(R.id.record_search_tv_idCard, item.getIdCard());
        } else {
            helper.setText(R.id.record_search_tv_idCard, "");
        }

        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.record_search_tv_phone, item.getPhone());
        } else {
            helper.setText(R.id.record_search_tv_phone, "");
        }

        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            // An avatar URL is loaded with base_small_placeholder as its placeholder image.
            CommonBindingAdapters.imageHolderUrl(helper.getView(R.id.record_search_iv_avator), item.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
        } else {
            // Without a URL the placeholder is set directly, so a recycled row does not keep an
            // earlier patient's avatar.
            helper.setImageResource(R.id.record_search_iv_avator, R.mipmap.base_small_placeholder);
        }
    }
}
