package com.dalriza.device.test.util

import com.dalriza.device.test.entity.BaseModel
import com.dalriza.device.test.entity.ErrorResponse

/**
 * Called on the main thread, once per emitted reply.
 */
interface ResponseListener<T> {
    /**
     * success 返回结果
     */
    fun onSuccess(result: BaseModel<T>)

    /**
     * fail handle
     * @param e ErrorResponse error信息
     */
    fun onFail(e: ErrorResponse)
}
