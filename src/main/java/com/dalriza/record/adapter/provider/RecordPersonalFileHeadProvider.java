/*
 * Binds the header row of a personal-file list from a RecordPersonFileHeadInfoBean and ignores
 * items of any other type. It fills the avatar, name, phone and ID number. The phone and ID rows
 * are shown when their value is non-empty and set gone otherwise. An empty avatar or name does not
 * overwrite its view.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.RecordPersonFileHeadInfoBean;

/**{
 * @description:个人档案展示数据
 *
 ***/
public class RecordPersonalFileHeadProvider  extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Type 0 must match the type the owning multi-type adapter gives the header item, or this
        // provider is never chosen to bind it.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_head_personal_file;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof RecordPersonFileHeadInfoBean){
            RecordPersonFileHeadInfoBean bean = (RecordPersonFileHeadInfoBean) data;
            if (!TextUtils.isEmpty(bean.getAvatarUrl())){
                CommonBindingAdapters.loadImageZeroRadius((ImageView) helper.getView(R.id.user_iv_avatar), bean.getAvatarUrl());
            }
            if (!TextUtils.isEmpty(bean.getName())){
                helper.setText(R.id.user_tv_MasterName,bean.getName());
            }
            // Both branches set visibility. A reused holder that last showed a phone therefore
            // hides the contact container when the new bean has no phone.
            if (!TextUtils.isEmpty(bean.getPhone())){
                helper.setVisible(R.id.record_ll_contactContainer,true);
                helper.setText(R.id.user_tv_contactPhone,bean.getPhone());
            }else{
                helper.setGone(R.id.record_ll_contactContainer,true);
            }
            // The ID number row follows the same rule as the phone row: it is shown with text when
            // the value exists and set gone when it does not.
            if (!TextUtils.isEmpty(bean.getIdCard())){
                helper.setVisible(R.id.record_ll_idCard,true);
                helper.setText(R.id.user_tv_contactId,bean.getIdCard());
            }else{
                helper.setGone(R.id.record_ll_idCard,true);
            }
        }
    }
}
