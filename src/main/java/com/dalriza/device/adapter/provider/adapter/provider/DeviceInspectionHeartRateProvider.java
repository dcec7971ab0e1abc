/*
 * Fills one heart-rate row of a multi-type RecyclerView list and wires its detail button. convert
 * reads an Element and builds a combined "source | detect type" label. It shows or hides the score
 * views, the detail button, an ECG image cover and a title, and it sets a cursor progress view to
 * the score. Tapping the detail button opens the "/device/Detial" route with the row's report
 * number and also saves that number in MMKV under "reportNo".
 */
package com.dalriza.device.adapter.provider.adapter.provider;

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

public class DeviceInspectionHeartRateProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_heart_rate;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof DeviceInspectRecodeBean.Element) {
            // This buffer collects the source label and, if present, the detect-type label. It is
            // written to the resource-type view in a single call further down.
            StringBuffer mSessionFromString = new StringBuffer();
            helper.setText(R.id.device_tv_dbdValue,"" + ((DeviceInspectRecodeBean.Element)viewModel).getHeartRateScore());
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)viewModel).getInspectionTime())){
                helper.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element)viewModel).getInspectionTime(),"MM月dd日 HH:mm"));
            }
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)viewModel).getEquipmentResourceType())){
                mSessionFromString.append(EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element)viewModel).getEquipmentResourceType()));
                // A non-empty source shows the detail button unless the source is exactly
                // "MANUAL". Empty sources fall into the else branch and also show it.
                if (!((DeviceInspectRecodeBean.Element)viewModel).getEquipmentResourceType().equals("MANUAL"))
                    helper.setVisible(R.id.device_lookForDetail,true);
                else
                    helper.setGone(R.id.device_lookForDetail,true);
            }else {
                // Each branch sets the visibility explicitly, so a recycled holder never keeps the
                // previous row's button state.
                helper.setVisible(R.id.device_lookForDetail,true);
            }
            // This check runs after the source check, so a score of "0" hides the detail button
            // even for a non-MANUAL source. For example, source "BLE" with score "0" ends up with
            // the button gone and the score views gone. The comparison is on the string, so "00"
            // does not count as zero.
            if (((DeviceInspectRecodeBean.Element)viewModel).getHeartRateScore().equals("0")){
                helper.setGone(R.id.device_lookForDetail,true);
                helper.setGone(R.id.tv_diastolic,true);
                helper.setGone(R.id.tv_diastolicUnit,true);
                helper.setGone(R.id.device_tv_dbdValue,true);
            }else {
                helper.setVisible(R.id.tv_diastolic,true);
                helper.setVisible(R.id.tv_diastolicUnit,true);
                helper.setVisible(R.id.device_tv_dbdValue,true);
            }

            // The separator is added only when a detect type exists. With source label S and
            // detect label D the text is "S | D". With only D it is " | D", and with neither it is
            // empty.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)viewModel).getDetectType())){
                mSessionFromString.append(" | ");
                mSessionFromString.append(DetectType.getTransferCN(((DeviceInspectRecodeBean.Element)viewModel).getDetectType()));
            }
            //测量来源 | 规则
            helper.setText(R.id.device_tv_resourceType,mSessionFromString.toString());
            TextCursorProgressView mProgressView = (TextCursorProgressView)helper.getView(R.id.base_tv_progress);
            // The score string is parsed with Integer.valueOf, so the progress view takes the
            // numeric form of the same text shown in device_tv_dbdValue.
            mProgressView.setValue(Integer.valueOf(((DeviceInspectRecodeBean.Element)viewModel).getHeartRateScore()));

            // The ECG cover is shown and loaded only when an image path exists. Otherwise it is
            // set to gone, so a recycled row does not show an old image.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)viewModel).getFileImagePath())){
                helper.setVisible(R.id.device_fl_inspetHeartCover,true);
                ImageView mImageView = (ImageView)helper.getView(R.id.device_iv_ecgFile);
                CommonBindingAdapters.loadImage(mImageView,((DeviceInspectRecodeBean.Element)viewModel).getFileImagePath());
            }else {
                helper.setGone(R.id.device_fl_inspetHeartCover,true);
            }

            // The title is wrapped in parentheses, for example "Rest" becomes "(Rest)", and is
            // hidden when empty.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)viewModel).getTitle())){
                helper.setVisible(R.id.reocrd_tv_heartRateTitle,true);
                helper.setText(R.id.reocrd_tv_heartRateTitle,"(" + ((DeviceInspectRecodeBean.Element)viewModel).getTitle() + ")");
            }else {
                helper.setGone(R.id.reocrd_tv_heartRateTitle,true);
            }
            // A new listener replaces the previous one on every bind. It captures this row's
            // model, so a tap always acts on the row that is currently shown.
            helper.findView(R.id.device_lookForDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)viewModel).getReportNo())){
                        ARouter.getInstance().build("/device/Detial")
                                .withString("reportno",((DeviceInspectRecodeBean.Element)viewModel).getReportNo())
                                .navigation();

                        // The report number is stored only after navigation has been requested,
                        // and only when the number is non-empty. An empty number makes the tap do
                        // nothing.
                        MmkvHelper.getInstance().getMmkv().encode("reportNo", ((DeviceInspectRecodeBean.Element)viewModel).getReportNo());

                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType() {
        // This is the view-type key that routes heart-rate rows to this provider.
        return 1;
    }
}
