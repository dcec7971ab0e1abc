/*
 * Renders the insulin-variety choice row in the shared choice layout for items of type 20. convert
 * toggles the star and sets the title and hint. It then fills the select text from the bean, or
 * with an empty string. Finally a non-empty module value is converted by
 * InsulinVarietiesType.getTransferCN, and the resulting label overrides that text.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesInsulinVarietiesTypeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.InsulinVarietiesType;

/*
胰岛素种类声明
 */
public class FollowDiabetesInsulinVarietiesProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // View type used by the adapter to send variety items to this provider.
        return 20;
    }

    @Override
    public int getLayoutId() {

        return R.layout.follow_provider_filing_choice;

    }
    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesInsulinVarietiesTypeItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mSelect = (TextView) viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesInsulinVarietiesTypeItemBean item = (FollowDiabetesInsulinVarietiesTypeItemBean) data;
            // Both branches set the star, so recycled rows do not carry it over.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getHintText()))
                mSelect.setHint(item.getHintText());
            // The else branch clears the text, so a reused row cannot show the previous item's
            // selection.
            if (!TextUtils.isEmpty(item.getSelectText()))
                mSelect.setText(item.getSelectText());
            else
                mSelect.setText("");

            if (data.getModuleValue() != null) {
                //根据type转换
                String type;

                // A value whose string form is empty keeps the bean's select text or the cleared
                // field.
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    type= String.valueOf(data.getModuleValue());
                    // The stored code is shown as its converted label rather than as the raw code.
                    mSelect.setText( InsulinVarietiesType.getTransferCN(type));
                }
            }



        }
    }
}
