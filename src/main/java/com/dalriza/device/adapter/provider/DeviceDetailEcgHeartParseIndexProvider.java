/*
 * Binds the interpretation-index row of an ECG report. The report's normal list is shown in a
 * nested list of EcgParseAdapter cells, each with a name, a value plus unit, a reference range and
 * a coloured state. Lists longer than two start collapsed to two entries, and the arrow toggles
 * between two entries and all of them. When DataUtil.idNotNull rejects the list the row is left
 * untouched, so a recycled view keeps what it last showed.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceEcgDetailParseIndexBean;
import com.dalriza.device.bean.EcgParseReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电详情Type5--解读指标分组
 * */
public class DeviceDetailEcgHeartParseIndexProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * These fields are shared by every row this provider binds. The toggle handler reads the
     * adapter and list captured for its own row.
     */
    private EcgParseAdapter mAdapter;
    private List<EcgParseReportBean.NormalList> mDatas;

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_parse_index;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseCustomViewModel item) {
        if (item instanceof DeviceEcgDetailParseIndexBean){
            DeviceEcgDetailParseIndexBean bean = (DeviceEcgDetailParseIndexBean) item;
            if (DataUtil.idNotNull(bean.getData().getBody().getData().getNormalList())){
                ImageView iv_collapsing = holder.getView(R.id.device_iv_collapsing);
                mDatas = bean.getData().getBody().getData().getNormalList();
                RecyclerView rlv_ecgParseIndex = holder.getView(R.id.device_rlv_ecgParseIndex);
                rlv_ecgParseIndex.setLayoutManager(new LinearLayoutManager(getContext()));
               // A new adapter on every bind means the nested list always starts in the collapsed
               // or short state chosen below.
               mAdapter = new EcgParseAdapter();
                rlv_ecgParseIndex.setAdapter(mAdapter);
                final EcgParseAdapter adapter = mAdapter;
                final List<EcgParseReportBean.NormalList> datas = mDatas;
                List<EcgParseReportBean.NormalList> tempList = new ArrayList<>();
                // Example: 4 entries show entries 0 and 1 with a down arrow. With 2 or fewer
                // entries all of them are shown, and the arrow's visibility is not changed here.
                if (mDatas.size() > 2) {
                    tempList.add(mDatas.get(0));
                    tempList.add(mDatas.get(1));
                    mAdapter.setNewData(tempList);
                    iv_collapsing.setVisibility(View.VISIBLE);
                    iv_collapsing.setImageResource(R.mipmap.base_ic_arrow_down);
                } else {
                    tempList.addAll(mDatas);
                    mAdapter.setNewData(tempList);
                }
                //展开/收起
                iv_collapsing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shown count decides the state. More than two means expanded, so the
                        // click goes back to the first two; two or fewer means collapsed, so the
                        // click shows the full list with an up arrow. With 4 entries the count
                        // goes 2, then 4, then 2.
                        if (adapter.getData().size() > 2) {//当前是展开,则点击收起
                            List<EcgParseReportBean.NormalList> tempList = new ArrayList<>();
                            if (datas.size() > 2) {
                                tempList.add(datas.get(0));
                                tempList.add(datas.get(1));
                                adapter.setNewData(tempList);
                                iv_collapsing.setImageResource(R.mipmap.base_ic_arrow_down);
                            }
                        }else {
                            adapter.setNewData(datas);
                            iv_collapsing.setImageResource(R.mipmap.base_ic_arrow_up);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    /**
     * 心电解读报告-指标分组
     * */
    private class EcgParseAdapter extends BaseQuickAdapter<EcgParseReportBean.NormalList, BaseViewHolder> {
        public EcgParseAdapter() {
            super(R.layout.device_ecg_detail_index_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, EcgParseReportBean.NormalList item) {
            TextView tv_ecgState = helper.getView(R.id.device_tv_ecgState);
            // Each field is set only when it is non-empty, so an empty field keeps the layout's
            // text or a previous item's text.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.device_tv_ecgIndexTitle, item.getName());
            }
            if (!TextUtils.isEmpty(item.getEcg())) {
                // getEcg and getCompany are joined with nothing between them, so "72" and "bpm"
                // would show as "72bpm".
                helper.setText(R.id.device_tv_ecgIndexValue, item.getEcg() + item.getCompany());
            }
            if (!TextUtils.isEmpty(item.getRange())) {
                helper.setText(R.id.device_tv_ecgIndexValueRange,"参考值:" + item.getRange());
            }
            // State codes: 0 shows "正常" in black, 1 "偏高" and 2 "偏低" in red. Any other value
            // turns red and keeps the text already in the view.
            if (item.getState() == 0){//正常
                tv_ecgState.setTextColor(getContext().getColor(R.color.color_000));
                tv_ecgState.setText("正常");
            }else if (item.getState() == 1){
                tv_ecgState.setText("偏高");
                tv_ecgState.setTextColor(getContext().getColor(R.color.color_red));
            }else if (item.getState() == 2){//偏低
                tv_ecgState.setText("偏低");
                tv_ecgState.setTextColor(getContext().getColor(R.color.color_red));
            }else {
                tv_ecgState.setTextColor(getContext().getColor(R.color.color_red));
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every position its own view type. RecyclerView reuses
            // view holders only within one view type, so cells are not shared between positions.
            return position;
        }
    }
}
