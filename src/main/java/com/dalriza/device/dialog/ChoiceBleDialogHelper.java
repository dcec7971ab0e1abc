/*
 * Shows a bottom-anchored dialog that lists scanned Bluetooth devices and reports the user's
 * choice or the close button to a listener. The constructor creates the dialog and calls build,
 * which inflates the content, sizes the window and then wires the list and clicks in initView, so
 * the helper is usable as soon as it is constructed. Each addScanBle call opens the dialog if
 * needed and appends the device unless one with the same name is already listed. The adapter picks
 * an icon and label from mDeviceType, which is read each time a row is bound, and the context must
 * be an Activity because show casts it.
 */
package com.dalriza.device.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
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
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择蓝牙设备
 */
public class ChoiceBleDialogHelper {
    /**
     * One of the type values convert checks; it draws the same icon and label as type 32.
     */
    public static final int BLOOD_ALICN_TYPE = 3;
    private final Context mContext;
    private final Dialog mDialog;
    /**
     * Starts empty and becomes the adapter's initial data in initView.
     */
    private List<BluetoothDevice> mDatas = new ArrayList<>();
    private LinearLayout ll_close;
    private RecyclerView rlv_choice;
    public BleChoiceAdapter mAdapter;
    public ICallBackListener listener;
    /**
     * Left at 0, no branch in convert matches, so rows keep the icon and label from the row
     * layout.
     */
    private int mDeviceType;

    public interface ICallBackListener {
        /**
         * 选择点击事件回调
         **/
        void selectEcgDevice(BluetoothDevice bluetoothDevice);

        /**
         * 关闭
         **/
        void clickClose();
    }

    /**
     * 如果触摸到屏幕外面是否终止
     **/
    public ChoiceBleDialogHelper(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Build runs here, so views, adapter and click handlers exist before any other method is
        // called.
        build();
    }

    /**
     * Calling it again inflates new content and a new adapter over the same mDatas list.
     */
    public void build() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        @SuppressLint("WrongConstant") Display display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_dialog_bluetooth_search, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // For a 1080 by 2340 display, the window is 1026 by 1170 pixels, and the int cast drops
        // any fraction.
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
        mAdapter = new BleChoiceAdapter(mDatas);
        rlv_choice.setAdapter(mAdapter);
        //添加自定义分割线
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, 1));
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when no listener is set; clickClose runs afterwards.
                dismiss();
                if (listener != null) {
                    listener.clickClose();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap does nothing and the dialog stays open; with one, the
                // choice is reported first and then the dialog closes.
                if (listener != null) {
                    listener.selectEcgDevice(mAdapter.getItem(position));
                    dismiss();
                }
            }
        });
    }

    /**
     * Devices are matched by name only: a second device with the same name as a listed one is
     * dropped, while a device with a null name is added every time it is reported.
     */
    public void addScanBle(BluetoothDevice device) {
        // Opening the dialog comes before the duplicate check, so even a dropped device brings the
        // dialog up.
        show();
        if (DataUtil.idNotNull(mAdapter.getData())) {
            for (BluetoothDevice bluetoothDevice : mAdapter.getData()) {
                if (device.getName() != null && device.getName().equals(bluetoothDevice.getName())) {
                    return;
                }
            }
        }
        mAdapter.addData(device);
    }

    private class BleChoiceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
        public BleChoiceAdapter(List<BluetoothDevice> data) {
            super(R.layout.device_adapter_bluetooth_blood, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDevice item) {
            // The name is written when it is non-empty; otherwise the text is cleared.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.device_adapter_tv_deviceNo, item.getName());
            } else {
                helper.setText(R.id.device_adapter_tv_deviceNo, "");
            }
            // The label and icon depend only on mDeviceType, not on the device itself, so every
            // row in one dialog shows the same kind.
            if (mDeviceType == 32) {
                helper.setImageResource(R.id.device_adapter_iv_device, R.mipmap.device_ic_bloodp);
                helper.setText(R.id.device_tv_equipmentState, "血压计");
            } else if (mDeviceType == 50) {
                helper.setImageResource(R.id.device_adapter_iv_device, R.mipmap.device_ic_bloodg);
                helper.setText(R.id.device_tv_equipmentState, "血糖计");
            } else if (mDeviceType == BLOOD_ALICN_TYPE) {
                helper.setImageResource(R.id.device_adapter_iv_device, R.mipmap.device_ic_bloodp);
                helper.setText(R.id.device_tv_equipmentState, "血压计");
            }
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // Skips showing when the dialog is already visible or the Activity is finishing; the cast
        // throws ClassCastException if the context is not an Activity.
        if (mDialog != null && !mDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            mDialog.show();
        }
    }

    public void setmDeviceType(int mDeviceType) {
        // Takes effect on rows bound afterwards; rows already on screen keep their old label until
        // they are bound again.
        this.mDeviceType = mDeviceType;
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }
}
