/*
 * Binds one list row for each WorkAllPlansClassifyBean.ElementBean, writing its patient name,
 * avatar, time range, status, address, content, phone, follow-up type, creation source and
 * health-level icons into the work_adapter_classify_item_plans layout. BaseQuickAdapter calls
 * convert every time a row is bound, and the adapter keeps no fields of its own, so all state
 * lives in the row views and in the model captured by the listeners. Each bind also attaches two
 * click handlers. One copies the patient address to the system clipboard. The other opens
 * WorkEditPlansActivity with the item serialized to JSON, but only for pending or finished items.
 */
package com.dalriza.work.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.work.R;
import com.dalriza.work.activity.WorkEditPlansActivity;
import com.dalriza.work.bean.WorkAllPlansClassifyBean;

import java.util.List;

/**
 * The list may hold any BaseCustomViewModel, but convert binds only ElementBean items and ignores
 * the rest.
 */
public class AllWorkClassifyAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {


    /**
     * Every row inflates the single layout passed here, so the adapter has just one item view
     * type.
     */
    public AllWorkClassifyAdapter(List<BaseCustomViewModel> data) {
        super(R.layout.work_adapter_classify_item_plans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // A non-ElementBean item gets no text, image or listener, so its view keeps whatever it
        // showed before.
        if (data instanceof WorkAllPlansClassifyBean.ElementBean) {
            // Collects the time range and stays empty when both times are empty, which clears the
            // time view to "".
            StringBuffer stringBuffer = new StringBuffer();
            WorkAllPlansClassifyBean.ElementBean model = (WorkAllPlansClassifyBean.ElementBean) data;
            // An empty name writes "" instead of skipping, so a recycled row does not keep the
            // previous patient's name.
            if (!TextUtils.isEmpty(model.getPatientUserName())) {
                helper.setText(R.id.work_main_tv_patientName, model.getPatientUserName());
            } else {
                helper.setText(R.id.work_main_tv_patientName, "");
            }
            // With a URL the avatar loads through CommonBindingAdapters with the small placeholder
            // and the value 10. Without one the placeholder is set directly, so an earlier avatar
            // is replaced.
            if (!TextUtils.isEmpty(model.getPatientAvatarUrl())) {
                CommonBindingAdapters.imageHolderUrl(helper.getView(R.id.work_main_iv_patientAvatar), model.getPatientAvatarUrl(), R.mipmap.base_small_placeholder, 10);
            } else {
                helper.setImageResource(R.id.work_main_iv_patientAvatar, R.mipmap.base_small_placeholder);
            }
            // A start time alone gives "MM-dd HH:mm". An end time alone gives "-MM-dd HH:mm" with
            // a leading dash. Both together give the two formatted times joined by one dash.
            if (!TextUtils.isEmpty(model.getStartTime())) {
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(model.getStartTime(), "MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(model.getEndTime())) {
                stringBuffer.append("-");
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(model.getEndTime(), "MM-dd HH:mm"));
            }

            helper.setText(R.id.work_main_tv_clinicTime, stringBuffer.toString());
            // Codes match exactly and case-sensitively against four values. An empty code or any
            // other code leaves the status text as it was.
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
            // Address and phone are cleared to "" when empty, for the same recycled-row reason as
            // the name.
            if (!TextUtils.isEmpty(model.getPatientAddress())) {
                helper.setText(R.id.work_main_tv_location, model.getPatientAddress());
            } else {
                helper.setText(R.id.work_main_tv_location, "");
            }
            // Unlike name, address and phone, an empty content leaves the description view
            // unchanged.
            if (!TextUtils.isEmpty(model.getContent())) {
                helper.setText(R.id.work_main_tv_clinicDescribe, model.getContent());
            }
            if (!TextUtils.isEmpty(model.getPatientPhone())) {
                helper.setText(R.id.work_main_tv_phone, model.getPatientPhone());
            } else {
                helper.setText(R.id.work_main_tv_phone, "");
            }
            // Only CLINIC, VOICE, DOOR and VIDEO set the contact label. An empty or other type
            // leaves the view untouched.
            if (!TextUtils.isEmpty(model.getType())) {
                if (model.getType().equals("CLINIC")) {
                    helper.setText(R.id.work_main_tv_contact, "诊间随访");
                } else if (model.getType().equals("VOICE")) {
                    helper.setText(R.id.work_main_tv_contact, "语音随访");
                } else if (model.getType().equals("DOOR")) {
                    helper.setText(R.id.work_main_tv_contact, "上门随访");
                } else if (model.getType().equals("VIDEO")) {
                    helper.setText(R.id.work_main_tv_contact, "视频随访");
                }
            }
            // Only INITIATIVE and VOICE set the dispatch label. An empty or other source leaves it
            // unchanged.
            if (!TextUtils.isEmpty(model.getResource())) {
                if (model.getResource().equals("INITIATIVE")) {
                    helper.setText(R.id.work_main_tv_taskDispatch, "主动创建");
                } else if (model.getResource().equals("VOICE")) {
                    helper.setText(R.id.work_main_tv_taskDispatch, "后台创建");
                }
            }

            // The icon starts at the good level, so any non-empty status other than SERIOUS or
            // SLIGHT shows the good icon. For example, "UNKNOWN" falls through to the good icon.
            if (!TextUtils.isEmpty(model.getDiabetesStatus())) {
                int imgRes = R.mipmap.base_ic_healthy_level_good;
                if (model.getDiabetesStatus().equals("HEALTH")) {
                    imgRes = R.mipmap.base_ic_healthy_level_good;
                } else if (model.getDiabetesStatus().equals("SERIOUS")) {
                    imgRes = R.mipmap.base_ic_healthy_level_serious;
                } else if (model.getDiabetesStatus().equals("SLIGHT")) {
                    imgRes = R.mipmap.base_ic_healthy_level_middle;
                }
                helper.setImageResource(R.id.work_main_iv_diabetes, imgRes);
            }
            if (!TextUtils.isEmpty(model.getDiabetesStatus())) {
                int imgRes = R.mipmap.base_ic_healthy_level_good;
                if (model.getDiabetesStatus().equals("HEALTH")) {
                    imgRes = R.mipmap.base_ic_healthy_level_good;
                } else if (model.getDiabetesStatus().equals("SERIOUS")) {
                    imgRes = R.mipmap.base_ic_healthy_level_serious;
                } else if (model.getDiabetesStatus().equals("SLIGHT")) {
                    imgRes = R.mipmap.base_ic_healthy_level_middle;
                }
                helper.setImageResource(R.id.work_main_iv_diabetes, imgRes);
            }
            // Hypertension uses the same three-way mapping and the same good-level default as
            // diabetes, drawn into its own image view.
            if (!TextUtils.isEmpty(model.getHighBloodStatus())) {
                int imgRes = R.mipmap.base_ic_healthy_level_good;
                if (model.getHighBloodStatus().equals("HEALTH")) {
                    imgRes = R.mipmap.base_ic_healthy_level_good;
                } else if (model.getHighBloodStatus().equals("SERIOUS")) {
                    imgRes = R.mipmap.base_ic_healthy_level_serious;
                } else if (model.getHighBloodStatus().equals("SLIGHT")) {
                    imgRes = R.mipmap.base_ic_healthy_level_middle;
                }
                helper.setImageResource(R.id.work_main_iv_hypertension, imgRes);
            }
            // The listener is replaced on every bind. Because it captures model, a click copies
            // the address of the item currently bound to this row, not the item first shown in it.
            helper.getView(R.id.work_main_tv_duplicate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", model.getPatientAddress());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    // Confirms the copy to the user once the clip is on the clipboard.
                    ToastUtil.showToast("复制成功");
                }
            });
            // Tapping the status opens the editor only for PENDING or FINISH; any other status
            // makes the click do nothing. The constant-first equals also tolerates a null status.
            helper.getView(R.id.work_main_tv_taskStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("PENDING".equals(model.getStatus())) {
                        Intent intent = new Intent(getContext(), WorkEditPlansActivity.class);
                        // The pending and finished branches differ only in this mode constant,
                        // which is sent under the "model" key.
                        intent.putExtra("model", WorkEditPlansActivity.MODEL_PENDING_Type);
                        // data is the same object as model, so the whole ElementBean travels as
                        // JSON under the "data" key.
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
