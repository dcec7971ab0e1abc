/*
 * Renders the editable "other physical signs" row of type 32 and writes typed text back to the
 * item. Each bind first detaches the TextWatcher kept in the field's tag. It then fills the views
 * and attaches a new watcher tied to the current item, storing it in the tag. The watcher trims
 * the input, updates the "(n/120)" counter and sets the module value.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesPhysicalSignsOtherItemBean;

public class FollowDiabetesOtherPhysicalSignsProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type the adapter uses to route physical-sign items to this provider.
        return 32;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesPhysicalSignsOtherItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mValue = (TextView) viewHolder.getView(R.id.record_provider_et_name);
            // The tag keyed by the field's own id holds the watcher from the previous bind of this
            // recycled view.
            Object oldWatcher = mValue.getTag(R.id.record_provider_et_name);
            // Removing it before any setText stops text set for the new item from firing a watcher
            // that would write into the previous item's data.
            if (oldWatcher instanceof TextWatcher) {
                mValue.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDiabetesPhysicalSignsOtherItemBean item = (FollowDiabetesPhysicalSignsOtherItemBean) data;
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }
            else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getEditText()))
                mValue.setText(item.getEditText());

            if (!TextUtils.isEmpty(item.getHintText()))
                mValue.setHint(item.getHintText());
            mValue.setClickable(true);
            // A stored value takes priority over the bean text, makes the field non-clickable and
            // sizes the counter from its string form.
            if (data.getModuleValue()!=null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                mValue.setText( String.valueOf(data.getModuleValue()));
                mValue.setClickable(false);
                viewHolder.setText(R.id.record_provider_tv_count, "("+String.valueOf(data.getModuleValue()).length()+"/120)");
            }
            // The watcher captures this bind's holder and item, so edits always go to the row's
            // current data.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Input is trimmed first; for example "  ab " stores "ab" and shows "(2/120)".
                    String content=s.toString().trim();
                    if (!TextUtils.isEmpty(content)){
                        viewHolder.setText(R.id.record_provider_tv_count, "("+content.length()+"/120)");
                        data.setModuleValue(content);
                    }else {
                        viewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
                    }
                }
            };
            // Attached only after all setText calls above, so filling the row does not itself
            // trigger a write-back.
            mValue.addTextChangedListener(watcher);
            // Saved so the next bind of this view can find and remove it.
            mValue.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
