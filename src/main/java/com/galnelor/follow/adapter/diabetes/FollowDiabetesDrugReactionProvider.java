/*
 * Binds a choice row that shows a selected drug-reaction label. The adapter routes matching items
 * here by view type and inflates the shared choice layout. convert sets the star, title, hint and
 * selected text from the bean. If the item carries a module value, that value is then passed
 * through DrugReaction.getTransferCN and the returned label replaces the selected text.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesDrugReactionItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.DrugReaction;

public class FollowDiabetesDrugReactionProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The adapter selects this provider by view type 27, which has to stay unique among the
        // providers registered on the same adapter.
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Beans of other classes are ignored, and their views keep whatever they showed before.
        if (item instanceof FollowDiabetesDrugReactionItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView desText = helper.findView(R.id.record_provider_tv_title);
            TextView contentText = helper.findView(R.id.record_provider_tv_select);
            FollowDiabetesDrugReactionItemBean data = (FollowDiabetesDrugReactionItemBean) item;

            if (data.isShowStar()) {
                startText.setVisibility(View.VISIBLE);
            } else {
                startText.setVisibility(View.INVISIBLE);
            }
            //数据正常显示说明性文本
            if (!TextUtils.isEmpty(data.getTitle())) {
                desText.setText(data.getTitle());
            }
            //选择内容的提示性文本
            if (!TextUtils.isEmpty(data.getHintText())) {
                contentText.setHint(data.getHintText());
            }
            //选择内容的显示文本,详情中有数据显示数据
            if (!TextUtils.isEmpty(data.getSelectText())) {
                contentText.setText(data.getSelectText());
            } else {
                // Bound views are reused, so clearing the text stops a row from keeping the label
                // of the item it showed before.
                contentText.setText("");
            }
            // This runs last, so a stored code takes priority over selectText. The raw value is
            // turned into a string first, and only the label that DrugReaction.getTransferCN
            // returns is displayed.
            if (item.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                contentText.setText(DrugReaction.getTransferCN(String.valueOf(item.getModuleValue())));
            }
        }
    }
}
