/*
 * Shows the measurement-record explanation in a dialog. The constructor applies the cancel
 * settings and builds the content right away, so show, dismiss and isShowing always act on a
 * dialog that has its layout. The window is centred at 85% of the screen width, and the
 * acknowledge text closes it.
 */
package com.dalriza.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.dalriza.device.R;
import com.dalriza.device.databinding.DeviceDialogExplanationBinding;

/**
 * 监测记录说明：a centred dialog explaining the measurement records, closed with its button.
 */
public class DeviceExplanationUtil {
    private final Context mContext;
    private final Dialog mDialog;

    /**
     * 如果触摸到屏幕外面是否终止
     */
    public DeviceExplanationUtil(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        // Window style comes from R.style.BottomDialog, although build then centres the window.
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Must run after the Dialog exists, since build sets its content and window.
        build();
    }

    private void build() {
        // Inflated without a parent, so the dialog window decides its size.
        DeviceDialogExplanationBinding binding = DeviceDialogExplanationBinding.inflate(LayoutInflater.from(mContext));
        mDialog.setContentView(binding.getRoot());
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width in pixels: on a 1080-pixel-wide screen, 1080 × 0.85 = 918, with the cast dropping
        // any fraction. Height is left to the style and layout.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(params);
        // The acknowledge text closes the dialog the same way dismiss does.
        binding.deviceTvExplanationKnow.setOnClickListener(v -> dismiss());
    }

    public void show() {
        // Skips the call when the dialog is already on screen, so repeated taps cause no second
        // show.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
