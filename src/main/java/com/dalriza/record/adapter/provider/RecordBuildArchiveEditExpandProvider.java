/*
 * Renders an expandable edit row: a required flag, plus a title and an input hint taken from the
 * bean. It only prepares these labels; the input text itself is neither filled in nor observed
 * here, so no typed value flows back into the bean.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean;

/**
 * 档案项配置Provider---可展开的编辑框类型
 */
public class RecordBuildArchiveEditExpandProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_build_archive_base_edit_expand;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Other data types leave the holder as it was.
        if (data instanceof RecordBuildArchiveInfoBean){
            RecordBuildArchiveInfoBean infoBean=(RecordBuildArchiveInfoBean) data;
            // setGone hides the flag without reserving its space, unlike an invisible view.
            if(infoBean.isNeed()){
                helper.setVisible(R.id.record_provider_tv_needFlag,true);
            }else {
                helper.setGone(R.id.record_provider_tv_needFlag,true);
            }
            // Title and hint are set on every bind, so an empty value clears the previous
            // item's text on a reused holder.
            if(!TextUtils.isEmpty(infoBean.getItemLeftTitle())){
                helper.setText(R.id.record_provider_tv_editTitle,infoBean.getItemLeftTitle());
            }else {
                helper.setText(R.id.record_provider_tv_editTitle,"");
            }
            EditText hintTv=helper.getView(R.id.record_provider_et_content);
            if(!TextUtils.isEmpty(infoBean.getItemRightHint())){
                hintTv.setHint(infoBean.getItemRightHint());
            }else {
                hintTv.setHint("");
            }
        }

    }

    /**
     * The outer multi-provider adapter routes items of view type 4 to this provider.
     */
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }



}
