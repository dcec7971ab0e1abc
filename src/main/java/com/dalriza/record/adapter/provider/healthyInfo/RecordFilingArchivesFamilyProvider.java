/*
 * Binds the family-history row, which displays only a presence marker rather than the history
 * itself. It shows the star only when required, sets the title if non-empty, sets the hint, and
 * writes "已添加" or nothing depending on the module value.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.ArchivesFamily;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingArchivesFamilyltemBean;

/**
 * 家族史. The value is the archive's family history, which the form only passes on; the row shows
 * whether there is one.
 */
public class RecordFilingArchivesFamilyProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_multi_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Any other bean type returns early without touching the holder.
        if (!(data instanceof RecordFilingArchivesFamilyltemBean)) {
            return;
        }
        RecordFilingArchivesFamilyltemBean bean = (RecordFilingArchivesFamilyltemBean) data;
        TextView tv_select = helper.findView(R.id.record_provider_tv_select);
        helper.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        tv_select.setHint(bean.getHintText());
        // The marker needs both the type check and a non-empty value. Null, a value of another
        // type, or an empty history all clear the text so the hint is visible.
        if (data.getModuleValue() instanceof ArchivesFamily && !((ArchivesFamily) data.getModuleValue()).isEmpty()) {
            tv_select.setText("已添加");
        } else {
            tv_select.setText("");
        }
    }
}
