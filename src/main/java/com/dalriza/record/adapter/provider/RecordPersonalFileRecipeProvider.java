/*
 * Binds a prescription row of view type 4 from a BaseEducationPrescriptionBean. It shows the first
 * template's name and content, the doctor name and the formatted update time. It then wires a
 * "more" button that routes to a detail screen and passes the bean's id. Items of other types
 * leave the holder untouched.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseEducationPrescriptionBean;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;

/**{
 * @description:个人档案处方模板信息
 *
 ***/
public class RecordPersonalFileRecipeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_person_file_recipe;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof BaseEducationPrescriptionBean) {
            BaseEducationPrescriptionBean bean = (BaseEducationPrescriptionBean) data;
            // get(0) below runs only when DataUtil.idNotNull accepts the templates list. Only the
            // first template is ever shown, however many the list holds.
            if (DataUtil.idNotNull(bean.getTemplates())) {
                BaseEducationPrescriptionBean.Template template = bean.getTemplates().get(0);
                if (!TextUtils.isEmpty(template.getName())) {
                    // A colon is appended so the title reads as a label before the content, for
                    // example a name "Diet" shows as "Diet:".
                    helper.setText(R.id.record_tv_education_title, template.getName() + ":");
                }
                if (!TextUtils.isEmpty(template.getContent())) {
                    helper.setText(R.id.record_tv_education_content, template.getContent());
                }
            }
            if (!TextUtils.isEmpty(bean.getDoctorName())) {
                helper.setText(R.id.record_tv_education_from, bean.getDoctorName());
            }
            if (!TextUtils.isEmpty(bean.getUpdateTime())) {
                // The raw update time string is reformatted by DynamicTimeFormat.MonthAndDayFormat
                // into the given year, month, day, hour and minute pattern.
                helper.setText(R.id.record_tv_education_time, DynamicTimeFormat.MonthAndDayFormat(bean.getUpdateTime(), "yyyy年MM月dd日 HH:mm"));
            }
            // The listener is replaced on every bind and captures this bean. A reused holder
            // therefore opens the item it currently shows, passing the bean id under the key
            // templateId.
            helper.getView(R.id.record_tv_education_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/user/detailEducationPrescriptions").withString("templateId",bean.getId()).navigation();
                }
            });
        }
    }
}
