/*
 * Binds one row of a multi-type list that shows a patient's name and avatar from a
 * WorkAddChoicePatientBean. The adapter picks this provider through getItemViewType and creates
 * the row from getLayoutId. A data binding is attached once per holder, and convert then runs for
 * each item shown. Convert writes the views directly by id rather than through that binding.
 */
package com.dalriza.base.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.WorkAddChoicePatientBean;

/**
 * 选择患者
 */
public class BasePleaseChoicePatientProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.base_item_please_choce_patient;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaching the binding when the holder is created makes it exist before any convert call
        // on that holder.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) {
            return;
        }
        // Items of any other type leave the row untouched.
        if(item instanceof WorkAddChoicePatientBean){
            WorkAddChoicePatientBean workAddChoicePatientBean = (WorkAddChoicePatientBean)item;
            if(!TextUtils.isEmpty(workAddChoicePatientBean.getPatientName())){
                helper.setText(R.id.base_tv_patientName, workAddChoicePatientBean.getPatientName());
            }else{
                helper.setText(R.id.base_tv_patientName, "");
            }
            if(!TextUtils.isEmpty(workAddChoicePatientBean.getPatientAvatorUrl())){
                // Made visible again because a recycled row may have been hidden by the gone
                // branch below.
                helper.setVisible(R.id.base_iv_patientAvator, true);
                CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.base_iv_patientAvator), workAddChoicePatientBean.getPatientAvatorUrl(), R.mipmap.base_small_placeholder, 10);
            }else{
                helper.setGone(R.id.base_iv_patientAvator, true);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
