package com.galnelor.follow.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ListMultipleEnChoiceDialogMethodUtil;
import com.dalriza.base.dialog.ListSingleEnDialogMethodUtil;
import com.galnelor.follow.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The follow-up forms' rows only show their item's value (the providers); this is where the person
 * fills them. Text typed into a row's field (record_provider_et_name) becomes the row's value (an
 * emptied field gives null, so the required checks see it as missing), and a tapped choice row
 * opens the single or multiple choice dialog of its codes (onRowClick of each form).
 */
public abstract class FollowFormAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * True while a row is filled from its item, so that the providers' setText is not taken for
     * typing.
     */
    private boolean mBinding;

    protected FollowFormAdapter() {
        super();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onRowClick(getData().get(position), position);
            }
        });
    }

    /**
     * A tapped row: open its picker, if it has one.
     */
    protected abstract void onRowClick(BaseCustomViewModel item, int position);

    /**
     * A row's value was typed.
     */
    protected void onValueTyped(BaseCustomViewModel item, int position) {
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseCustomViewModel item) {
        mBinding = true;
        try {
            super.convert(holder, item);
        } finally {
            mBinding = false;
        }
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        View field = holder.itemView.findViewById(R.id.record_provider_et_name);
        if (!(field instanceof EditText)) {
            return;
        }
        ((EditText) field).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                if (mBinding || position == RecyclerView.NO_POSITION || position < 0 || position >= getData().size()) {
                    return;
                }
                String text = s.toString();
                BaseCustomViewModel item = getData().get(position);
                item.setModuleValue(TextUtils.isEmpty(text.trim()) ? null : text);
                TextView count = holder.itemView.findViewById(R.id.record_provider_tv_count);
                if (count != null) {
                    count.setText("(" + text.trim().length() + "/120)");
                }
                onValueTyped(item, position);
            }
        });
    }

    /**
     * Code of each choice by its shown name, in the enum's order.
     */
    protected static <E> Map<String, String> choices(E[] values, Function<E, String> name, Function<E, String> code) {
        Map<String, String> map = new LinkedHashMap<>();
        for (E value : values) {
            map.put(name.apply(value), code.apply(value));
        }
        return map;
    }

    /**
     * One choice: its code becomes the row's value.
     */
    protected void showSingleDialog(int position, Map<String, String> choices) {
        ListSingleEnDialogMethodUtil dialog = new ListSingleEnDialogMethodUtil(getContext(), true, true);
        dialog.syncMehtodList(choices);
        dialog.setListener(new ListSingleEnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String code) {
                getData().get(position).setModuleValue(code);
                notifyItemChanged(position);
            }
        });
        dialog.show();
    }

    /**
     * Several choices: the list of their codes becomes the row's value; confirming none clears the
     * value and the row shows "无" (onNoneChosen).
     */
    protected void showMultipleDialog(int position, Map<String, String> choices) {
        ListMultipleEnChoiceDialogMethodUtil dialog = new ListMultipleEnChoiceDialogMethodUtil(getContext(), true, true);
        dialog.syncMehtodList(choices);
        dialog.setListener(new ListMultipleEnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> codes, boolean isChange) {
                BaseCustomViewModel item = getData().get(position);
                if (isChange) {
                    item.setModuleValue(codes);
                } else {
                    item.setModuleValue(null);
                    onNoneChosen(item);
                }
                notifyItemChanged(position);
            }
        });
        dialog.show();
    }

    /**
     * Show "无" on a multiple choice row whose value was cleared.
     */
    protected void onNoneChosen(BaseCustomViewModel item) {
    }
}
