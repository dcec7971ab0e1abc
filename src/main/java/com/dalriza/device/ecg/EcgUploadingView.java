/*
 * Drives the panels of an ECG data screen through a small state machine held in uploadMode:
 * receiving data, uploading, upload finished, failed, timed out, or firmware upgrade. Callbacks
 * from the IHis interface (show, finish, HisTimeOut, showLowEng) and public calls from the host
 * screen change the mode. Each time the mode changes, refreshStubView hides every panel and shows
 * the one for that mode. A 120-second CountDownTimer runs while uploading, shows the elapsed time
 * and switches to the timeout panel when it runs out. Button taps are routed back to the host
 * through IUploadEcgListener. init must be called first, because every other method uses views
 * bound there.
 */
package com.dalriza.device.ecg;

import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.IHis;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.ImageCropUtils;
import com.dalriza.base.utils.SpeakServiceUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.VibratorUtils;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.RoundFrameLayout;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ecg.IView;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.utils.NetworkUtil;

/**
 * Acts both as the IHis callback receiver and as the click handler for its own buttons, so one
 * instance holds all screen state.
 */
public class EcgUploadingView implements IHis, View.OnClickListener {
    /**
     * Host callbacks; show and HisTimeOut null-check it, but onClick calls it directly, so it must
     * be set through init before any button is tapped.
     */
    private IUploadEcgListener mListener;
    /**
     * Public so the host can read the current stage; refreshStubView and onClick branch on it.
     */
    public UploadMode uploadMode = UploadMode.INIT;
    /**
     * Holds at most one running countdown, because startTimer cancels any previous one before
     * creating a new one.
     */
    private CountDownTimer mUploadTimer;
    /**
     * Upload limit in seconds, used both as the timer length (120 * 1000 ms) and as the base for
     * the elapsed-time display.
     */
    private final int mMaxTimer = 120;
    private View mStubView;
    private TopToolBarLayout titleBar;
    private IView iView;
    /**
     * Set from outside and shown with a "v" prefix on the firmware upgrade panel and in the
     * upgrade result hint.
     */
    public String mEcgCurrentVersion;

    //-----------------------------主界面展示UI界面------------------------------------------------------------
    private TextView device_tv_lookPact;
    private RoundFrameLayout device_cv_fun_saving;
    private RoundFrameLayout device_cv_fun_uploading;
    private RoundFrameLayout device_cv_fun_analysis;
    private RoundFrameLayout device_cv_fun_uploadFail;
    private TextView device_tv_name;
    private TextView device_tv_deviceSn;
    private ShapeableImageView device_iv_header;
    private TextView device_tv_saveNeedTime;
    private TextView device_tv_saveRate;
    private TextView device_tv_recordSaveTime;
    private TextView device_tv_recordUploadTime;
    private TextView device_tv_uploadReceivingTime;
    private TextView device_tv_analysisTime;
    private CustomMultipleButton device_btn_sure;//查看结果/重新上传/返回/发现设备
    private CustomMultipleButton device_btn_find;//发现设备
    private TextView device_tv_batteryValue;
    private ImageView device_iv_batteryValue;
    private LinearLayout device_ll_battery;
    private LinearLayout device_ll_progress;
    private TextView device_tv_upgradeState;
    private RoundFrameLayout device_rl_ecg_firmware_update;
    private ImageView device_iv_updateVersionCover;
    private TextView device_tv_ecgFirmwareUpgradeHint;
    private TextView device_tv_progress;

    /**
     * Both start times are captured only while they are 0, so repeated show or finish calls keep
     * the first timestamp; only the failed-upload retry in onClick resets them.
     */
    private long mRecordSaveDataTime = 0;//记录数据接受开始时间
    private long mRecordUploadDataTime = 0;//记录数据上传开始时间
    private String mDeviceSn;

    /**
     * 功能描述：查看检测结果回调
     */
    public interface IUploadEcgListener {
        void lookForInspectResult();//点击查看检测结果

        void uploadingTimeout();//点击查看数据上传超时

        void dataOverFlowException();//数据接收溢出异常

        void bleHisTimeOut();//历史数据返回超时

        void reUploadEcgData();//重新上传ECG

        void finishActivity();

        void upgradeFinish();//固件升级完成
    }


    /**
     * 功能描述；心电数据上传状态：数据接收中、数据上传中、数据上传完成等
     */
    public enum UploadMode {
        INIT, SAVING, UPLOADING, UPLOADING_FINISH, UPLOADING_FAIL, UPLOADING_TIMEOUT,
        FIRMWARE_VERSION_UPDATE,//固件库版本升级
    }

    /**
     * Stores the stub view, title bar, forwarding target and listener, then binds the child views;
     * the stub view is later also used for its Context in playMusic.
     */
    public void init(View view, TopToolBarLayout titleBar, IView iView, IUploadEcgListener listener) {
        this.mStubView = view;
        this.titleBar = titleBar;
        this.iView = iView;
        this.mListener = listener;
        initView(view);
    }

    /**
     * Requires init to have run, since it writes straight to the bound serial text view.
     */
    public void setMDeviceSn(String deviceSn) {
        mDeviceSn = deviceSn;
        device_tv_deviceSn.setText(deviceSn);
    }

    /**
     * 功能描述：初始化设备心电UI
     */
    private void initView(View view) {
        device_ll_battery = view.findViewById(R.id.device_ll_battery);
        device_tv_lookPact = view.findViewById(R.id.device_tv_lookPact);
        device_cv_fun_saving = view.findViewById(R.id.device_cv_fun_saving);
        device_cv_fun_uploading = view.findViewById(R.id.device_cv_fun_uploading);
        device_cv_fun_analysis = view.findViewById(R.id.device_cv_fun_analysis);
        device_cv_fun_uploadFail = view.findViewById(R.id.device_cv_fun_uploadFail);
        device_tv_name = view.findViewById(R.id.device_tv_name);
        device_tv_deviceSn = view.findViewById(R.id.device_tv_deviceSn);
        device_iv_header = view.findViewById(R.id.device_iv_header);
        device_tv_saveNeedTime = view.findViewById(R.id.device_tv_saveNeedTime);
        device_tv_saveRate = view.findViewById(R.id.device_tv_saveRate);
        device_tv_recordSaveTime = view.findViewById(R.id.device_tv_recordSaveTime);
        device_tv_recordUploadTime = view.findViewById(R.id.device_tv_recordUploadTime);
        device_tv_uploadReceivingTime = view.findViewById(R.id.device_tv_uploadReceivingTime);
        device_tv_analysisTime = view.findViewById(R.id.device_tv_analysisTime);
        device_btn_sure = view.findViewById(R.id.device_btn_sure);
        device_btn_find = view.findViewById(R.id.device_btn_find);
        device_tv_batteryValue = view.findViewById(R.id.device_tv_batteryValue);
        device_iv_batteryValue = view.findViewById(R.id.device_iv_batteryValue);

        //固件版本升级
        device_rl_ecg_firmware_update = view.findViewById(R.id.device_rl_ecg_firmware_update);
        device_iv_updateVersionCover = view.findViewById(R.id.device_iv_updateVersionCover);
        device_tv_ecgFirmwareUpgradeHint = view.findViewById(R.id.device_tv_ecgFirmwareUpgradeHint);
        device_tv_upgradeState = view.findViewById(R.id.device_tv_upgradeState);
        device_ll_progress = view.findViewById(R.id.device_ll_progress);
        device_tv_progress = view.findViewById(R.id.device_tv_progress);


        device_tv_lookPact.setOnClickListener(this);
        device_btn_sure.setOnClickListener(this);
        device_btn_find.setOnClickListener(this);
    }


    /**
     * 功能描述：初始化数据
     */
    public void initInfo(String avatarUrl, String name, String deviceSn) {
        // The serial is stored even when empty, but each view is only updated for non-empty input,
        // so blank values keep whatever text was already shown.
        mDeviceSn = deviceSn;
        if (!TextUtils.isEmpty(avatarUrl)) {
            CommonBindingAdapters.imageHolderUrl(device_iv_header, avatarUrl, R.mipmap.base_ic_default_header);
        }
        if (!TextUtils.isEmpty(name)) {
            device_tv_name.setText(name);
        }
        if (!TextUtils.isEmpty(deviceSn)) {
            device_tv_deviceSn.setText(deviceSn);
        }
    }

    /**
     * 功能描述；实时更新选中ecg的SN号
     */
    public void realSelectEcgSn(String sn) {
        // Only changes the displayed text; mDeviceSn keeps its old value.
        device_tv_deviceSn.setText(sn);
    }

    @Override
    public void show(String kbps, String time, int df, int alert) {
        // The mode becomes SAVING before the overflow check, so even an overflow leaves the screen
        // in SAVING mode, although the panel is not refreshed.
        uploadMode = UploadMode.SAVING;
        // When df exceeds alert (for example df 5, alert 3), the listener is told of the overflow
        // and the method returns without touching the layout.
        if (df > alert) {
            if (mListener != null) {
                mListener.dataOverFlowException();
            }
            return;
        }
        // Refresh first so the receiving panel is visible, then fill in rate and remaining time.
        refreshStubView();
        showSaveLayout(kbps, time);
    }

    @Override
    public void showLowEng(boolean low, int battery) {
        showBatteryValue(battery);
    }

    @Override
    public void finish(EcgBean ecgBean) {
        if (ecgBean != null) {
            // A null bean leaves uploadMode unchanged, so the refresh below redraws the previous
            // mode's panel, but the upload timer still starts.
            uploadMode = UploadMode.UPLOADING;
        }
        refreshStubView();
        showUploadingLayout();
        // Forwards the bean to the IView passed to init after the local UI has switched to
        // uploading.
        iView.finish(ecgBean);
    }

    @Override
    public void RSSI(int rssi) {

    }

    @Override
    public void timeOut(int time) {

    }

    @Override
    public void HisTimeOut() {
        // Only a history timeout is passed on; RSSI, timeOut and hisFail are accepted but do
        // nothing.
        if (mListener != null) {
            mListener.bleHisTimeOut();
        }
    }

    @Override
    public void hisFail() {

    }


    /**
     * 功能描述：展示数据接受中
     */
    public void showSaveLayout(String kbps, String saveNeedTime) {
        titleBar.setTitle("数据接收");
        // Keeps the first receive time across the many show callbacks, so the displayed start time
        // does not move.
        if (mRecordSaveDataTime <= 0) {
            mRecordSaveDataTime = System.currentTimeMillis();
        }
        device_tv_saveNeedTime.setText(saveNeedTime);
        device_tv_saveRate.setText(kbps);
        device_tv_recordSaveTime.setText(DynamicTimeFormat.ConverToDate(mRecordSaveDataTime, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 功能描述：展示电池电量
     */
    public void showBatteryValue(int vol) {
        // Clamps the level into 0..100, for example -5 becomes 0 and 130 becomes 100, before it is
        // shown as text and passed to the bitmap crop.
        if (vol < 0) {
            vol = 0;
        } else if (vol > 100) {
            vol = 100;
        }
        device_ll_battery.setVisibility(View.VISIBLE);
        device_tv_batteryValue.setText(vol + "%");
        // Decodes the battery image resource on every call and sets the result of cropBitmap with
        // the clamped level.
        device_iv_batteryValue.setImageBitmap(ImageCropUtils.cropBitmap(BitmapFactory.decodeResource(device_iv_batteryValue.getResources(), R.mipmap.base_ic_bg_ecg_battery_value), vol));
    }


    /**
     * 功能描述：展示数据上传中
     */
    private void showUploadingLayout() {
        titleBar.setTitle("数据接收");
        // Same first-time-only rule as the receive timestamp; onClick resets it to 0 before a
        // retry so a new upload start is recorded.
        if (mRecordUploadDataTime <= 0) {
            mRecordUploadDataTime = System.currentTimeMillis();
        }
        device_tv_recordUploadTime.setText(DynamicTimeFormat.ConverToDate(mRecordUploadDataTime, "yyyy-MM-dd HH:mm:ss"));
        // Every entry into the uploading layout restarts the 120-second countdown from zero.
        startTimer();

    }

    /**
     * 功能描述：数据上传完成
     */
    public void showUploadFinishLayout() {
        titleBar.setTitle("数据接收");
        uploadMode = UploadMode.UPLOADING_FINISH;
        refreshStubView();
        // The estimated analysis time is now plus 6 minutes (360000 ms), passed to
        // MonthAndDayFormat as a millisecond string.
        long currentTime = System.currentTimeMillis();
        //预计分析完成（6分钟）
        currentTime = currentTime + 60 * 1000 * 6;
        String time = DynamicTimeFormat.MonthAndDayFormat(String.valueOf(currentTime), "yyyy-MM-dd HH:mm:ss");
        device_tv_analysisTime.setText("预计完成时间:" + time);
        device_btn_sure.setVisibility(View.VISIBLE);
        device_btn_find.setVisibility(View.VISIBLE);
        device_btn_sure.setTitle("查看结果");
        device_btn_sure.setShowRightArrow(false);
        // The upload succeeded, so the countdown is stopped to keep onFinish from switching to the
        // timeout panel later.
        if (mUploadTimer != null) {
            mUploadTimer.cancel();
        }
        //播放提示音效
        playMusic();
    }


    /**
     * 功能描述：固件升级布局
     */
    public void showEcgFirmwareUpgradeLayout() {
        titleBar.setTitle("设备升级");
        // The mode is set before refreshStubView so the switch shows only the firmware panel; both
        // buttons are hidden first.
        uploadMode = UploadMode.FIRMWARE_VERSION_UPDATE;
        device_btn_sure.setVisibility(View.GONE);
        device_btn_find.setVisibility(View.GONE);
        device_iv_header.setImageResource(R.mipmap.device_ic_ecg);
        // On this panel the name text shows the device serial and the serial text shows the
        // current firmware version.
        device_tv_name.setText(mDeviceSn + "");
        device_tv_deviceSn.setText("v" + mEcgCurrentVersion);
        refreshStubView();
    }

    /**
     * 功能描述：升级固件显示升级进度
     */
    public void showEcgFirmwareUpgradeProgress(String progress) {
        Logger.i("showEcgFirmwareUpgradeProgress:" + progress + "%");
        device_ll_progress.setVisibility(View.VISIBLE);
        device_tv_upgradeState.setText("设备升级中");
        device_btn_sure.setTitle("发现设备");
        device_tv_progress.setText(progress + "%");
    }


    /**
     * 功能描述：升级固件成功
     */
    public void showEcgFirmwareUpgradeProgressSuccess() {
        uploadMode = UploadMode.FIRMWARE_VERSION_UPDATE;
        device_tv_upgradeState.setText("设备已升级");
        // The success hint and serial text show a fixed target version string next to the stored
        // current version.
        device_tv_ecgFirmwareUpgradeHint.setText("原版本v" + mEcgCurrentVersion + " → 新版本v1.0.0.28");
        device_btn_sure.setVisibility(View.VISIBLE);
        device_btn_sure.setTitle("发现设备");
        device_btn_find.setVisibility(View.GONE);
        device_tv_deviceSn.setText("v1.0.0.28");
        device_ll_progress.setVisibility(View.GONE);
    }

    /**
     * 功能描述：升级固件失败
     */
    public void showEcgFirmwareUpgradeProgressFail() {
        uploadMode = UploadMode.FIRMWARE_VERSION_UPDATE;
        device_tv_upgradeState.setText("设备升级失败");
        device_iv_updateVersionCover.setImageResource(R.mipmap.device_ic_ecg_firmware_upgrade_fail);
        device_tv_ecgFirmwareUpgradeHint.setText("待下次上传数据时重新升级设备");
        device_btn_sure.setVisibility(View.VISIBLE);
        device_btn_sure.setTitle("发现设备");
        device_ll_progress.setVisibility(View.GONE);
    }


    /**
     * 功能描述：数据上传失败
     */
    public void showUploadFail() {
        // Sets the retry title before the refresh; the UPLOADING_FAIL case does not change the
        // button title itself.
        titleBar.setTitle("数据上传失败");
        device_btn_sure.setTitle("重新上传");
        uploadMode = UploadMode.UPLOADING_FAIL;
        refreshStubView();
        playMusic();
        // The countdown is cancelled after the sound starts; without it the timer would later
        // replace the fail panel with the timeout panel.
        if (mUploadTimer != null) {
            mUploadTimer.cancel();
        }
    }

    /**
     * 功能描述：数据上传超时
     */
    public void showUploadTimeout() {
        titleBar.setTitle("数据上传超时");
        device_btn_sure.setTitle("返回");
        uploadMode = UploadMode.UPLOADING_TIMEOUT;
        refreshStubView();
        playMusic();
        if (mUploadTimer != null) {
            mUploadTimer.cancel();
        }
    }

    /**
     * 功能描述：播放音效
     */
    public void playMusic() {
        // Uses the user's stored bell only when a name is saved and AppUtils reports the file
        // exists; otherwise falls back to the bundled "ecg.m4a".
        String bellName = MmkvHelper.getInstance().getMmkv().getString("user_music_bell_name", "");
        if (!TextUtils.isEmpty(bellName) && AppUtils.isBellExist(bellName)) {
            SpeakServiceUtil.getInstance().playLocalMusic(AppUtils.bellMusicPath(bellName));
        } else {
            SpeakServiceUtil.getInstance().play("ecg.m4a");
        }
        // 震动提醒
        VibratorUtils.getInstance().start(mStubView.getContext());
    }


    /**
     * 功能描述：关闭音效
     */
    public void stopMusic() {
        SpeakServiceUtil.getInstance().release();
        VibratorUtils.getInstance().stop();
    }

    /**
     * 功能描述：刷新显示界面
     */
    private void refreshStubView() {
        // Hides every panel and the network hint first, so only the one shown below for the
        // current mode stays visible; INIT has no case and leaves all panels hidden.
        mStubView.setVisibility(View.VISIBLE);
        device_tv_lookPact.setVisibility(View.GONE);
        device_cv_fun_saving.setVisibility(View.GONE);
        device_cv_fun_uploading.setVisibility(View.GONE);
        device_cv_fun_analysis.setVisibility(View.GONE);
        device_cv_fun_uploadFail.setVisibility(View.GONE);
        device_rl_ecg_firmware_update.setVisibility(View.GONE);
        // Each visible upload panel except the receiving one fades in through showAlphaAnim.
        switch (uploadMode) {
            case SAVING:
                device_btn_sure.setVisibility(View.GONE);
                device_cv_fun_saving.setVisibility(View.VISIBLE);
                break;
            case UPLOADING:
                device_btn_sure.setVisibility(View.GONE);
                device_cv_fun_uploading.setVisibility(View.VISIBLE);
                showAlphaAnim(device_cv_fun_uploading);
                break;
            case UPLOADING_FINISH:
                device_btn_sure.setVisibility(View.VISIBLE);
                device_cv_fun_analysis.setVisibility(View.VISIBLE);
                showAlphaAnim(device_cv_fun_analysis);
                break;
            // Timeout and failure share the fail panel and the network hint; they differ only in
            // the button title, which is forced to "返回" here.
            case UPLOADING_TIMEOUT:
                device_tv_lookPact.setVisibility(View.VISIBLE);
                device_btn_sure.setVisibility(View.VISIBLE);
                device_btn_sure.setTitle("返回");
                device_cv_fun_uploadFail.setVisibility(View.VISIBLE);
                showAlphaAnim(device_cv_fun_uploadFail);
                break;
            case UPLOADING_FAIL:
                device_tv_lookPact.setVisibility(View.VISIBLE);
                device_btn_sure.setVisibility(View.VISIBLE);
                device_cv_fun_uploadFail.setVisibility(View.VISIBLE);
                showAlphaAnim(device_cv_fun_uploadFail);
                break;
            // The firmware case leaves the button visibility to the upgrade methods, which set it
            // themselves.
            case FIRMWARE_VERSION_UPDATE:
                //设备升级
                device_rl_ecg_firmware_update.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 功能描述：查看网络状态
     */
    public void checkNetShowState(boolean isEnable) {
        // The network hint is shown only while the network is reported as unavailable.
        if (!isEnable) {
            device_tv_lookPact.setVisibility(View.VISIBLE);
        } else {
            device_tv_lookPact.setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述：设置view渐变效果
     */
    public void showAlphaAnim(View view) {

        // Fades the view from fully transparent to opaque over 300 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        view.startAnimation(alphaAnimation);

    }

    /**
     * 功能描述：心电上传倒计时
     */
    private void startTimer() {
        // Cancelling the old timer first prevents two countdowns from ticking and both firing
        // onFinish.
        if (mUploadTimer != null) {
            mUploadTimer.cancel();
            mUploadTimer = null;
        }
        // Ticks once per second for mMaxTimer seconds; onTick receives the remaining milliseconds.
        mUploadTimer = new CountDownTimer(mMaxTimer * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showUploadTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Reaching the end without a finish or fail call switches to the timeout state,
                // which also cancels this timer.
                showUploadTimeout();
            }
        };
        mUploadTimer.start();
    }

    private void showUploadTime(long millisUntilFinished) {
        // Converts remaining time to elapsed seconds, for example 45000 ms remaining gives 45, so
        // elapsed is 120 - 45 = 75.
        int time = (int) (millisUntilFinished / 1000);
        if (time <= mMaxTimer) {
            time = mMaxTimer - time;
            // Under 10 seconds, a single digit is zero-padded: 5 elapsed shows "00:00:05".
            if (time < 10) {
                device_tv_uploadReceivingTime.setText("00:00:0" + time);
            } else {
                // Minutes are always written with one leading zero, which fits because elapsed
                // time never exceeds 120 seconds: 75 gives min 1, sec 15 and shows "00:01:15", and
                // 63 shows "00:01:03".
                if (time >= 60) {
                    int min = time / 60;
                    int sec = time % 60;
                    if (sec >= 10) {
                        device_tv_uploadReceivingTime.setText("00:0" + min + ":" + sec);
                    } else {
                        device_tv_uploadReceivingTime.setText("00:0" + min + ":0" + sec);
                    }
                } else {
                    device_tv_uploadReceivingTime.setText("00:00:" + time);
                }
            }
        } else {
            showUploadTimeout();
        }
    }


    /**
     * 功能描述：按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // The sure button's action depends on the mode: view the result, report the timeout,
        // finish the upgrade, or retry a failed upload.
        if (v.getId() == R.id.device_btn_sure) {
            // Stops the timer and any sound before handing control to the host to open the result.
            if (uploadMode == UploadMode.UPLOADING_FINISH) {//数据上传完成
                clear();
                mListener.lookForInspectResult();//跳转到心电结果页面
            } else if (uploadMode == UploadMode.UPLOADING_TIMEOUT) {//数据上传超时
                mListener.uploadingTimeout();
            } else if (uploadMode == UploadMode.FIRMWARE_VERSION_UPDATE) {
                //升级固件分支
                mListener.upgradeFinish();//升级固件完成
            } else if (uploadMode == UploadMode.UPLOADING_FAIL) {
                // Timestamps are reset before the network check, so a tap without network still
                // clears them and the next attempt records fresh times.
                mRecordSaveDataTime = 0;
                mRecordUploadDataTime = 0;
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil.showToast("请检查网络是否连接");
                    return;
                }
                // The mode is switched to UPLOADING before refreshStubView so the uploading panel
                // is drawn; showUploadingLayout then records a new start time and restarts the
                // countdown.
                uploadMode = UploadMode.UPLOADING;
                clear();
                refreshStubView();
                showUploadingLayout();
                // The host performs the actual re-upload; this class only resets its own UI state.
                mListener.reUploadEcgData();//重新上传心电数据
            }
        } else if (v.getId() == R.id.device_btn_find) {
            // Opens the device inspection route, then asks the host to close the current screen.
            ARouter.getInstance().build("/device/Inspection").navigation();
            mListener.finishActivity();
        }
    }

    public void clear() {
        // Sound and vibration are stopped only when a timer exists; once the timer has been set to
        // null, a second call does nothing.
        if (mUploadTimer != null) {
            mUploadTimer.cancel();
            mUploadTimer = null;
            stopMusic();
        }
    }
}
