/*
 * Shows inspection groups as cards, each with a title and an inner list of functions from its
 * elements. A group of type 1 shows the top background and keeps the container's original top
 * margin. Other types hide the background and set the margin to 0. Each inner row shows an icon
 * and title, and tapping its inspect view sends the group type and the row's position to the
 * listener, if one is set.
 */
package com.dalriza.device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceMainInspectionBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceMainInspectAdapter extends BaseQuickAdapter<DeviceMainInspectionBean, BaseViewHolder> {
    public DeviceMainInspectAdapter() {
        super(R.layout.device_provider_healthy_inspect_template);
    }

    /**
     * May be null; the inner rows check it on each click, so clicks before it is set are dropped.
     */
    public ICallBackInspectListener mListener;

    public interface ICallBackInspectListener {
        void choiceInspectType(int parentType, int childType);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DeviceMainInspectionBean bean) {
        if (!TextUtils.isEmpty(bean.getTitle()))
            holder.setText(R.id.device_tv_inspectTitle, bean.getTitle());
        View container = holder.getView(R.id.device_ll_container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The tag caches the layout's original top margin on first bind, because a reused holder
        // may already have had it set to 0. Example: an original margin of 20 is stored. A type-2
        // bind sets it to 0, and a later type-1 bind on the same holder restores 20 from the tag.
        if (container.getTag() == null)
            container.setTag(params.topMargin);
        if (bean.getType() == 1) {
            holder.getView(R.id.device_iv_top_bg).setVisibility(View.VISIBLE);
            params.topMargin = (Integer) container.getTag();
            container.setLayoutParams(params);
        } else {
            holder.getView(R.id.device_iv_top_bg).setVisibility(View.GONE);
            params.topMargin = 0;
            container.setLayoutParams(params);
        }
        // A new child adapter is created on every bind. With no elements, the inner list is cleared.
        if (bean.getElements().size() > 0) {
            RecyclerView mView = holder.findView(R.id.device_inspect_rlv_kinds);
            mView.setLayoutManager(new LinearLayoutManager(getContext()));
            DeviceMainInspectAdapter.ChildFunAdapter mAdapter = new DeviceMainInspectAdapter.ChildFunAdapter(bean.getElements(), bean.getType());
            mView.setHasFixedSize(true);
            mView.setAdapter(mAdapter);
        } else {
            RecyclerView mView = holder.findView(R.id.device_inspect_rlv_kinds);
            mView.setAdapter(null);
        }
    }

    private class ChildFunAdapter extends BaseQuickAdapter<DeviceMainInspectionBean.Element, BaseViewHolder> {
        /**
         * The outer group's type, sent with every click so the listener knows which group the row
         * belongs to.
         */
        private int mParentType;

        public ChildFunAdapter(List<DeviceMainInspectionBean.Element> datas, int parentType) {
            super(R.layout.device_adpter_inspect_template_item, datas);
            mParentType = parentType;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, DeviceMainInspectionBean.Element bean) {
            holder.setImageResource(R.id.device_adapter_iv_funAvator, bean.getSrc());
            holder.setText(R.id.device_adapter_tv_funTitle, bean.getTitle());
            // The click listener is set again on each bind, and the position is read when the
            // click happens. That way it matches the row's current place in the inner list.
            holder.getView(R.id.device_tv_inspect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.choiceInspectType(mParentType, holder.getLayoutPosition());
                }
            });
        }
    }

    public DeviceMainInspectAdapter.ICallBackInspectListener getmListener() {
        return mListener;
    }

    public void setmListener(DeviceMainInspectAdapter.ICallBackInspectListener mListener) {
        this.mListener = mListener;
    }

}
