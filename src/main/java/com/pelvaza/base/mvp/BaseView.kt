/*
 * Callbacks a screen implements so presenters can show an empty state, toasts, or a loading dialog
 * selected by DialogType.
 */
package com.pelvaza.base.mvp

import com.pelvaza.base.type.DialogType

interface BaseView {
    /**
     * 显示空视图
     */
    fun showEmpty(msg: String)

    /**
     * 显示提示
     */
    fun showToast(isShow: Boolean, hint: String)

    /**
     * 显示等待框
     */
    fun showLoading(type: DialogType)

    /**
     * 隐藏等待框
     */
    fun hideLoading(type: DialogType)
}
