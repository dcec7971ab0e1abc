/*
 * Renders the insulin-usage choice row: star, title and a select text. Items of type 21 are bound
 * here. The bean supplies the hint and a default select text. The module value, a list of usage
 * codes, is turned into labels through InsulinUsing.getTransferCN. Those labels replace the
 * default text when at least one label results.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesInsulinUsingsItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class FollowDiabetesInsulinUsingsProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // View type the adapter matches against items to route them to this provider.
        return 21;
    }
    @Override
    public int getLayoutId() {

        return R.layout.follow_provider_filing_choice;

    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesInsulinUsingsItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mSelect = (TextView) viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesInsulinUsingsItemBean item = (FollowDiabetesInsulinUsingsItemBean) data;
            // The star is set in both branches, so a recycled row never keeps the previous item's
            // star.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getHintText()))
                mSelect.setHint(item.getHintText());
            // This bean text is the fallback that stays when the module value yields no labels.
            if (!TextUtils.isEmpty(item.getSelectText()))
                mSelect.setText(item.getSelectText());
            if (data.getModuleValue() != null) {
                //根据list转换
                List<String> type= (List<String>) data.getModuleValue();
                // Each non-empty code goes through InsulinUsing.getTransferCN, with ';' between
                // labels. For example, ["a","b"] shows as label(a);label(b). The separator goes
                // before each label after the first, so empty entries add no ';'.
                StringBuffer buffer=new StringBuffer();
                for (int i = 0; i < type.size(); i++) {
                    // Null and empty codes are skipped, since TextUtils.isEmpty covers both. For
                    // example ["", "a"] gives just label(a).
                    if (!TextUtils.isEmpty(type.get(i))){
                        Logger.i("type:"+type.get(i));
                        if (buffer.length()==0){
                            buffer.append(com.dalriza.base.type.InsulinUsing.getTransferCN(type.get(i)));
                        }else {
                            buffer.append(";"+com.dalriza.base.type.InsulinUsing.getTransferCN(type.get(i)));
                        }
                    }
                }
                // If every code was empty, for example [""], the text set from the bean above
                // stays on screen.
                if (!TextUtils.isEmpty(buffer.toString())) {
                    mSelect.setText(buffer.toString());
                }
            }

        }
    }
}
