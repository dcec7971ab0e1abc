/*
 * Shows a list of education templates, one row each, with the template's name as the title and its
 * content as the body text.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseEducationPrescriptionBean;
import com.dalriza.user.R;

public class UserEducationCastAdapter extends BaseQuickAdapter<BaseEducationPrescriptionBean.Template, BaseViewHolder> {

    public UserEducationCastAdapter() {
        super(R.layout.user_adapter_item_education_cast);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEducationPrescriptionBean.Template item) {

        TextView userTvEducationTitle = helper.findView(R.id.user_tv_education_title);
        TextView userTvEducationContent = helper.findView(R.id.user_tv_education_content);

        // Empty or null text is skipped, so the view is left as it was instead of being set to
        // blank.
        if (!TextUtils.isEmpty(item.getName())) {
            userTvEducationTitle.setText(item.getName());
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            userTvEducationContent.setText(item.getContent());
        }

    }


}
