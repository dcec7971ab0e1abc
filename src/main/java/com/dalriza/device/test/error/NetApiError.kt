/*
 * Converts both transport failures and server-reported failures into a single ErrorResponse shape,
 * and decides which server replies count as success. Network exceptions get one of four fixed
 * local codes, with codeNumber left empty. Server failures keep their own code, codeNumber and
 * message. NetEngine calls isOk first, then one of the two converters.
 */
package com.dalriza.device.test.error

import com.dalriza.device.test.entity.BaseModel
import com.dalriza.device.test.entity.ErrorResponse

import java.net.ConnectException
import java.net.UnknownHostException

import org.json.JSONException

/**
 * 网络请求 response 包装处理
 */
class NetApiError {

    companion object {
        const val UNKNOWN_EXCEPTION_CODE = "40000"
        const val JSON_EXCEPTION_CODE = "40001"
        const val CONNECT_EXCEPTION_CODE = "40002"
        const val UNKNOWN_HOST_EXCEPTION = "40003"

        /**
         * http error 处理
         * @param e Throwable 异常错误
         * @return ErrorResponse
         */
        fun getNetErrorResponse(e: Throwable): ErrorResponse {
            val errorResponse = ErrorResponse()
            // Checks run by type. Any throwable outside the three listed classes, including other
            // IO errors or timeouts, falls to the 40000 branch.
            when (e) {
                is JSONException -> {
                    errorResponse.code = JSON_EXCEPTION_CODE
                    errorResponse.errorMsg = "JSON 解析异常"
                }
                is ConnectException -> {
                    errorResponse.code = CONNECT_EXCEPTION_CODE
                    errorResponse.errorMsg = "网络连接异常"
                }
                is UnknownHostException -> {
                    errorResponse.code = UNKNOWN_HOST_EXCEPTION
                    errorResponse.errorMsg = "HOST 解析异常"
                }
                else -> {
                    errorResponse.code = UNKNOWN_EXCEPTION_CODE
                    errorResponse.errorMsg = "客户端网络异常"
                }
            }
            return errorResponse
        }

        /**
         * Copies the server's fields unchanged, so message becomes errorMsg.
         */
        fun <T> getServiceErrorResponse(result: BaseModel<T>): ErrorResponse {
            val errorResponse = ErrorResponse()
            errorResponse.code = result.code
            errorResponse.codeNumber = result.codeNumber
            errorResponse.errorMsg = result.message
            return errorResponse
        }

        /**
         * Comparison ignores case, so "OK" and "Ok" both pass, while null-free values like "fail"
         * do not.
         */
        fun <T> isOk(result: BaseModel<T>): Boolean {
            return result.code.equals("ok", true)
        }
    }
}
