/*
 * Renders each follow-up entry as one list row and wires two click listeners that navigate through
 * ARouter. For each bound row, convert copies the element bean into the views: the doctor avatar
 * and name, the translated follow-up type, two disease badges, the content, the latest device
 * check, the end time and the patient status. Most fields get either a value or an explicit reset,
 * so a recycled row does not keep the previous entry's text or image. The listeners are recreated
 * on every bind and capture that row's bean, so a tap always acts on the entry currently shown.
 */
package com.galnelor.follow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowClassifyBean;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.type.FollowType;
import com.dalriza.base.type.SimpleDiseaseType;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.DiseaseImageView;

import java.util.List;

/**
 * Binds one follow-up entry per row of follow_item_classify. Every field is optional; the main
 * texts, avatar and disease badges are reset when the bean supplies an empty value.
 */
public class FollowClassifyAdapter extends BaseQuickAdapter<FollowClassifyBean.ElementBean, BaseViewHolder> {

    /**
     * The list becomes the adapter's data, and every row inflates follow_item_classify.
     */
    public FollowClassifyAdapter(List<FollowClassifyBean.ElementBean> listBeans) {
        super(R.layout.follow_item_classify, listBeans);
    }

    /**
     * Runs once per bind, so every branch below must also handle a row view that still shows an
     * earlier entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, FollowClassifyBean.ElementBean data) {
        // A non-empty URL is loaded with the small placeholder and the extra argument 10 passed to
        // imageHolderUrl. An empty URL sets the placeholder directly, so a recycled row does not
        // keep the old image.
        if (!TextUtils.isEmpty(data.getDoctorAvatarUrl())) {
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.follow_iv_patientAvatar), data.getDoctorAvatarUrl(), R.mipmap.base_small_placeholder, 10);
        } else {
            helper.setImageResource(R.id.follow_iv_patientAvatar, R.mipmap.base_small_placeholder);
        }
        if (!TextUtils.isEmpty(data.getDoctorUserName())) {
            helper.setText(R.id.follow_iv_patientName, data.getDoctorUserName());
        } else {
            helper.setText(R.id.follow_iv_patientName, "");
        }
        // The raw type code is turned into a display label by FollowType.getTransferCN and shown
        // in the view with the id follow_iv_patientAge.
        if (!TextUtils.isEmpty(data.getType())) {
            helper.setText(R.id.follow_iv_patientAge, FollowType.getTransferCN(data.getType()));
        } else {
            helper.setText(R.id.follow_iv_patientAge, "");
        }
        // The diabetes badge is shown only for a non-empty status other than "HEALTH", and it
        // receives the status string as its degree. Both "HEALTH" and an empty status hide it with
        // GONE.
        if (!TextUtils.isEmpty(data.getDiabetesStatus())) {
            if (!data.getDiabetesStatus().equals("HEALTH")) {
                helper.setVisible(R.id.follow_iv_diabetes, true);
                ((DiseaseImageView)helper.getView(R.id.follow_iv_diabetes)).setDiseaseDegree(data.getDiabetesStatus());
            } else {
                helper.setGone(R.id.follow_iv_diabetes, true);
            }
        } else {
            helper.setGone(R.id.follow_iv_diabetes, true);
        }
        // The same rule as for the diabetes badge applies here, using the high-blood status and
        // the hypertension badge.
        if (!TextUtils.isEmpty(data.getHighBloodStatus())) {
            if (!data.getHighBloodStatus().equals("HEALTH")) {
                helper.setVisible(R.id.follow_iv_hypertension, true);
                ((DiseaseImageView)helper.getView(R.id.follow_iv_hypertension)).setDiseaseDegree(data.getHighBloodStatus());
            } else {
                helper.setGone(R.id.follow_iv_hypertension, true);
            }
        } else {
            helper.setGone(R.id.follow_iv_hypertension, true);
        }
        if (!TextUtils.isEmpty(data.getContent())) {
            helper.setText(R.id.follow_tv_clinicDescribe, data.getContent());
        } else {
            helper.setText(R.id.follow_tv_clinicDescribe, "");
        }
        // The whole recent-detection block depends only on whether a check record object exists. A
        // null record hides the block with GONE.
        if (data.getEquipCheckRecordVO() != null) {
            helper.setVisible(R.id.follow_recent_detection, true);
            if (data.getEquipCheckRecordVO() != null) {
                helper.setVisible(R.id.follow_recent_detection, true);
                // The check time and disease label are written only when they are non-empty;
                // otherwise those TextViews are left as they are.
                if (!TextUtils.isEmpty(data.getEquipCheckRecordVO().getInspectionTime())) {
                    // The check time is reformatted through MonthAndDayFormat with a
                    // year-month-day hour:minute pattern.
                    helper.setText(R.id.follow_tv_recentDetectionTime, DynamicTimeFormat.MonthAndDayFormat(data.getEquipCheckRecordVO().getInspectionTime(), "yyyy年MM月dd日 HH:mm"));
                }
                if (!TextUtils.isEmpty(data.getEquipCheckRecordVO().getDiseaseType())) {
                    helper.setText(R.id.follow_tv_disease, SimpleDiseaseType.getTransferCN(data.getEquipCheckRecordVO().getDiseaseType()));
                }
            } else {
                helper.setGone(R.id.follow_recent_detection, true);
            }
        } else {
            helper.setGone(R.id.follow_recent_detection, true);
        }
        // The end time is formatted the same way as the check time, and an empty end time clears
        // the text.
        if (!TextUtils.isEmpty(data.getEndTime())) {
            helper.setText(R.id.follow_tv_recentFollowTime, DynamicTimeFormat.MonthAndDayFormat(data.getEndTime(), "yyyy年MM月dd日 HH:mm"));
        } else {
            helper.setText(R.id.follow_tv_recentFollowTime, "");
        }
        // "HEALTH", "SERIOUS" and "SLIGHT" each select their own colour resource, and any other
        // value keeps the current colour. The label itself always comes from
        // ConvertType.convertHealthyMethods in MODE_CN. An empty status leaves both the text and
        // the colour untouched.
        if (!TextUtils.isEmpty(data.getUserStatus())) {
            if (data.getUserStatus().equals("HEALTH")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, getContext().getColor(R.color.color_2EAC99));
            } else if (data.getUserStatus().equals("SERIOUS")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, getContext().getColor(R.color.color_red));
            } else if (data.getUserStatus().equals("SLIGHT")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, getContext().getColor(R.color.color_E6BF33));
            }
            helper.setText(R.id.follow_tv_patientStatus, ConvertType.convertHealthyMethods(data.getUserStatus(), ConvertType.MODE_CN));
        }
        //点击诊断文字
        helper.getView(R.id.follow_tv_disease).setOnClickListener(new View.OnClickListener() {
            // With a check record, the tap opens /device/Inspection and passes the record's
            // disease type as patientUserDisease. Without one, it opens /device/createRecord and
            // passes the patient user id.
            @Override
            public void onClick(View v) {
                //选择病情传参数 跳转去选择测量时的流程
                if (data.getEquipCheckRecordVO() != null) {
                    ARouter.getInstance().build("/device/Inspection").withString("patientUserDisease", data.getEquipCheckRecordVO().getDiseaseType()).navigation();
                } else {
                    //如果没有参数 跳转选择设备测量流程
                    ARouter.getInstance().build("/device/createRecord").withString("patientUserId", data.getPatientUserId()).navigation();
                }
            }
        });
        //从随访分类列表中点击病情进入添加随访记录
        helper.getView(R.id.follow_tv_patientStatus).setOnClickListener(new View.OnClickListener() {
            // The tap opens /follow/addFollow with followMode 1 and this entry's id as followId. A
            // null id makes the tap do nothing.
            @Override
            public void onClick(View v) {
                //id存不存在
                if (data.getId() != null) {
                    ARouter.getInstance().build("/follow/addFollow").withInt("followMode",1).withString("followId", data.getId()).navigation();
                }
            }
        });
    }
}
