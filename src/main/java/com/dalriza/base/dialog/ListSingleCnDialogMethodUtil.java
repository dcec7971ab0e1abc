/*
 * Shows a bottom-anchored list of the keys of a map and reports the one the user taps.
 * syncMehtodList stores the map and gives its keys to the adapter. A tap on a row passes that
 * row's key to the listener and closes the dialog. The cancel area only closes it. No selection is
 * kept between shows.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListSingleCnDialogMethodUtil {

    private final Context mContext;
    private final Dialog mDialog;

    /**
     * May be null. A tap then only dismisses.
     */
    public ICallBackListener listener;

    private RecyclerView rlv_choice;
    private MethodAdapter mAdapter;
    private LinearLayout base_rl_cancel;

    /**
     * Only its size is read here, as a guard before calling the listener.
     */
    private Map<String,String> mDefaultDatas = new HashMap<>();

    /**
     * build() runs here, so later calls find the adapter and views ready.
     */
    public ListSingleCnDialogMethodUtil(Context mContext, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }

    public void build() {
        WindowManager windows = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windows.getDefaultDisplay();

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_list, null);
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The width is 90% of the display. For example, 1440 px gives 1296 px.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(contentView);

    }

    private void initView(View view) {
        // Starts empty. Taps cannot happen until syncMehtodList supplies rows.
        mAdapter = new MethodAdapter();
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        base_rl_cancel = view.findViewById(R.id.base_rl_cancel);

        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives the displayed key string from the adapter's data, not the
                // value the map holds for it.
                if (listener != null && mDefaultDatas.size() > 0) {
                    listener.selectReasonType(mAdapter.getData().get(position));
                }
                // Dismisses whether or not the listener was called, so each tap closes the dialog.
                dismiss();
            }
        });

        base_rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * The row order follows the given map's key iteration. Calling again replaces both the rows
     * and the map used by the guard.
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
        // Showing is skipped while already visible, so repeated calls do not stack.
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
        void selectReasonType(String type);
    }

    /**
     * Rows only display text. Clicks are handled by the item listener set in initView.
     */
    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MethodAdapter() {
            super(R.layout.base_dialog_item_method);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            holder.setText(R.id.base_item_choice, s);
        }
    }
}
