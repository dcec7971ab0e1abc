/*
 * Binds one waiting-transfer patient entry into a row of the main classify list for view type
 * RECORD_MODEL_WAIT. When a holder is created, onViewHolderCreated saves the transfer status
 * label's layout background in a tag on that label, and convert reads it back later to restore it.
 * convert takes an ElementBean and fills the avatar, name, age, disease badges, latest follow-up
 * and latest device check from its patient info. It then sets the transfer status text and picks
 * the label background from the status code.
 */
package com.dalriza.record.adapter.provider;

import android.graphics.drawable.Drawable;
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
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;

public class RecordTransferWaitProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return RecordMainClassifyAdapter.RECORD_MODEL_WAIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_main_classify;
    }

    /**
     * Listener handed in by the owning adapter through the constructor.
     */
    RecordMainClassifyAdapter.ITransferListener mListener;

    public RecordTransferWaitProvider(RecordMainClassifyAdapter.ITransferListener listener) {
        mListener = listener;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int viewType) {
        // Stores the label's initial background as a tag, using the label's own id as the key,
        // once per holder. convert puts it back for the "ING" status, because
        // setBackgroundResource for other statuses replaces it and a reused holder would otherwise
        // have no way back to the original.
        baseViewHolder.getView(R.id.record_tv_transferStatus).setTag(R.id.record_tv_transferStatus, baseViewHolder.getView(R.id.record_tv_transferStatus).getBackground());
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Null rows and rows of other types are left unbound, so the holder keeps whatever a
        // previous bind put in it.
        if (data==null)return;
        if (data instanceof RecordTransferWaitClassifyBean.ElementBean){
            RecordTransferWaitClassifyBean.ElementBean elementBean=(RecordTransferWaitClassifyBean.ElementBean) data;
               RecordTransferWaitClassifyBean.transferPatientInfoVO bean=elementBean.getTransferPatientInfoVO();
            // With no patient info every patient field is skipped and only the transfer status is
            // bound.
            if (bean!=null) {
                // Each text field here is written only when its value is non-empty; an empty value
                // leaves the view as it was.
                if (!TextUtils.isEmpty(bean.getAvatarUrl())){//头像
                    ImageView imageView = helper.getView(R.id.record_iv_patientAvatar);
                    CommonBindingAdapters.imageHolderUrl(imageView,bean.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
                }
                if (!TextUtils.isEmpty(bean.getName())){//名字
                    helper.setText(R.id.record_iv_patientName,bean.getName());
                }
                if (!TextUtils.isEmpty(bean.getAge())){//年龄
                    // Appends the suffix "岁" to the age string, so "65" shows as "65岁".
                    helper.setText(R.id.record_iv_patientAge,bean.getAge()+"岁");
                }
                if (!TextUtils.isEmpty(bean.getDiabetesStatus())) {//疾病状态
                    // The badge frame is made visible explicitly because a reused holder may have
                    // it gone from an earlier row with no diabetes status. The icon resource comes
                    // from DiseaseLevelUtil for the status string.
                    helper.setVisible(R.id.record_fl_diabete,true);
                    helper.setImageResource(R.id.record_iv_diabete, DiseaseLevelUtil.getDiseaseRes(getContext(), bean.getDiabetesStatus()));
                }else{helper.setGone(R.id.record_fl_diabete,true);}
                // Same show-or-hide rule as the diabetes badge, applied to the hypertension
                // status.
                if (!TextUtils.isEmpty(bean.getHighBloodStatus())){//疾病状态
                    helper.setVisible(R.id.record_fl_hypertension,true);
                    helper.setImageResource(R.id.record_iv_hypertension, DiseaseLevelUtil.getDiseaseRes(getContext(), bean.getHighBloodStatus()));
                }else{helper.setGone(R.id.record_fl_hypertension,true);}
                if (bean.getFollowRecordVO()!=null) {
                    if (!TextUtils.isEmpty(bean.getFollowRecordVO().getContent())){//随访内容
                        helper.setText(R.id.record_tv_clinicDescribe,bean.getFollowRecordVO().getContent());
                    }
                    if (!TextUtils.isEmpty(bean.getFollowRecordVO().getStartTime())){//随访时间
                        // Formats the follow-up start time through
                        // DynamicTimeFormat.MonthAndDayFormat with the pattern "yyyy-MM-dd HH:mm".
                        helper.setText(R.id.record_tv_recentrecordTime, DynamicTimeFormat.MonthAndDayFormat(bean.getFollowRecordVO().getStartTime(), "yyyy-MM-dd HH:mm"));
                    }
                    if (!TextUtils.isEmpty(bean.getFollowRecordVO().getUserStatus())) {//随访结果 HEALTH SERIOUS SLIGHT
                        // HEALTH uses color_2EAC99, SERIOUS color_red and SLIGHT color_E6BF33. Any
                        // other code keeps the colour the view already had, while its text is
                        // still replaced by the label from convertHealthyMethods in MODE_CN.
                        if (bean.getFollowRecordVO().getUserStatus().equals("HEALTH")){
                            helper.setTextColor(R.id.record_tv_patientStatus,getContext().getColor(R.color.color_2EAC99));
                        }else if (bean.getFollowRecordVO().getUserStatus().equals("SERIOUS")){
                            helper.setTextColor(R.id.record_tv_patientStatus,getContext().getColor(R.color.color_red));
                        }else if (bean.getFollowRecordVO().getUserStatus().equals("SLIGHT")){
                            helper.setTextColor(R.id.record_tv_patientStatus,getContext().getColor(R.color.color_E6BF33));
                        }
                        helper.setText(R.id.record_tv_patientStatus, ConvertType.convertHealthyMethods(bean.getFollowRecordVO().getUserStatus(), ConvertType.MODE_CN));
                    }
                }
                if (bean.getEquipCheckRecordVO()!=null) {
                    // The recent-detection block is shown when a check record exists and set gone
                    // when it is null, so a reused holder does not keep a stale block.
                    helper.setVisible(R.id.record_recent_detection, true);
                    if (!TextUtils.isEmpty(bean.getEquipCheckRecordVO().getInspectionTime())){//检测时间
                        helper.setText(R.id.record_tv_recentDetectionTime, DynamicTimeFormat.MonthAndDayFormat(bean.getEquipCheckRecordVO().getInspectionTime(), "yyyy-MM-dd HH:mm"));
                    }
                    if (!TextUtils.isEmpty(bean.getEquipCheckRecordVO().getResultType())){
                        // Same three-code colour mapping as the follow-up result, applied to the
                        // check result type.
                        if (bean.getEquipCheckRecordVO().getResultType().equals("HEALTH")){
                            helper.setTextColor(R.id.record_tv_recentDetectionStatus,getContext().getColor(R.color.color_2EAC99));
                        }else if (bean.getEquipCheckRecordVO().getResultType().equals("SERIOUS")){
                            helper.setTextColor(R.id.record_tv_recentDetectionStatus,getContext().getColor(R.color.color_red));
                        }else if (bean.getEquipCheckRecordVO().getResultType().equals("SLIGHT")){
                            helper.setTextColor(R.id.record_tv_recentDetectionStatus,getContext().getColor(R.color.color_E6BF33));
                        }
                        helper.setText(R.id.record_tv_recentDetectionStatus, ConvertType.convertHealthyMethods(bean.getEquipCheckRecordVO().getResultType(), ConvertType.MODE_CN));
                    }
                }else {
                    helper.setGone(R.id.record_recent_detection,true);
                }
            }
            if (!TextUtils.isEmpty(elementBean.getTransferStatus())){//转诊状态
                // The label text comes from TransferStatus.getTransferCN for the raw status code.
                helper.setText(R.id.record_tv_transferStatus,TransferStatus.getTransferCN(elementBean.getTransferStatus()));
                // "ING" gets back the background saved in onViewHolderCreated, and any other
                // status gets the stroke frame drawable. Without the restore, a holder first bound
                // to a non-ING row would keep the frame when reused for an ING row.
                if (!elementBean.getTransferStatus().equals("ING"))
                    helper.getView(R.id.record_tv_transferStatus).setBackgroundResource(R.drawable.base_shape_stroke_corner_5_theme_frame);
                else
                    helper.getView(R.id.record_tv_transferStatus).setBackground((Drawable) helper.getView(R.id.record_tv_transferStatus).getTag(R.id.record_tv_transferStatus));
            }
        }
    }

}
