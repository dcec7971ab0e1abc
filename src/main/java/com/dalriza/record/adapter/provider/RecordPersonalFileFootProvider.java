/*
 * Binds the personal-file footer for view type 5: a nested RecyclerView that lists the item's
 * strings as titled rows. Each row opens a route chosen by its position, not by its text. Each
 * convert gives the inner list a new LinearLayoutManager and a new FunAdapter, so rebinding
 * replaces the inner rows outright.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.RecordPersonFileFootFunsBean;

import java.util.List;

/**
 * <p>Describe:个人档案尾部的provider</p >
 */
public class RecordPersonalFileFootProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    }

    @Override
    public int getLayoutId() {
        // R here is com.dalriza.base.R, so this layout and the ids below come from the base
        // module.
        return R.layout.record_provider_foot_personal_file;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordPersonFileFootFunsBean) {
            // The inner list is set up again on every binding, so its rows always come from the
            // item now bound.
            RecyclerView rv = (RecyclerView) viewHolder.getView(R.id.record_pf_rlv_funs);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            FunAdapter funAdapter = new FunAdapter(((RecordPersonFileFootFunsBean) viewModel).getElements());
            rv.setAdapter(funAdapter);
        }
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    /**
     * Inner list adapter: one row per string, drawn with the base_item_common_title layout. A
     * row's click target depends only on its position.
     */
    private class FunAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public FunAdapter(List<String> data) {
            super(R.layout.base_item_common_title, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String data) {
            // An empty string leaves the title as it is, whether from the layout or from an
            // earlier binding of this holder.
            if (!TextUtils.isEmpty(data)) {
                viewHolder.setText(R.id.base_tv_title, data);
            }
            // Only the last row has its divider hidden. No branch here sets the divider visible
            // again.
            if (viewHolder.getLayoutPosition() == getData().size() - 1) {
                viewHolder.setVisible(R.id.v_line, false);
            }
            // The position is read at click time, not at binding. Positions 0 to 3 map to four
            // routes; for example, a tap on position 2 opens "/device/Inspection". Position 4 or
            // later does nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.getLayoutPosition() == 0) {
                        ARouter.getInstance().build("/user/relative").navigation();
                    } else if (viewHolder.getLayoutPosition() == 1) {
                        ARouter.getInstance().build("/follow/followRecord").navigation();
                    } else if (viewHolder.getLayoutPosition() == 2) {
                        ARouter.getInstance().build("/device/Inspection").navigation();
                    } else if (viewHolder.getLayoutPosition() == 3) {
                        ARouter.getInstance().build("/user/educationPrescriptions").navigation();
                    }
                }
            });
        }
    }
}
