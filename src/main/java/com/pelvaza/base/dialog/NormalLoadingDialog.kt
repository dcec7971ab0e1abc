/*
 * A DialogFragment for a loading indicator, with showDialog taking a hint text, hideDialog, and an
 * isShow check.
 */
package com.pelvaza.base.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment

class NormalLoadingDialog(context: Context) : DialogFragment() {

    fun showDialog(hint: String) {}

    fun isShow(): Boolean {
        return false;
    }

    fun hideDialog() {}
}
