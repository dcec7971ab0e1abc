/*
 * A DialogFragment that inflates a selection-menu layout chosen by its style and keeps the
 * inflated root. Callers then set the title, the confirm and cancel click handlers and the cancel
 * button's visibility on views found in that root. Every setter reads mRootView, so onCreateView
 * must have run before any of them is called.
 */
package com.pelvaza.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalriza.base.R

class SelectMenuDialog(val style: SelectDialogStyle) : DialogFragment() {

    lateinit var mClickListener: ClickListener
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mRootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the no-title, full-screen theme is applied before the dialog
        // window is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The when covers every SelectDialogStyle value, so adding a value makes this fail to
        // compile until a branch is added.
        val layout = when (style) {
            SelectDialogStyle.MENU -> R.layout.dialog_select_menu
            SelectDialogStyle.BOTTOM -> R.layout.dialog_select_menu
            SelectDialogStyle.SYSTEM -> R.layout.dialog_select_menu
        }

        // Keeps the inflated view so later setters can look up its children.
        return inflater.inflate(layout, container).also {
            mRootView = it
        }
    }

    /**
     * 设置dialog标题
     */
    fun setTitle(title: String) {
        val tv = mRootView.findViewById<TextView>(R.id.base_dialog_tvTitle)
        tv.text = title
    }

    /**
     * 设置确定按钮点击事件
     */
    fun setClickConfirm(clickListener: View.OnClickListener) {
        val tv = mRootView.findViewById<TextView>(R.id.base_dialog_tv_confirm)
        tv.setOnClickListener(clickListener)
    }

    /**
     * 设置取消按钮点击事件
     */
    fun setClickCancel(clickListener: View.OnClickListener) {
        val tv = mRootView.findViewById<TextView>(R.id.base_dialog_tv_cancel)
        tv.setOnClickListener(clickListener)
    }

    /**
     * The value is assigned straight to View.visibility, so pass View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    fun setVisibleCancelButton(isVisible: Int) {
        val tv = mRootView.findViewById<TextView>(R.id.base_dialog_tv_cancel)
        tv.visibility = isVisible
    }

    /**
     * 设置点击事件
     */
    fun setClickListener(listener: ClickListener) {
        mClickListener = listener
    }

    /**
     * Confirm and cancel callbacks that are passed to setClickListener.
     */
    interface ClickListener {
        /**
         * 确定
         */
        fun clickConfirm()

        /**
         * 取消
         */
        fun clickCancel()
    }
}
