/*
 * Binds each WorkMainPlansBean.ElementBean in a plan list into the work_adapter_item_plans row,
 * filling patient, time range, status, address, content, phone, follow-up type and source text.
 * Optional labels and disease icons are shown or hidden per item. An empty code sets the view gone
 * so the row collapses, and a present code makes it visible again in case a recycled row had
 * hidden it. Disease icons come from DiseaseStatus.matchDiseaseImg. Each bind reattaches three
 * click handlers: copy the address, open the personal-file route through ARouter, and open
 * WorkEditPlansActivity for pending or finished items.
 */
package com.dalriza.work.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.DiseaseStatus;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.work.R;
import com.dalriza.work.activity.WorkEditPlansActivity;
import com.dalriza.work.bean.WorkMainPlansBean;

import java.util.List;

/**
 * 描述：计划条目
 */
public class WorkPlansAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    /**
     * All rows inflate this one layout, so there is a single view type.
     */
    public WorkPlansAdapter(List<BaseCustomViewModel> data) {
        super(R.layout.work_adapter_item_plans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items of other BaseCustomViewModel types are left unbound and keep their previous
        // content.
        if (data instanceof WorkMainPlansBean.ElementBean) {
            StringBuffer stringBuffer = new StringBuffer();
            WorkMainPlansBean.ElementBean model = (WorkMainPlansBean.ElementBean) data;
            if (!TextUtils.isEmpty(model.getPatientUserName())) {
                helper.setText(R.id.work_main_tv_patientName, model.getPatientUserName());
            } else {
                helper.setText(R.id.work_main_tv_patientName, "");
            }
            if (!TextUtils.isEmpty(model.getPatientAvatarUrl())) {
                CommonBindingAdapters.imageHolderUrl(helper.getView(R.id.work_main_iv_patientAvatar), model.getPatientAvatarUrl(), R.mipmap.base_small_placeholder, 10);
            } else {
                helper.setImageResource(R.id.work_main_iv_patientAvatar, R.mipmap.base_small_placeholder);
            }
            // The range reads "MM-dd HH:mm-MM-dd HH:mm" when both times exist. It reads "-MM-dd
            // HH:mm" with only an end time, and "" with neither.
            if (!TextUtils.isEmpty(model.getStartTime())) {
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(model.getStartTime(), "MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(model.getEndTime())) {
                stringBuffer.append("-");
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(model.getEndTime(), "MM-dd HH:mm"));
            }

            helper.setText(R.id.work_main_tv_clinicTime, stringBuffer.toString());
            // Unmatched or empty status codes leave the status text unchanged, since there is no
            // else branch.
            if (!TextUtils.isEmpty(model.getStatus())) {
                if (model.getStatus().equals("PENDING")) {
                    helper.setText(R.id.work_main_tv_taskStatus, "待完成");
                } else if (model.getStatus().equals("FINISH")) {
                    helper.setText(R.id.work_main_tv_taskStatus, "已完成");
                } else if (model.getStatus().equals("CANCEL")) {
                    helper.setText(R.id.work_main_tv_taskStatus, "已取消");
                } else if (model.getStatus().equals("OVERDUE")) {
                    helper.setText(R.id.work_main_tv_taskStatus, "已过期");
                }

            }
            if (!TextUtils.isEmpty(model.getPatientAddress())) {
                helper.setText(R.id.work_main_tv_location, model.getPatientAddress());
            } else {
                helper.setText(R.id.work_main_tv_location, "");
            }
            // An empty content keeps the old description, while name, address and phone are
            // cleared to "".
            if (!TextUtils.isEmpty(model.getContent())) {
                helper.setText(R.id.work_main_tv_clinicDescribe, model.getContent());
            }
            if (!TextUtils.isEmpty(model.getPatientPhone())) {
                helper.setText(R.id.work_main_tv_phone, model.getPatientPhone());
            } else {
                helper.setText(R.id.work_main_tv_phone, "");
            }
            // Visibility is set on both branches because rows are recycled: a row hidden for an
            // empty type must be shown again when bound to an item that has one.
            if (!TextUtils.isEmpty(model.getType())) {
                helper.setVisible(R.id.work_main_tv_contact, true);
                // A non-empty type outside these four codes makes the view visible but leaves its
                // text unchanged.
                if (model.getType().equals("CLINIC")) {
                    helper.setText(R.id.work_main_tv_contact, "诊间随访");
                } else if (model.getType().equals("VOICE")) {
                    helper.setText(R.id.work_main_tv_contact, "语音随访");
                } else if (model.getType().equals("DOOR")) {
                    helper.setText(R.id.work_main_tv_contact, "上门随访");
                } else if (model.getType().equals("VIDEO")) {
                    helper.setText(R.id.work_main_tv_contact, "视频随访");
                }
            } else {
                helper.setGone(R.id.work_main_tv_contact, true);
            }
            // Only INITIATIVE and VOICE set the dispatch label. Any other non-empty source shows
            // the view with its old text.
            if (!TextUtils.isEmpty(model.getResource())) {

                helper.setVisible(R.id.work_main_tv_taskDispatch, true);
                if (model.getResource().equals("INITIATIVE")) {
                    helper.setText(R.id.work_main_tv_taskDispatch, "主动创建");
                } else if (model.getResource().equals("VOICE")) {
                    helper.setText(R.id.work_main_tv_taskDispatch, "后台创建");
                }
            } else {
                helper.setGone(R.id.work_main_tv_taskDispatch, true);
            }

            // The icon and its text label are shown or hidden together, so the label never appears
            // without its icon.
            if (!TextUtils.isEmpty(model.getDiabetesStatus())) {
                helper.setVisible(R.id.work_main_iv_diabetes, true);
                helper.setVisible(R.id.work_main_tv_diabetes, true);
                // The status code is mapped to a drawable by DiseaseStatus rather than by an
                // inline if-chain.
                helper.setImageResource(R.id.work_main_iv_diabetes, DiseaseStatus.matchDiseaseImg(model.getDiabetesStatus()));
            } else {
                helper.setGone(R.id.work_main_iv_diabetes, true);
                helper.setGone(R.id.work_main_tv_diabetes, true);
            }
            // Hypertension follows the same paired show/hide rule as diabetes.
            if (!TextUtils.isEmpty(model.getHighBloodStatus())) {
                helper.setVisible(R.id.work_main_iv_hypertension, true);
                helper.setVisible(R.id.work_main_tv_hypertension, true);
                helper.setImageResource(R.id.work_main_iv_hypertension, DiseaseStatus.matchDiseaseImg(model.getHighBloodStatus()));
            } else {
                helper.setGone(R.id.work_main_iv_hypertension, true);
                helper.setGone(R.id.work_main_tv_hypertension, true);
            }
            // Rebinding replaces the listener, and the captured model makes each click copy the
            // address of the row's current item.
            helper.getView(R.id.work_main_tv_duplicate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", model.getPatientAddress());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showToast("复制成功");
                }


            });
            // Opens a fixed ARouter path with no extras, so the same route is built whichever
            // row's avatar is tapped.
            helper.getView(R.id.work_main_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/archive/personalFile").navigation();

                }
            });
            // Only PENDING and FINISH open the editor, each with its own mode constant under
            // "model"; other statuses do nothing on click.
            helper.getView(R.id.work_main_tv_taskStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("PENDING".equals(model.getStatus())) {
                        Intent intent = new Intent(getContext(), WorkEditPlansActivity.class);
                        intent.putExtra("model", WorkEditPlansActivity.MODEL_PENDING_Type);
                        // data and model are the same object, so the full ElementBean is
                        // serialized to JSON for the "data" extra.
                        intent.putExtra("data", JsonUtils.serialize(data));
                        getContext().startActivity(intent);
                    } else if ("FINISH".equals(model.getStatus())) {
                        Intent intent = new Intent(getContext(), WorkEditPlansActivity.class);
                        intent.putExtra("model", WorkEditPlansActivity.MODEL_FINISH_Type);
                        intent.putExtra("data", JsonUtils.serialize(data));
                        getContext().startActivity(intent);
                    }


                }
            });

        }

    }
}
