/*
 * Shows a centered dialog where the user types a cancel reason, then passes that text to a
 * callback. Construction builds the Dialog, applies the cancel flags, inflates the layout, widens
 * the window and wires both buttons. mListener is lateinit and read only when confirm is tapped,
 * so it must be assigned before then.
 */
package com.dalriza.work.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.dalriza.base.utils.ToastUtil
import com.dalriza.work.R

class CancelWorkReasonUtil(
    var context: Context,
    isCancelable: Boolean = false,
    isOutCancelable: Boolean = false
) {

    lateinit var mListener: ICallBackListener
    /**
     * Only the false case sets cancelability explicitly; otherwise Dialog's own default is kept.
     */
    var mDialog: Dialog = if (!isCancelable) {
        Dialog(context, R.style.ScaleDialog).apply {
            setCancelable(isCancelable)
        }

    } else {
        Dialog(context, R.style.ScaleDialog)
    }
    lateinit var tv_cancel: TextView
    lateinit var tv_sure: TextView
    lateinit var del_cancelReason: EditText


    init {
        // Applied in both branches, independently of isCancelable.
        mDialog.setCanceledOnTouchOutside(isOutCancelable)
        build()
    }


    private fun build() {
        val v = LayoutInflater.from(context).inflate(R.layout.work_dialog_add_plans, null)
        mDialog.setContentView(v)
        //调整dialog背景大小
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val window = mDialog.window!!
        val params = window.attributes
        window.setGravity(Gravity.CENTER)
        // Takes the full display width in pixels; the height is left as the window already has it.
        params.width = display.width
        window.attributes = params
        initChild(v)
    }

    private fun initChild(v: View) {
        tv_cancel = v.findViewById(R.id.work_dialog_tv_cancel)
        tv_sure = v.findViewById(R.id.work_dialog_tv_sure)
        del_cancelReason = v.findViewById(R.id.work_dialog_et_cancel)

        tv_cancel.setOnClickListener { mDialog.dismiss() }

        tv_sure.setOnClickListener {
            // Only empty text is rejected, so input made only of spaces still reaches the
            // listener.
            if (del_cancelReason.text.isNotEmpty()) {
                // The callback runs before dismiss, so the dialog is still open while the listener
                // handles the reason.
                mListener.clickSure(del_cancelReason.text.toString())
                mDialog.dismiss()
            } else {
                ToastUtil.showToast("请输入原因")
            }
        }
    }

    fun show() {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

    interface ICallBackListener {
        fun clickSure(reason: String)
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
