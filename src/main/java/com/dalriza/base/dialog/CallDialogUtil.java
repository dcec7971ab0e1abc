/*
 * Shows phone numbers in a dialog anchored to the bottom of the screen. The constructor creates
 * the dialog, then build inflates the shared list layout, sizes the window to 90% of the display
 * width and wires a RecyclerView to a PhoneAdapter and the cancel row. Callers fill the rows with
 * syncMehtodList, register an ICallBackListener and call show. A row tap passes its position to
 * the listener without closing the dialog, while cancel dismisses it. The listener is read at tap
 * time, so it may be set before or after show.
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
import java.util.List;

/**
 * 拨打电话框：a bottom dialog listing phone numbers; tapping a row reports its index, cancel
 * only closes the dialog.
 */
public class CallDialogUtil {

    private final Context mContext;
    private final Dialog mDialog;

    public ICallBackListener listener;

    private RecyclerView rlv_choice;
    private PhoneAdapter mAdapter;
    private LinearLayout base_rl_cancel;

    /**
     * isCancelable controls the back key and isCanceledOnTouchOutside controls taps outside the
     * window. build runs here, so the adapter and views exist before any other method is called.
     */
    public CallDialogUtil(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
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
        // Example: a display 1080 px wide gives 1080 * 0.9 = 972.0, stored as 972. The cast drops
        // any fraction.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);

        mAdapter = new PhoneAdapter();
        rlv_choice = contentView.findViewById(R.id.base_dialog_rlv_choice);
        base_rl_cancel = contentView.findViewById(R.id.base_rl_cancel);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        // Adds a vertical line divider between the rows.
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    // The position is the row's index in the list most recently passed to
                    // syncMehtodList.
                    listener.selectReasonType(position);
                }
            }
        });
        base_rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void syncMehtodList(List<String> phoneList) {
        // The list is copied, so later changes to phoneList by the caller do not reach the
        // adapter. A null phoneList throws NullPointerException from the ArrayList constructor.
        mAdapter.setNewData(new ArrayList<>(phoneList));
    }

    public void show() {
        // The isShowing check makes a second show call while the dialog is visible do nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // mDialog is final and set in the constructor, so this check always passes.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public interface ICallBackListener {
        void selectReasonType(int reasonType);
    }

    private class PhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        PhoneAdapter() {
            super(R.layout.base_dialog_item_method);
        }

        @Override
        protected void convert(BaseViewHolder holder, String phone) {
            // Each row shows its string unchanged in the base_item_choice view.
            holder.setText(R.id.base_item_choice, phone);
        }
    }
}
