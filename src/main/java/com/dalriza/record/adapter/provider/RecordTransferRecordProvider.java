/*
 * Binds one row of the transfer-record list, chosen by RECORD_MODEL_RECORD, from a
 * RecordTransferRecodeClassifyBean.ElementBean. It uses the same layout and the same patient,
 * disease, follow-up and device-check binding as the full-list provider. Here the transfer label
 * comes from the record's status, and tapping the avatar opens the personal-file route. convert
 * returns early on null data and leaves items of other types unbound.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;

/**{
 * @description:转诊记录
 *
 ***/
public class RecordTransferRecordProvider extends BaseItemProvider<BaseCustomViewModel> {
    private RecordMainClassifyAdapter.ITransferListener mListener;

    public RecordTransferRecordProvider(RecordMainClassifyAdapter.ITransferListener listener){
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // Both transfer providers share record_adapter_main_classify, so the adapter must tag
        // record-list items with this constant for this binding to run.
        return RecordMainClassifyAdapter.RECORD_MODEL_RECORD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_main_classify;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // A null item returns at once. Since instanceof is false for null, this only makes the
        // early exit explicit.
        if (data == null){
            return;
        }

        if (data instanceof RecordTransferRecodeClassifyBean.ElementBean) {
            RecordTransferRecodeClassifyBean.ElementBean bean = (RecordTransferRecodeClassifyBean.ElementBean) data;
            RecordTransferRecodeClassifyBean.transferPatientInfoVO patientInfo = bean.getTransferPatientInfoVO();
            // A null patient block skips all patient views, while the status label below is still
            // set from the record.
            if (patientInfo != null) {
                if (!TextUtils.isEmpty(patientInfo.getAvatarUrl())) {
                    CommonBindingAdapters.imageHolderUrl(((ImageView) helper.getView(R.id.record_iv_patientAvatar)), patientInfo.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
                }
                if (!TextUtils.isEmpty(patientInfo.getName())) {
                    helper.setText(R.id.record_iv_patientName, patientInfo.getName());
                }
                if (!TextUtils.isEmpty(patientInfo.getAge())) {
                    // Age is a string with a unit suffix appended, for example "45" becomes "45岁".
                    helper.setText(R.id.record_iv_patientAge, patientInfo.getAge() + "岁");
                }

                // A badge container is shown with the drawable that DiseaseLevelUtil.getDiseaseRes
                // picks for the status, and is set gone when the status is empty.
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

                if (patientInfo.getFollowRecordVO() != null) {
                    if (!TextUtils.isEmpty(patientInfo.getFollowRecordVO().getContent())){
                        helper.setText(R.id.record_tv_clinicDescribe,patientInfo.getFollowRecordVO().getContent());
                    }
                    if (!TextUtils.isEmpty(patientInfo.getFollowRecordVO().getStartTime())){
                        helper.setText(R.id.record_tv_recentrecordTime, DynamicTimeFormat.MonthAndDayFormat(patientInfo.getFollowRecordVO().getStartTime(),"yyyy-MM-dd HH:mm"));
                    }
                    // HEALTH colours the text color_2EAC99, SERIOUS color_red and SLIGHT
                    // color_E6BF33. Other values keep the current colour but still get converted
                    // text from ConvertType in MODE_CN.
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
                // The detection block is visible only when a device check record exists, otherwise
                // it is set gone.
                if (patientInfo.getEquipCheckRecordVO() != null) {
                    helper.setVisible(R.id.record_recent_detection, true);
                    if (!TextUtils.isEmpty(patientInfo.getEquipCheckRecordVO().getInspectionTime())){
                        helper.setText(R.id.record_tv_recentDetectionTime,DynamicTimeFormat.MonthAndDayFormat(patientInfo.getEquipCheckRecordVO().getInspectionTime(),"yyyy-MM-dd HH:mm"));
                    }
                    // This is the same colour mapping as the follow-up status, applied to the
                    // check's result type.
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

            // Any status other than "ING" gets the framed background. An "ING" row gets no
            // background, as in the layout. The text label is set for every non-empty status.
            if (!TextUtils.isEmpty(bean.getStatus())){
                // TransferStatus.getTransferCN turns the raw status code into its display text
                // before the background is chosen below.
                helper.setText(R.id.record_tv_transferStatus, TransferStatus.getTransferCN(bean.getStatus()));
                if (!bean.getStatus().equals("ING")){
                    helper.getView(R.id.record_tv_transferStatus).setBackgroundResource(R.drawable.base_shape_stroke_corner_5_theme_frame);
                } else {
                    helper.getView(R.id.record_tv_transferStatus).setBackgroundResource(0);
                }
            }

            // The route is built with no extras, so every row's avatar opens the same path. The
            // listener is replaced on each bind.
            helper.getView(R.id.record_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/archive/personalFile").navigation();
                }
            });
        }
    }

    /**
     * The override is empty, so no per-holder setup runs when a holder is created. All view wiring
     * happens in convert.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }
}
