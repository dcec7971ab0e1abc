/*
 * Runs a timed Bluetooth scan for ECG devices and lets the user pick one from a dialog. initView
 * sets the prompt text and image from the mode passed through getInstance and builds the dialog.
 * initData checks that Bluetooth is on and that permissions are granted, then beginTimerTask
 * starts the scan with a 30 s countdown. Each newly found device is appended to the dialog's
 * adapter, and its server-side state is fetched to update that row. Picking a connectable device,
 * closing the dialog, the countdown ending or the view being destroyed all cancel the timer and
 * stop the scan.
 */
package com.dalriza.device.fragment

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalriza.base.activity.BaseFragment
import com.dalriza.base.bean.DevBean
import com.dalriza.base.bean.DlqBluetoothDevice
import com.dalriza.base.utils.BluetoothManagerUtil
import com.dalriza.device.R
import com.dalriza.device.api.MainService
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean
import com.dalriza.device.dialog.ChoiceEcgDeviceDialogHelper
import com.dalriza.device.evmelor.sdk.scan.ScanDev
import com.dalriza.device.evmelor.sdk.scan.ScanResultCallback
import com.dalriza.device.test.entity.BaseModel
import com.dalriza.device.test.entity.ErrorResponse
import com.dalriza.device.test.util.NetEngine
import com.dalriza.device.test.util.ResponseListener
import com.orhanobut.logger.Logger

class EcgConnectFragment : BaseFragment() {
    val REQUEST_PERMISSION_CODE = 1
    lateinit var mChoiceDeviceDialog: ChoiceEcgDeviceDialogHelper
    private var mCountTimer: CountDownTimer? = null
    /**
     * Index given to the next found device; the pre-increment makes the first one 0, and it is
     * never reset, so indexes keep growing across retries.
     */
    var mCurrentIndex = -1
    /**
     * The callback reads mChoiceDeviceDialog, which initView assigns, so scanning must begin only
     * after initView has run.
     */
    private val mScanDev = ScanDev.getInstance(object : ScanResultCallback {
        // Returns true only when the device was new and added to the list, and false for a missing
        // name or MAC or an existing match.
        override fun findEcgDevice(device: DlqBluetoothDevice?): Boolean {
            if (device == null || TextUtils.isEmpty(device.name) || TextUtils.isEmpty(device.mac)) return false
            // One matching field is enough: a device counts as already listed if its name equals a
            // row's deviceSn or its MAC equals a row's mac.
            val findSame = mChoiceDeviceDialog.mAdapter.data.any {
                device.name == it.deviceSn || device.mac == it.mac
            }
            if (findSame) return false
            val bean = DevBean().also {
                it.deviceSn = device.name
                it.mac = device.mac
                it.syncStatus = DevBean.SyncStatus.BLUETOOTH_FIND
                it.index = ++mCurrentIndex
            }

            mChoiceDeviceDialog.mAdapter.addData(bean)
            mChoiceDeviceDialog.show()
            // Queries the server state for this one device's name; on success the result goes to
            // the adapter to update its row, and on failure it is only logged.
            val map: HashMap<String, String> = HashMap()
            map["deviceSnList"] = device.name
            NetEngine().request(NetEngine.createApi(MainService::class.java).fetchBatchEquipmentState(map),
                object : ResponseListener<DeviceEquipmentHttpStateBean> {
                    override fun onSuccess(result: BaseModel<DeviceEquipmentHttpStateBean>) {
                        mChoiceDeviceDialog.mAdapter.updateViewItem(result.data)
                    }

                    override fun onFail(e: ErrorResponse) {
                        Logger.i("e:" + e.errorMsg)
                    }
                })
            return true
        }
    })
    override fun getLayoutId(): Int {
         return R.layout.fragment_ecg_connection
    }

    override fun initView() {
        // Missing arguments fall back to DAILY; any other name matches neither branch and leaves
        // the layout's own text and image.
        val mode = arguments?.getString(ecgMode) ?: MODE.DAILY.name
        if(mode == MODE.DAILY.name) {
            findViewById<TextView>(R.id.device_tv_promptAction).setText("请根据图片所示将手指按压在指定位置")
            findViewById<ImageView>(R.id.device_iv_decovr).setImageResource(R.mipmap.device_pic_use_ecg)
        }else if(mode == MODE.HOUR24.name) {
            findViewById<TextView>(R.id.device_tv_promptAction).setText("请根据图片所示将设备固定在指定位置")
            findViewById<ImageView>(R.id.device_iv_decovr).setImageResource(R.mipmap.device_pic_use_24_ecg)
        }

        findViewById<TextView>(R.id.device_tv_ecgReTry).setOnClickListener {
            // Restarts the timer built in beginTimerTask from the full 30 s. Without a timer yet,
            // the Bluetooth and permission checks run again first.
            if (mCountTimer == null) {
                initData()
                return@setOnClickListener
            }
            mCountTimer!!.start()
            mScanDev.startScan()
        }

        mChoiceDeviceDialog = ChoiceEcgDeviceDialogHelper(context, false, false)
        mChoiceDeviceDialog.setListener(object: ChoiceEcgDeviceDialogHelper.ICallBackListener{
            override fun selectEcgDevice(bean: DevBean) {
                //依据bean.canConnect字段过滤不能连接的设备
                if(!bean.canConnect) {
                    return
                }
                choiceTargetDev(bean)
            }

            // Ends the search early and re-enables retry, like a timeout but with a different
            // status text.
            override fun clickClose() {
                mCountTimer?.cancel()
                mScanDev.stopScan()
                findViewById<TextView>(R.id.device_tv_ecgReTry).isClickable = true
                findViewById<TextView>(R.id.device_tv_ecgReTry).setText("重试")
                findViewById<TextView>(R.id.device_tv_deviceStatus).setText("搜索已停止")
            }
        })
    }

    override fun initData() {
        // With Bluetooth off no timer is created, so a later retry tap comes back here.
        if(!BluetoothManagerUtil.isBluetoothEnable()) {
            findViewById<TextView>(R.id.device_tv_bluetoothStatus).setText("蓝牙未开启")
            showSelectDialog();
            return
        }
        findViewById<TextView>(R.id.device_tv_bluetoothStatus).setText("蓝牙已开启")
        // The scan starts only from the grant callback; a refusal does nothing beyond the base
        // class handling.
        checkPermission(object: PermissionInterface{
            override fun grantPermission(requestCode: Int) {
                super.grantPermission(requestCode)
                beginTimerTask()
            }
            override fun refusePermission(requestCode: Int, requestPermissions: ArrayList<String>) {
                super.refusePermission(requestCode, requestPermissions)
            }
        }, permissions, REQUEST_PERMISSION_CODE)

    }

    private fun beginTimerTask() {
        // Retry stays disabled while the countdown runs; searchDeviceTimeout and clickClose make
        // it clickable again.
        findViewById<TextView>(R.id.device_tv_ecgReTry).isClickable = false
        // Each call replaces mCountTimer with a new timer of 30 000 ms that ticks every 1000 ms.
        mCountTimer = object : CountDownTimer(mSearchTimeout, mSearchDurationTime) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 29 999 ms shows 29s; once fewer than 1000 ms
                // remain it yields 0, and the timeout runs on that tick instead of waiting for
                // onFinish.
                val second = (millisUntilFinished / 1000).toInt()
                if (second <= 0) {
                    searchDeviceTimeout()
                    return
                }
                findViewById<TextView>(R.id.device_tv_ecgReTry).setText("${second}s")
            }

            override fun onFinish() {
                searchDeviceTimeout()
            }
        }

        mScanDev?.startScan()
        mCountTimer!!.start()

    }

    fun choiceTargetDev(devBean: DevBean) {
        // Cancelling first keeps a later tick or onFinish from overwriting the connecting status
        // with the timeout text.
        mCountTimer?.cancel()
        mScanDev?.stopScan()
        findViewById<TextView>(R.id.device_tv_deviceStatus).setText("设备连接中")
        findViewById<TextView>(R.id.device_tv_ecgDeviceNo).visibility = View.VISIBLE
        findViewById<TextView>(R.id.device_tv_ecgDeviceNo).setText("设备号：${devBean.deviceSn}")
    }

    private fun searchDeviceTimeout() {
        findViewById<TextView>(R.id.device_tv_ecgReTry).isClickable = true
        findViewById<TextView>(R.id.device_tv_ecgReTry).setText("重试")
        findViewById<TextView>(R.id.device_tv_deviceStatus).setText("搜索设备超时")
        mScanDev.stopScan()
    }

    override fun onDestroyView() {
        // Keeps timer ticks from calling findViewById after the view is gone, and stops the scan
        // started in beginTimerTask.
        mCountTimer?.cancel()
        mScanDev.stopScan()
        super.onDestroyView()
    }

    /**
     * 所需权限
     */
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * 30 × 1 × 1000 = 30 000 ms of scanning per attempt.
     */
    private val mSearchTimeout: Long = 30 * 1 * 1000 // 设备扫描超时时间
    private val mSearchDurationTime = (1 * 1000).toLong() // 倒计时间隔
    companion object {
        val ecgMode = "ECG_MODE"
        // Stores the mode's enum name under ecgMode, which initView compares against these names.
        fun getInstance(mode: MODE): EcgConnectFragment {
            return EcgConnectFragment().apply {
                arguments = Bundle().apply {
                    putString(ecgMode, mode.name)
                }
            }
        }
    }

    enum class MODE {
        DAILY,
        HOUR24
    }
}
