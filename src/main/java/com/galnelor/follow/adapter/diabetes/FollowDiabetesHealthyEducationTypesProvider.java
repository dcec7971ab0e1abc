/*
 * Binds a choice row listing the selected health-education types. The adapter routes matching
 * items here by view type. convert first sets the star, title, hint and selectText from the bean.
 * If a module value is present, convert reads it as a list of codes, turns each code into a label
 * with HealthEducationType.getTransferCN, joins the labels, and shows the joined text in place of
 * selectText.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesHealthyEducationTypesItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.HealthEducationType;

import java.util.List;

public class FollowDiabetesHealthyEducationTypesProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type 30 is how the adapter finds this provider, so it must not be shared with
        // another provider on the same adapter.
        return 30;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Other bean classes are skipped without touching the views.
        if (item instanceof FollowDiabetesHealthyEducationTypesItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView titleText = helper.findView(R.id.record_provider_tv_title);
            TextView contentText = helper.findView(R.id.record_provider_tv_select);

            FollowDiabetesHealthyEducationTypesItemBean data = (FollowDiabetesHealthyEducationTypesItemBean) item;

            if (data.isShowStar()) {
                startText.setVisibility(View.VISIBLE);
            } else {
                startText.setVisibility(View.INVISIBLE);
            }
            //数据正常显示说明性文本
            if (!TextUtils.isEmpty(data.getTitle())) {
                titleText.setText(data.getTitle());
            }
            //选择内容的提示性文本
            if (!TextUtils.isEmpty(data.getHintText())) {
                contentText.setHint(data.getHintText());
            }
            //选择内容的显示文本,详情中有数据显示数据
            if (!TextUtils.isEmpty(data.getSelectText())) {
                // There is no else branch here, so an empty selectText leaves the view's current
                // text in place.
                contentText.setText(data.getSelectText());
            }
            if (item.getModuleValue() != null) {
                // The module value must be a List; any other non-null type fails this cast with
                // ClassCastException.
                List<String> types = (List<String>) item.getModuleValue();
                StringBuffer stringBuffer = new StringBuffer();
                // Builds a ";"-separated label and skips null or empty codes. For example, ["a",
                // "", "b"] becomes getTransferCN("a") + ";" + getTransferCN("b"). The first kept
                // entry gets no separator because the buffer is still empty at that point.
                for (int i = 0; i < types.size(); i++) {
                    if (!TextUtils.isEmpty(types.get(i))) {
                        if (stringBuffer.length() == 0) {
                            stringBuffer.append(HealthEducationType.getTransferCN(types.get(i)));
                        } else {
                            stringBuffer.append(";" + HealthEducationType.getTransferCN(types.get(i)));
                        }
                    }
                }
                // An empty list, or one holding only blank codes, leaves the buffer empty, so the
                // selectText set above stays.
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    contentText.setText(stringBuffer.toString());
                }
            }
        }
    }
}
