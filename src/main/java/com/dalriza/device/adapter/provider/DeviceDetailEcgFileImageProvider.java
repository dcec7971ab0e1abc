/*
 * Binds the waveform row of an ECG report. It shows the formatted take time and the recording
 * length, then either a list of waveform images with a collapse toggle or, when DataUtil.idNotNull
 * rejects the image list, one fallback image. Lists longer than three start collapsed to their
 * first three entries, and the arrow button switches between those three and the full list. Each
 * bind builds a new HeartChartAdapter, and the click handler works on the list and adapter
 * captured for that bind.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceEcgDetailParseFileImageBean;
import com.dalriza.device.bean.EcgParseReportBean;
import com.evmelor.sdk.cache.SelectEcgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电详情--波形图
 * */
public class DeviceDetailEcgFileImageProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * These fields are shared by every row this provider binds. The expand click handler captures
     * their values at bind time, so each row keeps its own list and adapter.
     */
    private List<EcgParseReportBean.fileImageItem> mDatas;
    private HeartChartAdapter mHeartCellAdapter;

    @Override
    public int getItemViewType() {
        // Besides returning type 1, this call replaces mDatas with an empty list; convert
        // overwrites mDatas before using it.
        mDatas = new ArrayList<>();
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_imagefile;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceEcgDetailParseFileImageBean){
            List<EcgParseReportBean.fileImageItem> tempList = new ArrayList<>();
            ImageView iv_expand = helper.getView(R.id.device_iv_expand);
            EcgParseReportBean report = ((DeviceEcgDetailParseFileImageBean) item).getData();
            if (!TextUtils.isEmpty(report.getBody().getData().getTakeTime())){
                // The take time is reformatted into year, month, day, hour and minute using the
                // given pattern.
                helper.setText(R.id.device_tv_cellInspectTime, DynamicTimeFormat.MonthAndDayFormat(report.getBody().getData().getTakeTime(), "yyyy年MM月dd日 HH:mm") );
            }
            mDatas = report.getBody().getData().getFileImagePathList();
            mHeartCellAdapter = new HeartChartAdapter();
            // Integer.valueOf throws NumberFormatException unless the length string parses as an
            // int, so the report must carry a numeric length.
            helper.setText(R.id.device_tv_InspectTimeLength, SelectEcgInfo.SelectEcg.Companion.getLength(Integer.valueOf(report.getBody().getData().getLength())));
            if (DataUtil.idNotNull(mDatas)){
                helper.getView(R.id.device_rlv_moreAnalysis).setVisibility(View.VISIBLE);
                helper.getView(R.id.device_provider_iv_heart).setVisibility(View.GONE);
                RecyclerView rlv_moreAnalysis = helper.getView(R.id.device_rlv_moreAnalysis);
                rlv_moreAnalysis.setLayoutManager(new LinearLayoutManager(getContext()));
                // Example: with 5 images the collapsed list holds entries 0 to 2 and the arrow is
                // shown pointing down. With 3 or fewer images every image is listed and the arrow
                // is hidden.
                if (mDatas.size() >3) {
                    iv_expand.setVisibility(View.VISIBLE);
                    tempList.add(mDatas.get(0));
                    tempList.add(mDatas.get(1));
                    tempList.add(mDatas.get(2));
                    iv_expand.setVisibility(View.VISIBLE);
                    iv_expand.setImageResource(R.mipmap.base_ic_arrow_down);
                }else {
                    iv_expand.setVisibility(View.GONE);
                    tempList.addAll(mDatas);
                }
                rlv_moreAnalysis.setAdapter(mHeartCellAdapter);
                mHeartCellAdapter.setNewData(tempList);
            }else {
                // Without an image list the single file image is shown instead. Its load is
                // skipped when the path is empty, so a recycled view may keep its earlier picture.
                helper.getView(R.id.device_rlv_moreAnalysis).setVisibility(View.GONE);
                helper.getView(R.id.device_provider_iv_heart).setVisibility(View.VISIBLE);
                iv_expand.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(report.getBody().getData().getFileImagePath())){
                    CommonBindingAdapters.loadImageZeroRadius(helper.getView(R.id.device_provider_iv_heart), report.getBody().getData().getFileImagePath());
                }
            }
            final List<EcgParseReportBean.fileImageItem> rowDatas = mDatas;
            final HeartChartAdapter rowAdapter = mHeartCellAdapter;
            iv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exactly three shown items means collapsed, so the click expands to the full
                    // list and turns the arrow up; any other count collapses back to the first
                    // three. With 5 images: 3 are shown, a click gives 5, the next click gives 3.
                    if (rowDatas.size() >3) {
                        if (rowAdapter.getData().size() == 3) {//展开
                            iv_expand.setImageResource(R.mipmap.base_ic_arrow_up);
                            rowAdapter.setNewData(rowDatas);
                        }else {//关闭
                            iv_expand.setImageResource(R.mipmap.base_ic_arrow_down);
                            List<EcgParseReportBean.fileImageItem> tempList = new ArrayList<>();
                            tempList.clear();
                            tempList.add(rowDatas.get(0));
                            tempList.add(rowDatas.get(1));
                            tempList.add(rowDatas.get(2));
                            rowAdapter.setNewData(tempList);
                        }
                    }
                }
            });
        }
    }

    /**
     * 心电解读报告-波形图
     * */
    private class HeartChartAdapter extends BaseQuickAdapter<EcgParseReportBean.fileImageItem, BaseViewHolder> {
        public HeartChartAdapter() {
            super(R.layout.device_provider_ecg_detail_cell_heart);
        }
        /**
         * Clearing the drawable when the path is empty stops a recycled cell from showing the
         * previous item's waveform.
         */
        @Override
        protected void convert(BaseViewHolder holder, EcgParseReportBean.fileImageItem item) {
            if (!TextUtils.isEmpty(item.getFileImagePath())){
                CommonBindingAdapters.loadImageZeroRadius(holder.getView(R.id.device_provider_iv_cellHeart), item.getFileImagePath());
            }else {
                ((ImageView) holder.getView(R.id.device_provider_iv_cellHeart)).setImageDrawable(null);
            }
            // The description view is visible only for a non-empty description; its text is left
            // unchanged when it is hidden.
            if (!TextUtils.isEmpty(item.getDescription())){
                holder.setVisible(R.id.device_provider_tv_describe, true);
                holder.setText(R.id.device_provider_tv_describe,item.getDescription());
            }else {
                holder.setVisible(R.id.device_provider_tv_describe, false);
            }
        }
    }


}
