/*
 * Binds one heart-rate reading for view type 3, in one of two states. While the item is being
 * analysed, the analysing notice shows and the value group and image frame are hidden. Otherwise
 * the score decides the value group's visibility and fills the number and cursor bar, and the
 * image frame shows when a file image path is present. In both states the time, source line,
 * detail-link visibility and bracketed title are filled. The detail button is also wired to open
 * the report page by report number.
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
import com.dalriza.base.bean.EquipmentHeartRate;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.DetectType;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.TextCursorProgressView;
import com.dalriza.record.R;

/**
 * <p>Describe:心率的提供者</p >
 */
public class RecordInspectionHeartRateProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_inspect_heart_rate;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof EquipmentHeartRate) {
            StringBuffer stringBuffer = new StringBuffer();

            // In the analysing state, neither the number text nor the bar is written. Both stay as
            // they were, but they are hidden.
            if (((EquipmentHeartRate) viewModel).isAnalysisIng()) {
                viewHolder.setVisible(R.id.device_tv_analysisIng, true);
                viewHolder.setGone(R.id.device_fl_inspetHeartCover, true);
                viewHolder.setGone(R.id.tv_diastolic, true);
                viewHolder.setGone(R.id.tv_diastolicUnit, true);
                viewHolder.setGone(R.id.device_tv_dbdValue, true);
                viewHolder.setGone(R.id.base_tv_progress, true);
            } else {
                // A null score or "0" hides the value group: labels, number and progress. Any
                // other score shows it. The analysing notice is hidden, with or without a score.
                if (((EquipmentHeartRate) viewModel).getHeartRateScore() != null) {
                    viewHolder.setGone(R.id.device_tv_analysisIng, true);
                    if ((((EquipmentHeartRate) viewModel).getHeartRateScore()).equals("0")) {
                        viewHolder.setGone(R.id.tv_diastolic, true);
                        viewHolder.setGone(R.id.tv_diastolicUnit, true);
                        viewHolder.setGone(R.id.device_tv_dbdValue, true);
                        viewHolder.setGone(R.id.base_tv_progress, true);
                    } else {
                        viewHolder.setVisible(R.id.tv_diastolic, true);
                        viewHolder.setVisible(R.id.tv_diastolicUnit, true);
                        viewHolder.setVisible(R.id.device_tv_dbdValue, true);
                        viewHolder.setVisible(R.id.base_tv_progress, true);
                    }
                } else {
                    viewHolder.setGone(R.id.device_tv_analysisIng, true);
                    viewHolder.setGone(R.id.tv_diastolic, true);
                    viewHolder.setGone(R.id.tv_diastolicUnit, true);
                    viewHolder.setGone(R.id.device_tv_dbdValue, true);
                    viewHolder.setGone(R.id.base_tv_progress, true);
                }
                // Integer.valueOf expects whole-number text, so "72" sets the bar to 72. A null
                // score skips this, and the hidden bar keeps its earlier value.
                TextCursorProgressView baseRate = viewHolder.getView(R.id.base_tv_progress);
                if (((EquipmentHeartRate) viewModel).getHeartRateScore() != null) {
                    baseRate.setValue(Integer.valueOf(((EquipmentHeartRate) viewModel).getHeartRateScore()));
                }
                // A null score becomes the text "null" here, but the value group was hidden above,
                // so it does not show.
                viewHolder.setText(R.id.device_tv_dbdValue, "" + ((EquipmentHeartRate) viewModel).getHeartRateScore());
                // An image path shows the frame and loads the image with no corner radius. An
                // empty path hides the frame, so a recycled row drops the old image.
                if (!TextUtils.isEmpty(((EquipmentHeartRate) viewModel).getFileImagePath())) {
                    viewHolder.setVisible(R.id.device_fl_inspetHeartCover, true);
                    //设置图片
                    ImageView imageView = viewHolder.getView(R.id.device_iv_ecgFile);
                    CommonBindingAdapters.loadImageZeroRadius(imageView, ((EquipmentHeartRate) viewModel).getFileImagePath());
                } else {
                    viewHolder.setGone(R.id.device_fl_inspetHeartCover, true);
                }
            }
            //检测时间
            if (!TextUtils.isEmpty(((EquipmentHeartRate) viewModel).getInspectionTime())) {
                // An empty inspection time is not written, so the view keeps the text it already
                // has.
                viewHolder.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((EquipmentHeartRate) viewModel).getInspectionTime(), "MM月dd日 HH:mm"));
            }
            //设备、本地检测
            if (!TextUtils.isEmpty(((EquipmentHeartRate) viewModel).getEquipmentResourceType())) {
                // The source text comes first. The detail link shows for any source code except
                // "MANUAL", which hides it. With no source code, the link shows, as in the
                // layout.
                stringBuffer.append(EquipmentResourceType.getTransferCN(((EquipmentHeartRate) viewModel).getEquipmentResourceType()));
                //检测解读、不解读
                if (!((EquipmentHeartRate) viewModel).getEquipmentResourceType().equals("MANUAL")) {
                    viewHolder.setVisible(R.id.record_ll_lookForDetail, true);
                } else {
                    viewHolder.setGone(R.id.record_ll_lookForDetail, true);
                }
            } else {
                viewHolder.setVisible(R.id.record_ll_lookForDetail, true);
            }
            // The detect type is appended even without a source. With no source code and a type
            // present, the line becomes " | <type>" with its leading separator.
            if (!TextUtils.isEmpty(((EquipmentHeartRate) viewModel).getDetectType())) {
                stringBuffer.append(" | ");
                stringBuffer.append(DetectType.getTransferCN(((EquipmentHeartRate) viewModel).getDetectType()));
            }
            // Set on every binding, so an empty buffer clears the label left by the previous item.
            viewHolder.setText(R.id.device_tv_resourceType, stringBuffer.toString());
            //心率标题
            if (!TextUtils.isEmpty(((EquipmentHeartRate) viewModel).getTitle())) {
                viewHolder.setVisible(R.id.reocrd_tv_heartRateTitle, true);
                // A title "X" is shown as "(X)". An empty title hides the view instead.
                viewHolder.setText(R.id.reocrd_tv_heartRateTitle, "(" + ((EquipmentHeartRate) viewModel).getTitle() + ")");
            } else {
                viewHolder.setGone(R.id.reocrd_tv_heartRateTitle, true);
            }
            // A new listener is set on each binding and replaces the last one. It reads the item
            // captured here, and does nothing when the report number is empty.
            viewHolder.findView(R.id.device_lookForDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看详情
                    if (!TextUtils.isEmpty(((EquipmentHeartRate) viewModel).getReportNo())) {
                        // Navigation passes the number as the extra "reportno". The same number is
                        // also written to MMKV under the key "reportNo".
                        ARouter.getInstance().build("/device/Detial")
                                .withString("reportno", ((EquipmentHeartRate) viewModel).getReportNo())
                                .navigation();
                        MmkvHelper.getInstance().getMmkv().encode("reportNo", ((EquipmentHeartRate) viewModel).getReportNo());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
