/*
 * Binds one heart-rate inspection record into a list row. convert first chooses which score views
 * show, based on the record's analysing flag and its score. It then shows the image cover only
 * when an image path exists. After that it fills in the time, a source/type line and an optional
 * bracketed title, and wires the detail button to open a report by its number.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.DetectType;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.TextCursorProgressView;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

public class DeviceInspectionHeartRateProvider
        extends BaseItemProvider<BaseCustomViewModel>
{

    /**
     * The multi-type adapter sends an item here only when its getItemType result equals this
     * value.
     */
    @Override
    public int getItemViewType()
    {
        return DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.device_adapter_inspect_heart_rate;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseCustomViewModel data)
    {
        // Only Element records are bound; for any other model, nothing in the row is changed.
        if (data instanceof DeviceInspectRecodeBean.Element) {
            // A fresh buffer on each bind collects the source/type line built further down.
            StringBuffer sb = new StringBuffer();
            DeviceInspectRecodeBean.Element element = (DeviceInspectRecodeBean.Element) data;
            // While analysis is running, the row shows only the analysing label. The image cover
            // and every score view are hidden, and the image path is not checked.
            if (element.isAnalysisIng()) {
                holder.setVisible(R.id.device_tv_analysisIng, true);
                holder.setGone(R.id.device_fl_inspetHeartCover, true);
                holder.setGone(R.id.tv_diastolic, true);
                holder.setGone(R.id.tv_diastolicUnit, true);
                holder.setGone(R.id.device_tv_dbdValue, true);
                holder.setGone(R.id.base_tv_progress, true);
            }
            else {
                if (element.getHeartRateScore() != null) {
                    holder.setGone(R.id.device_tv_analysisIng, true);
                    // A score of exactly "0" hides the score views, but execution still falls
                    // through, so the progress value and score text below are set anyway.
                    if (element.getHeartRateScore().equals("0")) {
                        holder.setGone(R.id.tv_diastolic, true);
                        holder.setGone(R.id.tv_diastolicUnit, true);
                        holder.setGone(R.id.device_tv_dbdValue, true);
                        holder.setGone(R.id.base_tv_progress, true);
                    }
                    else {
                        holder.setVisible(R.id.tv_diastolic, true);
                        holder.setVisible(R.id.tv_diastolicUnit, true);
                        holder.setVisible(R.id.device_tv_dbdValue, true);
                        holder.setVisible(R.id.base_tv_progress, true);
                    }
                    TextCursorProgressView progressView = holder.getView(R.id.base_tv_progress);
                    // The score string is parsed as a whole integer for the cursor progress bar,
                    // e.g. "72" sets 72.
                    progressView.setValue(Integer.valueOf(element.getHeartRateScore()));
                    holder.setText(R.id.device_tv_dbdValue, element.getHeartRateScore() + "");
                }
                else {
                    holder.setGone(R.id.device_tv_analysisIng, true);
                    holder.setGone(R.id.tv_diastolic, true);
                    holder.setGone(R.id.tv_diastolicUnit, true);
                    holder.setGone(R.id.device_tv_dbdValue, true);
                    holder.setGone(R.id.base_tv_progress, true);
                }
                // The cover frame is shown and the image loaded only when a path exists; otherwise
                // the whole frame is hidden.
                if (!TextUtils.isEmpty(element.getFileImagePath())) {
                    holder.setVisible(R.id.device_fl_inspetHeartCover, true);
                    CommonBindingAdapters.loadImageZeroRadius((ImageView) holder.getView(R.id.device_iv_ecgFile), element.getFileImagePath());
                }
                else {
                    holder.setGone(R.id.device_fl_inspetHeartCover, true);
                }
            }

            // When the time is empty, the time text is not touched and the row keeps what it
            // showed before.
            if (!TextUtils.isEmpty(element.getInspectionTime())) {
                //时间显示
                holder.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(element.getInspectionTime(), "MM月dd日 HH:mm"));
            }

            //数据来源和类型
            if (!TextUtils.isEmpty(element.getEquipmentResourceType())) {
                // The translated source comes first. The detail button is hidden only for the
                // "MANUAL" source, and is shown for any other source or an empty one.
                sb.append(EquipmentResourceType.getTransferCN(element.getEquipmentResourceType()));
                if (!element.getEquipmentResourceType().equals("MANUAL")) {
                    holder.setVisible(R.id.device_lookForDetail, true);
                }
                else {
                    holder.setGone(R.id.device_lookForDetail, true);
                }
            }
            else {
                holder.setVisible(R.id.device_lookForDetail, true);
            }

            //检查描述
            if (!TextUtils.isEmpty(element.getDetectType())) {
                // With a source and a detect type, the line reads "<source> | <type>". With only a
                // detect type it starts with " | ", and with neither it is set to an empty string.
                sb.append(" | ");
                sb.append(DetectType.getTransferCN(element.getDetectType()));
            }
            holder.setText(R.id.device_tv_resourceType, sb.toString());

            //标题
            if (!TextUtils.isEmpty(element.getTitle())) {
                holder.setVisible(R.id.reocrd_tv_heartRateTitle, true);
                // The title is wrapped in parentheses, e.g. "night" shows as "(night)"; an empty
                // title hides the view.
                holder.setText(R.id.reocrd_tv_heartRateTitle, "(" + element.getTitle() + ")");
            }
            else {
                holder.setGone(R.id.reocrd_tv_heartRateTitle, true);
            }
            //查看报告
            holder.findView(R.id.device_lookForDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report number is read when the button is tapped. With none, the tap does
                    // nothing. Otherwise it opens the "/device/Detial" route, passing the number
                    // as "reportno", and stores the same number in MMKV under "reportNo".
                    if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) data).getReportNo())) {
                        ARouter arouter = ARouter.getInstance();
                        arouter.build("/device/Detial")
                                .withString("reportno", ((DeviceInspectRecodeBean.Element) data).getReportNo())
                                .navigation();
                        MmkvHelper.getInstance().getMmkv().encode("reportNo", ((DeviceInspectRecodeBean.Element) data).getReportNo());
                    }
                }
            });
        }
    }
}
