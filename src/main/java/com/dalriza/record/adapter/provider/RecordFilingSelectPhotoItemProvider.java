/*
 * Binds the photo-upload row for view type 2. When the item holds a value, that value is passed as
 * an image address to the loader with a small placeholder, the image view is shown and the text
 * hint is cleared. With no value, the image is dropped and the hint and image visibility are put
 * back. These defaults are captured from the first view ever bound and kept in fields that every
 * row of this provider shares.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingSelectPhotoItemBean;

/**
 * <p>Describe:上传照片的item显示者</p >
 */
public class RecordFilingSelectPhotoItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Becomes true on the first convert only, so the two defaults below are read before any
     * binding has changed a view.
     */
    private boolean defaultsSaved;
    private CharSequence defaultHint;
    private int defaultImageVisibility;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_select_photo;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingSelectPhotoItemBean) {
            TextView et_name = (TextView) viewHolder.findView(R.id.record_provider_tv_select);
            ImageView imageView = viewHolder.getView(R.id.record_provider_iv_avatar);
            RecordFilingSelectPhotoItemBean bean = (RecordFilingSelectPhotoItemBean) viewModel;
            if (!defaultsSaved) {
                defaultsSaved = true;
                defaultHint = et_name.getHint();
                defaultImageVisibility = imageView.getVisibility();
            }
            viewHolder.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if (viewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                imageView.setVisibility(View.VISIBLE);
                et_name.setHint("");
                CommonBindingAdapters.imageHolderUrl(imageView, String.valueOf(viewModel.getModuleValue()), R.mipmap.base_small_placeholder);
            } else {
                // Dropping the drawable keeps a recycled row from showing the previous item's
                // photo. The hint and visibility then return to the captured defaults.
                imageView.setImageDrawable(null);
                imageView.setVisibility(defaultImageVisibility);
                et_name.setHint(defaultHint);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
