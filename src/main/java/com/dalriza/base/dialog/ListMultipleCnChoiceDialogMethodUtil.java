/*
 * Shows a bottom-anchored dialog where the user ticks several strings from a list, then hands the
 * ticked ones to a callback. syncMehtodList fills the adapter. Each row's radio group adds its
 * string to or removes it from mChoiceList. The sure button passes that list, or a one-element
 * placeholder list, to the listener and then closes the dialog. mChoiceList is the only selection
 * state, shared by the adapter and the sure button, and it lasts as long as the instance.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListMultipleCnChoiceDialogMethodUtil {

    private final Context mContext;
    private final Dialog mDialog;

    /**
     * May stay null. The sure button then only dismisses. It is set either directly or through
     * setListener.
     */
    public ICallBackListener listener;

    private RecyclerView rlv_choice;
    private MethodAdapter mAdapter;
    private TextView base_tv_cancel;
    private TextView base_tv_sure;

    /**
     * Checked strings in the order they were checked. The cancel button and dismiss() do not clear
     * it, so ticks survive closing and reopening the same instance.
     */
    private List<String> mChoiceList = new ArrayList<>();
    /**
     * The list the adapter is built over. syncMehtodList later swaps in the caller's list by
     * reference.
     */
    private List<String> mDefaultDatas = new ArrayList<>();

    /**
     * build() runs here, so views, adapter and click handlers exist before any other method is
     * called.
     */
    public ListMultipleCnChoiceDialogMethodUtil(Context mContext, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }

    /**
     * If called again, it inflates a fresh layout and a new adapter over mDefaultDatas.
     * mChoiceList is kept, so earlier ticks reappear on the new rows.
     */
    public void build() {
        WindowManager windows = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windows.getDefaultDisplay();

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_multiple_list, null);
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dialog is 90% of the display width, truncated to an int. For example, 1080 px gives
        // 972 px.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(contentView);

    }

    private void initView(View view) {
        // Must run before syncMehtodList, which calls setNewData on this adapter.
        mAdapter = new MethodAdapter(mDefaultDatas);
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        base_tv_cancel = view.findViewById(R.id.base_tv_cancel);
        base_tv_sure = view.findViewById(R.id.base_tv_sure);

        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));
        base_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        base_tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selection, the placeholder string is put in a separate list and
                // hasData is false. The listener then receives a one-element list, never an empty
                // one. mChoiceList itself stays empty for later confirms on the same instance.
                boolean hasData = true;
                List<String> result = mChoiceList;
                if (mChoiceList.size() == 0) {
                    hasData = false;
                    result = new ArrayList<>();
                    result.add("无");
                }
                if (listener != null) {
                    // When something is checked, the listener receives the live mChoiceList, so
                    // later checks in this dialog change what it holds.
                    listener.choiceListData(result, hasData);
                }
                mDialog.dismiss();
            }
        });
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Selection is matched by string value, not by position. New items equal to earlier ticked
     * strings show as ticked. Ticked strings missing from the new list stay in mChoiceList and
     * still reach the listener on confirm.
     */
    public void syncMehtodList(List<String> methodList) {
        mDefaultDatas = methodList;
        mAdapter.setNewData(mDefaultDatas);
    }

    public void show() {
        // The isShowing check means a second call while visible does nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public interface ICallBackListener {
        /**
         * isShow receives hasData: true when at least one item was ticked, false when the
         * placeholder was sent.
         */
        void choiceListData(List<String> mChoiceList,boolean isShow);
    }

    /**
     * An inner, non-static class, so each row reads and writes the outer mChoiceList directly.
     */
    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MethodAdapter(List<String> data) {
            super(R.layout.base_dialog_item_multiple_choice, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String data) {
            holder.setText(R.id.base_item_choice, data);
            RadioGroup group = holder.getView(R.id.base_rg_multiple);
            // Removed before the programmatic check or clearCheck. Otherwise clearCheck would fire
            // the callback with -1 and remove the item, and check would re-add it during a plain
            // bind.
            group.setOnCheckedChangeListener(null);
            // Two rows holding the same string share one entry, so ticking one shows both as
            // ticked after rebinding.
            if (mChoiceList.contains(data)) {
                group.check(R.id.base_rb_have);
            } else {
                group.clearCheck();
            }
            // The listener is reattached on every bind, so a recycled row reports the item it
            // currently shows. Any checked id other than base_rb_have removes the item.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    if (id == R.id.base_rb_have) {
                        // Any copy of data already present is taken out before the add.
                        // Re-checking an item therefore leaves it once, at the end of the list.
                        for (int i = 0; i < mChoiceList.size(); i++) {
                            if (mChoiceList.get(i).equals(data)) {//去除重复的
                                mChoiceList.remove(data);
                            }
                        }
                        mChoiceList.add(data);
                    } else {
                        mChoiceList.remove(data);
                    }
                }
            });
        }
    }
}
