/*
 * Binds each health-education prescription. A row shows the first template's title and content,
 * the doctor's name and the update time reformatted by DynamicTimeFormat.MonthAndDayFormat. It
 * also has a "more" link that opens /user/detailEducationPrescriptions through ARouter.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseEducationPrescriptionBean;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.user.R;

/**
 * 功能: 健康教育处方Adapter
 * 备注: 医生发送健康教育处方 | 查看更多
 */
public class UserEducationPrescriptionAdapter extends BaseQuickAdapter<BaseEducationPrescriptionBean, BaseViewHolder> {

    public UserEducationPrescriptionAdapter() {
        super(R.layout.user_adapter_item_education_prescription);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEducationPrescriptionBean item) {
        // 处方模板
        BaseEducationPrescriptionBean viewModel = item;
        if (DataUtil.idNotNull(viewModel.getTemplates())) {
            // Only the template at index 0 is shown. Any further templates in the list are not
            // displayed in the row.
            BaseEducationPrescriptionBean.Template template = viewModel.getTemplates().get(0);
            if (!TextUtils.isEmpty(template.getName())) {
                // A colon is appended to the title, so a template named "Diet" shows as "Diet:".
                helper.setText(R.id.user_tv_education_title, template.getName() + ":");
            }
            if (!TextUtils.isEmpty(template.getContent())) {
                helper.setText(R.id.user_tv_education_content, template.getContent());
            }
        }
        // 处方医生
        if (!TextUtils.isEmpty(viewModel.getDoctorName())) {
            helper.setText(R.id.user_tv_education_from, viewModel.getDoctorName());
        }
        // 日期
        if (!TextUtils.isEmpty(viewModel.getUpdateTime())) {
            // The stored update time is reformatted with the given date pattern before display.
            helper.setText(R.id.user_tv_education_time, DynamicTimeFormat.MonthAndDayFormat(viewModel.getUpdateTime(), "yyyy年MM月dd日 HH:mm"));
        }
        // 查看更多
        helper.getView(R.id.user_tv_education_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value passed as "templateId" is the prescription's own id, not the id of a
                // template.
                ARouter.getInstance()
                        .build("/user/detailEducationPrescriptions")
                        .withString("templateId", viewModel.getId())
                        .navigation();
            }
        });
    }

}
