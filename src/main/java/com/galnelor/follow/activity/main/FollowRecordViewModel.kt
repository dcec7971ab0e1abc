/*
 * Backs a login screen by creating a FollowRecordModel, registering itself as its listener and
 * forwarding login and SMS requests to it. Results come back by request type. A successful SMS
 * send starts a countdown that rewrites timeRemain each second and restores the original label
 * when it ends. initModel must run before sendSms or login, which use model directly, and detachUi
 * unregisters the listener and stops the timer.
 */
package com.galnelor.follow.activity.main

import android.os.CountDownTimer
import com.dalriza.base.model.BaseExtensionModel
import com.dalriza.base.model.IExtensionModelListener
import com.dalriza.base.utils.LogUtil
import com.dalriza.base.viewmodel.MvmBaseViewModel

class FollowRecordViewModel:MvmBaseViewModel<FollowRecordView,FollowRecordModel<String>>() , IExtensionModelListener<String?> {
    val phoneNum: String = ""

    var verifyCode: String = ""

    var timeRemain: String = "获取验证码"

    /**
     * 倒计时总时长
     */
    var totalTime: Long = 60000

    /**
     * 倒计时间隔
     */
    val intervalTime: Long = 1000

    /**
     * Built once when the view model is created, so it captures totalTime at that moment; later
     * changes to totalTime do not affect it.
     */
    private var timer: CountDownTimer? = object : CountDownTimer(totalTime,intervalTime){
        override fun onTick(expireTime: Long) {
            // Whole seconds left, truncated: 59500 ms remaining gives 59500/1000 = 59, shown as
            // "59s".
            timeRemain="${expireTime/intervalTime}s"
        }
        override fun onFinish() {
            timeRemain="获取验证码"
        }

    }
    override fun detachUi() {
        model?.unRegister(this)
        timer?.cancel()

    }

    override fun initModel() {
        model = FollowRecordModel<String>()
        model?.register(this)
        model?.getCacheDataAndLoad()
    }



    fun sendSms(params: MutableMap<String, String>) {
        model.sendVerifyCode(params)
    }

    fun login(params: MutableMap<String, String>) {
        LogUtil.i("点击登录")
        model.login(params)

    }

    override fun onLoadFinish(model: BaseExtensionModel<*>?, type: Int, data: String?) {
        // A successful login needs no action here; only the SMS branch starts the countdown.
        when(type){
            FollowRecordModel.Companion.REQUEST_LOGIN_TYPE->{
            }

            FollowRecordModel.Companion.REQEUEST_SEND_TYPE->{
                LogUtil.i("发送短信成功")
                timer?.start()
            }
        }
    }

    override fun onLoadFail(model: BaseExtensionModel<*>?, type: Int, prompt: String?) {
        when(type){
                FollowRecordModel.Companion.REQUEST_LOGIN_TYPE->{

            }
            FollowRecordModel.Companion.REQEUEST_SEND_TYPE->{

            }

        }
    }

}
