/*
 * Shows a bottom-anchored multi-select dialog over a map. It displays the map's keys and returns
 * the values of the ticked keys. syncMehtodList stores the map and gives its keys to the adapter.
 * Each row's radio group records its key in mChoiceList. On confirm, each recorded key is looked
 * up in the map, in ticking order, and the found values go to the listener before the dialog
 * closes. mChoiceList and the map are the only shared state, and ticks persist across show and
 * dismiss on the same instance.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListMultipleEnChoiceDialogMethodUtil {

    private final Context mContext;
    private final Dialog mDialog;

    public ICallBackListener listener;

    private RecyclerView rlv_choice;
    private MethodAdapter mAdapter;
    private TextView base_tv_cancel;
    private TextView base_tv_sure;

    /**
     * Ticked keys in the order they were ticked. This is display text, not the values that reach
     * the listener.
     */
    private List<String> mChoiceList = new ArrayList<>();
    /**
     * The key-to-value map for the current list. The sure button reads it to turn ticked keys into
     * values.
     */
    private Map<String,String> mDefaultDatas = new HashMap<>();

    /**
     * build() runs here, so the adapter exists before syncMehtodList may be called.
     */
    public ListMultipleEnChoiceDialogMethodUtil(Context mContext, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }

    public void build() {
        WindowManager windows = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windows.getDefaultDisplay();

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_multiple_list, null);
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The width is 90% of the display, truncated. For example, 720 px becomes 648 px.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(contentView);

    }

    private void initView(View view) {
        // Built without data. The rows appear only after syncMehtodList.
        mAdapter = new MethodAdapter();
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
                // Only keys present in the map contribute. Ticked keys that a later syncMehtodList
                // dropped are silently skipped.
                List<String> dataList = new ArrayList<>();
                boolean hasData = true;
                // With nothing ticked, the placeholder is briefly put in mChoiceList so the loop
                // below looks it up like a key. If the map has no such key, dataList stays empty
                // and the listener gets an empty list with hasData false.
                if (mChoiceList.size() == 0) {
                    hasData = false;
                    mChoiceList.add("无");
                }

                // Example: map {A→a, B→b} with B ticked before A gives dataList [b, a].
                for (String s : mChoiceList) {
                    if (mDefaultDatas.containsKey(s)) {
                       dataList.add(mDefaultDatas.get(s));
                    }
                }
                // The placeholder is taken back out so it is never shown as ticked and never
                // counts as a selection next time.
                if (!hasData) {
                    mChoiceList.remove("无");
                }

                if (listener != null) {
                    listener.choiceListData(dataList, hasData);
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
     * Keys appear in the iteration order of the map passed in. A HashMap gives no defined order,
     * so callers needing a fixed order must pass an ordered map.
     */
    public void syncMehtodList(Map<String,String> methodList) {
        mDefaultDatas = methodList;
        List<String> dataList = new ArrayList<>();

        for (String s : methodList.keySet()) {
           dataList.add(s);
        }

        mAdapter.setNewData(dataList);
    }

    public void show() {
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
        void choiceListData(List<String> mChoiceList,boolean isShow);
    }

    /**
     * An inner class, so its row listeners write straight into the outer mChoiceList.
     */
    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MethodAdapter() {
            super(R.layout.base_dialog_item_multiple_choice);
        }

        @Override
        protected void convert(BaseViewHolder holder, String data) {
            holder.setText(R.id.base_item_choice, data);
            RadioGroup group = holder.getView(R.id.base_rg_multiple);
            // Detached first so that setting the radio state for a recycled row does not add or
            // remove keys.
            group.setOnCheckedChangeListener(null);
            if (mChoiceList.contains(data)) {
                group.check(R.id.base_rb_have);
            } else {
                group.clearCheck();
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    if (id == R.id.base_rb_have) {
                        // Removes a previous copy of the key so the add below leaves it exactly
                        // once, at the end.
                        for (int i = 0; i < mChoiceList.size(); i++) {
                            if (mChoiceList.get(i).equals(data)) {//去除重复的
                                mChoiceList.remove(data);
                            }
                        }
                        mChoiceList.add(data);
                    } else {
                        // Any other checked id, including the -1 from clearCheck, removes the key.
                        mChoiceList.remove(data);
                    }
                }
            });
        }
    }
}
