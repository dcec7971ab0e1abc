/*
 * Renders the read-only BMI row of the follow-up base-info form. Besides copying the star flag,
 * title, hint and select text from its own bean, it reads the weight bean at adapter position 6
 * and the height bean at position 7. When both have values, it computes the BMI and shows it in
 * place of the select text. The result is computed only when this row is bound, so it reflects the
 * weight and height as of the last bind.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowBmiItemBean;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.galnelor.follow.bean.FollowWeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.text.DecimalFormat;

/**
 * 随访基础信息bmi items
* */
public class FollowBmiProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 9 to route FollowBmiItemBean rows here.
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice_default;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowBmiItemBean){
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelect = helper.findView(R.id.record_provider_tv_select);

            FollowBmiItemBean bmiItemBean = (FollowBmiItemBean) data;
            // INVISIBLE, unlike GONE in the other providers, keeps the star's space so the title
            // stays aligned.
            if (bmiItemBean.isShowStar()){
                tvStart.setVisibility(View.VISIBLE);
            }else{
                tvStart.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bmiItemBean.getTitle())){
                tvTitle.setText(bmiItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(bmiItemBean.getHintText())){
                tvSelect.setHint(bmiItemBean.getHintText());
            }

            if (!TextUtils.isEmpty(bmiItemBean.getSelectText())){
                tvSelect.setText(bmiItemBean.getSelectText());
            }

            //判断体重或身高是否存在
            FollowWeightItemBean weightItemBean = (FollowWeightItemBean) getAdapter().getData().get(6);
            // The list order is a precondition: position 6 must hold a FollowWeightItemBean and
            // position 7 a FollowHeightItemBean, or the casts throw ClassCastException.
            FollowHeightItemBean heightItemBean = (FollowHeightItemBean) getAdapter().getData().get(7);

            // BMI is shown only when both values are non-null, and it then overrides any select
            // text set above.
            if (weightItemBean.getModuleValue() != null && heightItemBean.getModuleValue() != null){
                try {
                    String bmi = castBmi(String.valueOf(weightItemBean.getModuleValue()), String.valueOf(heightItemBean.getModuleValue()));
                    tvSelect.setText(bmi);
                } catch (NumberFormatException e) {
                    // a value still being typed, such as ".", is not a number yet
                }
            }
        }
    }

    //计算当前的bmi
    private String castBmi(String weight,String height){
        // Height is taken in centimetres and weight in kilograms. For example, "170" and "65" give
        // 1.7 m and 65 / 2.89 = 22.49, which is formatted as "22.5". Non-numeric text makes
        // Float.valueOf throw NumberFormatException, which the caller catches.
        float heightF = Float.valueOf(height);
        float weightF = Float.valueOf(weight);
        float heightM = heightF / 100;
        float bmi = weightF / (heightM * heightM);
        // "#0.0" keeps at least one integer digit and exactly one decimal, so 0.04 becomes "0.0".
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");//再格式化大小
        return decimalFormat.format(bmi).toString();
    }
}
