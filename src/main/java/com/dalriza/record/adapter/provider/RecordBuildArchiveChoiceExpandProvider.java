/*
 * Renders an expandable choice row: a header with a required flag, a title and a hint, plus a
 * nested list of elements that opens and closes when the row is tapped. Each bind rebuilds the
 * nested HabitAdapter from the bean's elements and reads the bean's open flag and radio mode. Taps
 * change the selection or the open flag on the bean itself and then ask the outer adapter to
 * rebind this position, so the redrawn row always reflects the bean's state.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean;

import java.util.List;

/**
 * 可展开的选择框 provider
 * */
public class RecordBuildArchiveChoiceExpandProvider extends BaseItemProvider<BaseCustomViewModel> {




    @Override
    public int getLayoutId() {
        return R.layout.record_provider_build_archive_base_choice_expand;
    }

    @Override
    public void convert(BaseViewHolder helper, final BaseCustomViewModel data) {
        // Only RecordBuildArchiveInfoBean is handled; other data leaves the holder untouched.
        if (data instanceof RecordBuildArchiveInfoBean){
            RecordBuildArchiveInfoBean infoBean=(RecordBuildArchiveInfoBean) data;
            if(infoBean.isNeed()){
                helper.setVisible(R.id.record_provider_tv_needFlag,true);
            }else {
                helper.setGone(R.id.record_provider_tv_needFlag,true);
            }
            RecyclerView innerHabitRv=helper.getView(R.id.record_rlv_innerHabit);
            // Title and hint are written only when non-empty, so an empty value leaves the
            // previous text on a reused holder.
            if(!TextUtils.isEmpty(infoBean.getItemLeftTitle())){
                helper.setText(R.id.record_provider_tv_itemName,infoBean.getItemLeftTitle());
            }
            if(!TextUtils.isEmpty(infoBean.getItemRightHint())){
                TextView rightHintTv=helper.getView(R.id.record_tv_please);
                rightHintTv.setHint(infoBean.getItemRightHint());
            }
            // Captured for the row click below; it stays current because every toggle triggers a
            // rebind that captures it again.
            final boolean isOpen=infoBean.isOpen();
            if(isOpen){
                helper.setVisible(R.id.record_rlv_innerHabit,true);
            }else {
                helper.setGone(R.id.record_rlv_innerHabit,true);
            }
            // A new LinearLayoutManager and HabitAdapter are attached on every bind, so the nested
            // list always shows the bean's current elements.
            if(DataUtil.idNotNull(infoBean.getElements())){
                innerHabitRv.setLayoutManager(new LinearLayoutManager(getContext()));
                HabitAdapter habitAdapter=new HabitAdapter(infoBean.getElements());
                innerHabitRv.setAdapter(habitAdapter);
                habitAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Mode 0 keeps exactly one selection: with elements A, B and C and B
                        // selected, tapping C clears all three and then selects C. Mode 1 flips
                        // only the tapped element, so tapping B again deselects it. Any other mode
                        // changes nothing but still rebinds.
                        if (((RecordBuildArchiveInfoBean)data).getItemRadioModel()==0){//单选
                            for (RecordBuildArchiveInfoBean.Element element:((RecordBuildArchiveInfoBean)data).getElements()){
                                element.setSelected(false);
                            }
                            ((RecordBuildArchiveInfoBean)data).getElements().get(position).setSelected(true);
                        }else if(((RecordBuildArchiveInfoBean)data).getItemRadioModel()==1){//多选
                            ((RecordBuildArchiveInfoBean)data).getElements().get(position).setSelected(!((RecordBuildArchiveInfoBean)data).getElements().get(position).isSelected());
                        }
                        // Rebinding the outer row rebuilds HabitAdapter, which redraws the icons
                        // from the updated selected flags.
                        getAdapter().notifyItemChanged(helper.getAdapterPosition());
                    }
                });
            }
            // Tapping anywhere on the row flips the open flag and rebinds, which shows or hides
            // the nested list.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RecordBuildArchiveInfoBean)data).setOpen(!isOpen);
                    getAdapter().notifyItemChanged(helper.getAdapterPosition());
                }
            });
        }

    }

    /**
     * The outer multi-provider adapter routes items of view type 2 to this provider.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }




    /**
     * Only displays the elements of one row; selection changes are made by the click listener set
     * in convert().
     */
    public class HabitAdapter extends BaseQuickAdapter<RecordBuildArchiveInfoBean.Element, BaseViewHolder>{

        public HabitAdapter(List<RecordBuildArchiveInfoBean.Element> list){
            super(R.layout.record_adapter_inner_habit,list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordBuildArchiveInfoBean.Element item) {
            if(!TextUtils.isEmpty(item.getElementName())){
                helper.setText(R.id.record_adapter_habit_tvName,item.getElementName());
            }
            // The selected state is set on every bind, so a reused holder never keeps another
            // element's state, whereas the name is only set when non-empty.
            helper.getView(R.id.record_adapter_habit_ivSelect).setSelected(item.isSelected());
        }
    }

}
