/*
 * Fetches a parsed ECG report by its report number and hands either the report or an error to an
 * EcgDetailV. start runs this object on a new thread, and run passes the constructor's id into
 * handler. handler pairs that id with the stored userId and issues an uncached GET. The success
 * and error callbacks forward the outcome to the view.
 */
package com.evmelor.sdk.net

import com.dalriza.base.storage.MmkvHelper
import com.dalriza.device.bean.EcgParseReportBean
import com.dalriza.device.bean.EcgTokenBean
import com.orhanobut.logger.Logger
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

class EcgDetailP(val v: EcgDetailV, val id: String) : Runnable, Authorization.AuthorizationBack {

    var auth: String? = null

    interface EcgDetailV {
        fun success(r: EcgParseReportBean)
        fun fail(e: ApiException)
    }

    fun start() {
        Thread(this).start()
    }

    override fun run() {
        handler(id, EcgTokenBean())
    }

    override fun handler(auth: String?, ecgTokenBean: EcgTokenBean) {
        Logger.i("进行网络请求")
        val params: MutableMap<String, String> = HashMap()
        // The auth argument carries the report number, and run always passes the non-null
        // constructor id here, so the cast receives a String.
        params["reportNo"] = auth as String
        // A missing userId entry yields the empty-string default.
        params["userId"] = MmkvHelper.getInstance().getMmkv().decodeString("userId", "")!!

        EasyHttp.get("patient/equipment/third/result")
            .params(params)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<EcgParseReportBean?>() {
                override fun onError(e: ApiException) {
                    if (v != null) v!!.fail(e)
                }

                // A null body is reported to the view through fail.
                override fun onSuccess(t: EcgParseReportBean?) {
                   if (t != null) {
                       if (v != null) v!!.success(t)
                   } else if (v != null) v!!.fail(ApiException.handleException(NullPointerException("empty report body")))
                }
            })

    }

}
