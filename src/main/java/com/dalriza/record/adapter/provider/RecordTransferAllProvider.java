/*
 * Binds one patient row of the full transfer list, chosen by the RECORD_MODEL_ALL view type, from
 * a RecordTransferMainClassifyBean.ElementBean. convert reads the nested patient info and fills
 * the avatar, name, age, disease badges, latest follow-up and latest device check. It then picks
 * the transfer label. When the bean has a transfer id, the label shows the translated transfer
 * status with no background. Otherwise it shows the up or down direction inside a framed
 * background.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.TransferStatus;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DiseaseLevelUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMainClassifyAdapter;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;

/**{
 * @description:转诊患者信息
 *
 ***/
public class RecordTransferAllProvider extends BaseItemProvider<BaseCustomViewModel> {
    private RecordMainClassifyAdapter.ITransferListener mListener;

    public RecordTransferAllProvider(RecordMainClassifyAdapter.ITransferListener listener){
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // This provider uses the same layout as the transfer-record provider. The view type
        // constant alone decides which of the two the adapter calls for an item.
        return RecordMainClassifyAdapter.RECORD_MODEL_ALL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_main_classify;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof RecordTransferMainClassifyBean.ElementBean) {
            RecordTransferMainClassifyBean.ElementBean bean = (RecordTransferMainClassifyBean.ElementBean) data;
            RecordTransferMainClassifyBean.transferPatientInfoVO patientInfo = bean.getTransferPatientInfoVO();
            // A null patient block skips every patient field, but the transfer label below is
            // still set.
            if (patientInfo != null) {
                if (!TextUtils.isEmpty(patientInfo.getAvatarUrl())) {
                    CommonBindingAdapters.imageHolderUrl(((ImageView) helper.getView(R.id.record_iv_patientAvatar)), patientInfo.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
                }
                if (!TextUtils.isEmpty(patientInfo.getName())) {
                    helper.setText(R.id.record_iv_patientName, patientInfo.getName());
                }
                if (!TextUtils.isEmpty(patientInfo.getAge())) {
                    // Age arrives as a string and a unit suffix is appended to it, for example
                    // "45" becomes "45岁".
                    helper.setText(R.id.record_iv_patientAge, patientInfo.getAge() + "岁");
                }

                // Each disease badge container is shown only when a status exists, and
                // DiseaseLevelUtil.getDiseaseRes maps that status string to the drawable shown in
                // it. An empty status sets the container gone.
                if (!TextUtils.isEmpty(patientInfo.getDiabetesStatus())) {
                    helper.setVisible(R.id.record_fl_diabete, true);
                    helper.setImageResource(R.id.record_iv_diabete, DiseaseLevelUtil.getDiseaseRes(getContext(), patientInfo.getDiabetesStatus()));
                } else {
                    helper.setGone(R.id.record_fl_diabete, true);
                }
                if (!TextUtils.isEmpty(patientInfo.getHighBloodStatus())) {
                    helper.setVisible(R.id.record_fl_hypertension, true);
                    helper.setImageResource(R.id.record_iv_hypertension, DiseaseLevelUtil.getDiseaseRes(getContext(), patientInfo.getHighBloodStatus()));
                } else {
                    helper.setGone(R.id.record_fl_hypertension, true);
                }

                // Follow-up fields are written only when present, so an empty content or time does
                // not overwrite the view.
                if (patientInfo.getFollowRecordVO() != null) {
                    if (!TextUtils.isEmpty(patientInfo.getFollowRecordVO().getContent())){
                        helper.setText(R.id.record_tv_clinicDescribe,patientInfo.getFollowRecordVO().getContent());
                    }
                    if (!TextUtils.isEmpty(patientInfo.getFollowRecordVO().getStartTime())){
                        helper.setText(R.id.record_tv_recentrecordTime, DynamicTimeFormat.MonthAndDayFormat(patientInfo.getFollowRecordVO().getStartTime(),"yyyy-MM-dd HH:mm"));
                    }
                    // The text colour follows three known values: HEALTH uses color_2EAC99,
                    // SERIOUS uses color_red and SLIGHT uses color_E6BF33. Any other value keeps
                    // the current colour. The text is still converted by ConvertType in MODE_CN.
                    if (!TextUtils.isEmpty(patientInfo.getFollowRecordVO().getUserStatus())) {
                        if (patientInfo.getFollowRecordVO().getUserStatus().equals("HEALTH")) {
                            helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_2EAC99));
                        } else if (patientInfo.getFollowRecordVO().getUserStatus().equals("SERIOUS")) {
                            helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_red));
                        } else if (patientInfo.getFollowRecordVO().getUserStatus().equals("SLIGHT")) {
                            helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_E6BF33));
                        }
                        helper.setText(R.id.record_tv_patientStatus, ConvertType.convertHealthyMethods(patientInfo.getFollowRecordVO().getUserStatus(), ConvertType.MODE_CN));
                    }
                }
                // The detection section is shown only when a device check record exists and is set
                // gone otherwise, so rows without a check collapse it.
                if (patientInfo.getEquipCheckRecordVO() != null) {
                    helper.setVisible(R.id.record_recent_detection, true);
                    if (!TextUtils.isEmpty(patientInfo.getEquipCheckRecordVO().getInspectionTime())){
                        helper.setText(R.id.record_tv_recentDetectionTime,DynamicTimeFormat.MonthAndDayFormat(patientInfo.getEquipCheckRecordVO().getInspectionTime(),"yyyy-MM-dd HH:mm"));
                    }
                    // This applies the same three-way colour mapping as the follow-up status, here
                    // to the check's result type.
                    if (!TextUtils.isEmpty(patientInfo.getEquipCheckRecordVO().getResultType())){
                        if (patientInfo.getEquipCheckRecordVO().getResultType().equals("HEALTH")) {
                            helper.setTextColor(R.id.record_tv_recentDetectionStatus, getContext().getColor(R.color.color_2EAC99));
                        } else if (patientInfo.getEquipCheckRecordVO().getResultType().equals("SERIOUS")) {
                            helper.setTextColor(R.id.record_tv_recentDetectionStatus, getContext().getColor(R.color.color_red));
                        } else if (patientInfo.getEquipCheckRecordVO().getResultType().equals("SLIGHT")) {
                            helper.setTextColor(R.id.record_tv_recentDetectionStatus, getContext().getColor(R.color.color_E6BF33));
                        }
                        helper.setText(R.id.record_tv_recentDetectionStatus,ConvertType.convertHealthyMethods(patientInfo.getEquipCheckRecordVO().getResultType(),ConvertType.MODE_CN));
                    }
                }else{
                    helper.setGone(R.id.record_recent_detection, true);
                }
            }

            // A transfer id marks an existing transfer. Its status is mapped to display text by
            // TransferStatus.getTransferCN, and background resource 0 clears any frame left by a
            // previous bind.
            if (!TextUtils.isEmpty(bean.getTransferId())) {
                if (!TextUtils.isEmpty(bean.getTransferStatus())){
                    helper.setText(R.id.record_tv_transferStatus,TransferStatus.getTransferCN(bean.getTransferStatus()));
                    helper.getView(R.id.record_tv_transferStatus).setBackgroundResource(0);
                }
            }else{
                // Without a transfer id, the direction is shown: UP gives the upward label and
                // DOWN the downward one, both with the framed background. Any other or empty type
                // leaves the label as it was.
                if (!TextUtils.isEmpty(bean.getTransferType())){
                   if (bean.getTransferType().equals("UP")){
                       helper.setText(R.id.record_tv_transferStatus,"向上转诊");
                       helper.getView(R.id.record_tv_transferStatus).setBackgroundResource(R.drawable.base_shape_stroke_corner_5_theme_frame);
                   }else  if (bean.getTransferType().equals("DOWN")){
                       helper.setText(R.id.record_tv_transferStatus,"向下转诊");
                       helper.getView(R.id.record_tv_transferStatus).setBackgroundResource(R.drawable.base_shape_stroke_corner_5_theme_frame);
                   }
                }
            }
        }
    }
}
