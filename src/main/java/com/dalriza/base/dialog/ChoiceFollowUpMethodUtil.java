/*
 * Presents a list of text choices in a dialog anchored to the bottom of the screen, using the same
 * list layout and sizing as the phone dialog. The constructor creates the dialog and calls build,
 * which sets the window to 90% of the display width, attaches a MethodAdapter to the RecyclerView
 * and hooks the cancel row to dismiss. Callers load rows with syncMehtodList, set an
 * ICallBackListener and call show. Row taps reach the listener by index.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored dialog listing choices (follow-up methods, album or camera, ...); tapping a row
 * reports its index. The caller closes the dialog in its listener.
 */
public class ChoiceFollowUpMethodUtil {

    private final Context mContext;
    private final Dialog mDialog;
    private ICallBackListener listener;
    private MethodAdapter mAdapter;

    /**
     * The two flags set whether the back key and a touch outside the window close the dialog.
     * build must run before any other method, since every other method relies on mAdapter or
     * mDialog.
     */
    public ChoiceFollowUpMethodUtil(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }

    private void build() {
        WindowManager windows = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windows.getDefaultDisplay();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_list, null);
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Example: on a 720 px wide display the window becomes (int) 648.0 = 648 px, centred
        // horizontally at the bottom.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);

        mAdapter = new MethodAdapter();
        RecyclerView rlv_choice = contentView.findViewById(R.id.base_dialog_rlv_choice);
        LinearLayout base_rl_cancel = contentView.findViewById(R.id.base_rl_cancel);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));
        // The listener field is read at tap time. A tap with no listener set does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.selectReasonType(position);
            }
        });
        // Cancel is the only built-in path that closes the dialog.
        base_rl_cancel.setOnClickListener(view -> dismiss());
    }

    /**
     * The rows, in order; the index of the tapped one is reported.
     */
    public void syncMehtodList(List<String> methodList) {
        // Copying into a new ArrayList keeps the adapter's data separate from the caller's list. A
        // null list throws NullPointerException here.
        mAdapter.setNewData(new ArrayList<>(methodList));
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Calling show while the dialog is already visible does nothing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // This dismisses without checking isShowing, so calling it on a hidden dialog is allowed.
        mDialog.dismiss();
    }

    public interface ICallBackListener {
        void selectReasonType(int type);
    }

    private static class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        MethodAdapter() {
            super(R.layout.base_dialog_item_method);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            // Each row shows its string unchanged in the base_item_choice view.
            holder.setText(R.id.base_item_choice, s);
        }
    }
}
