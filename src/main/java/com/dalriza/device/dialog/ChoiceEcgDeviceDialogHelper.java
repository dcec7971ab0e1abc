/*
 * Shows a bottom-anchored dialog that lists DevBean entries held by a DeviceEcgAdapter and
 * forwards a row tap or the close button to a listener. The constructor creates the dialog and
 * runs build, which inflates the same search layout as the Bluetooth chooser, sizes the window and
 * hands off to initView to set up the list with an empty data list. This class adds no entries
 * itself; the list is filled through the public mAdapter, and picking a row leaves the dialog
 * open.
 */
package com.dalriza.device.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.dalriza.base.bean.DevBean;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgAdapter;

import java.util.ArrayList;

/**
 * 选择心电
 */
public class ChoiceEcgDeviceDialogHelper {
    private final Context mContext;
    private final Dialog mDialog;
    private LinearLayout ll_close;
    public RecyclerView rlv_choice;
    /**
     * Public, and nothing in this class adds items, so callers fill the list through this adapter.
     */
    public DeviceEcgAdapter mAdapter;
    public ICallBackListener listener;

    public interface ICallBackListener {
        /**
         * 选择点击事件回调
         **/
        void selectEcgDevice(DevBean ecgDevice);

        /**
         * 关闭
         **/
        void clickClose();
    }

    /**
     * 如果触摸到屏幕外面是否终止
     **/
    public ChoiceEcgDeviceDialogHelper(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Build runs here, so the list and click handlers are ready once the constructor returns.
        build();
    }

    public void build() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        @SuppressLint("WrongConstant") Display display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_dialog_bluetooth_search, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The window takes 95% of the display width and half its height, truncated to whole
        // pixels.
        layoutParams.width = (int) (display.getWidth() * 0.95);
        layoutParams.height = (int) (display.getHeight() * 0.5);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);
    }

    private void initView(View view) {
        ll_close = view.findViewById(R.id.device_ic_close);
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DeviceEcgAdapter();
        // Starts from an empty list, so the dialog shows no rows until the caller supplies data.
        mAdapter.setNewData(new ArrayList<DevBean>());
        rlv_choice.setAdapter(mAdapter);
        //添加自定义分割线
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, 1));
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses even without a listener, but the list is cleared only when a listener
                // is set; without one, the old rows are still there the next time the dialog
                // opens.
                dismiss();
                if (listener != null) {
                    listener.clickClose();
                    mAdapter.setNewData(new ArrayList<DevBean>());
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Unlike the Bluetooth chooser, a tap does not dismiss the dialog, so the
                    // listener or a later close must do it.
                    listener.selectEcgDevice(mAdapter.getItem(position));
                }
            }
        });
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The cast requires an Activity context, and a finishing Activity or an already visible
        // dialog makes this a no-op.
        if (mDialog != null && !mDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            mDialog.show();
        }
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }
}
