/*
 * Binds patient search results to rows of record_adapter_item_search_patient: name, ID card and
 * phone text, plus an avatar loaded from its URL or a placeholder. Tapping a row builds an
 * ArouteManualRecordBean from that row's avatar URL, name and id. The bean goes to the
 * IClickBackListener given to the two-argument constructor.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordSearchPatientBean;

import java.util.List;

public class RecordSearchPatientAdapter extends BaseQuickAdapter<RecordSearchPatientBean.ElementBean, BaseViewHolder> {
    /**
     * 接口回调
     */
    private IClickBackListener mListener;

    public RecordSearchPatientAdapter(List<RecordSearchPatientBean.ElementBean> list) {
        super(R.layout.record_adapter_item_search_patient, list);
    }

    public RecordSearchPatientAdapter(List<RecordSearchPatientBean.ElementBean> list, IClickBackListener listener) {
        super(R.layout.record_adapter_item_search_patient, list);

        mListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, RecordSearchPatientBean.ElementBean item) {
        // Empty fields clear the view, so a recycled row does not keep its earlier value for
        // that field.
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
            // Loads the avatar from its URL with base_small_placeholder as the placeholder image.
            CommonBindingAdapters.imageHolderUrl(helper.getView(R.id.record_search_iv_avator), item.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
        } else {
            // With no URL the placeholder is set directly, replacing any avatar a recycled row
            // still shows.
            helper.setImageResource(R.id.record_search_iv_avator, R.mipmap.base_small_placeholder);
        }

        // The listener is replaced on every bind and captures the current item, so a recycled view
        // reports the patient it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bean is built for each tap, carrying only the avatar URL, name and id.
                ArouteManualRecordBean arouteBean = new ArouteManualRecordBean();
                arouteBean.patientAvatorUrl = item.getAvatarUrl();
                arouteBean.patientName = item.getName();
                arouteBean.patientId = item.getId();

                if (mListener != null) {
                    mListener.callbackListener(arouteBean);
                }
            }
        });
    }

    public interface IClickBackListener {
        /**
         * 搜索选中回调
         *
         * @param arouteBean 搜索详情
         */
        void callbackListener(ArouteManualRecordBean arouteBean);
    }
}
