/*
 * Binds an address input row of view type 3 and keeps a character counter in step with the text
 * typed into the detail-address EditText. Each bind detaches the watcher stored in the EditText's
 * tag by the previous bind and attaches a fresh one. This leaves exactly one watcher per view
 * writing to the counter.
 */
package com.dalriza.record.adapter.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordCreateSimpleArchiveBean;

public class RecordSimpleArchiveEditExpandProvider extends BaseItemProvider<BaseCustomViewModel> {
    private boolean isFlag = false;
    private int position = 0;

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_simple_archive_edit_expand;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof RecordCreateSimpleArchiveBean){
            // The field is shared by every row this provider binds, so it holds only the layout
            // position of the most recent bind.
            position = viewHolder.getLayoutPosition();
            EditText editText = (EditText) viewHolder.getView(R.id.device_et_detailAddress);
            // The previous watcher is kept as a view tag keyed by the EditText's own id. Without
            // removing it, a reused view would collect watchers, and each old one would write to
            // the counter of the holder it captured.
            Object oldWatcher = editText.getTag(R.id.device_et_detailAddress);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The length is counted after trimming, so surrounding spaces are ignored: "
                    // abc " shows "(3/120)". Empty or all-space text shows "(0/120)".
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        viewHolder.setText(R.id.device_tv_addressCount, "(" + editable.toString().trim().length() + "/120)");
                    } else {
                        viewHolder.setText(R.id.device_tv_addressCount, "(0/120)");
                    }
                }
            };
            // The tag is stored before the watcher is attached so the next bind of this same view
            // can find it and detach it.
            editText.setTag(R.id.device_et_detailAddress, watcher);
            editText.addTextChangedListener(watcher);
        }
    }
}
