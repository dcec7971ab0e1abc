/*
 * Binds a choice row showing the selected hypoglycemia reaction. The adapter routes matching items
 * here by view type and inflates the shared choice layout. convert sets the star, title, hint and
 * selected text from the bean. A stored module value then overrides the selected text with the
 * label that HypoglycemiaReaction.getTransferCN returns for it.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesHypoglycemiaReactionItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.HypoglycemiaReaction;

public class FollowDiabetesHypoglycemiaReactionProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The adapter picks this provider for view type 29, so that number has to stay unique on
        // the adapter.
        return 29;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of another class are not bound here.
        if (item instanceof FollowDiabetesHypoglycemiaReactionItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView desText = helper.findView(R.id.record_provider_tv_title);
            TextView contentText = helper.findView(R.id.record_provider_tv_select);
            FollowDiabetesHypoglycemiaReactionItemBean data = (FollowDiabetesHypoglycemiaReactionItemBean) item;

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
                // Views are reused between items, so blanking the text keeps an earlier item's
                // choice from showing on this row.
                contentText.setText("");
            }
            // This step comes last, so a stored code wins over selectText. The value is turned
            // into a string and converted by HypoglycemiaReaction.getTransferCN before it is
            // displayed.
            if (item.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                contentText.setText(HypoglycemiaReaction.getTransferCN(String.valueOf(item.getModuleValue())));
            }
        }
    }
}
