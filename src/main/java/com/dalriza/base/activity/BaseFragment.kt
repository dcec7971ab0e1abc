/*
 * Gives fragments a shared base. Each fragment inflates the layout its subclass names, then runs
 * initView and then initData once the view exists. Loading, empty, toast and select-menu display
 * go to the hosting BaseActivity. Runtime permissions are checked through checkPermission, which
 * stores a PermissionInterface callback that onRequestPermissionsResult later reports to, so that
 * call must come first.
 */
package com.dalriza.base.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.pelvaza.base.dialog.SelectMenuDialog
import com.pelvaza.base.mvp.BaseView
import com.pelvaza.base.type.DialogType

import java.util.ArrayList

abstract class BaseFragment : Fragment(), BaseView {

    /**
     * Holds the inflated root view; reading it before onCreateView throws
     * UninitializedPropertyAccessException, and findViewById below depends on it.
     */
    lateinit var mStubView: View
    lateinit var mSelectMenuDialog: SelectMenuDialog
    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initView()
    /**
     * Only the callback from the most recent checkPermission call is kept; a second call replaces
     * it, so any later result goes to the newer callback.
     */
    private lateinit var mPermissionInterface: PermissionInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mStubView = inflater.inflate(getLayoutId(), container, false)
        return mStubView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data-loading code can rely on views already being
        // looked up.
        initView()
        initData()
    }

    /**
     * A view of this fragment's layout; only after onCreateView.
     */
    fun <T : View> findViewById(id: Int): T {
        return mStubView.findViewById(id)
    }

    /**
     * These delegating methods cast activity to BaseActivity, so the host must be a BaseActivity
     * and the fragment must be attached, or the cast throws.
     */
    override fun showLoading(type: DialogType) {
        (activity as BaseActivity).showLoading(type)
    }

    override fun hideLoading(type: DialogType) {
        (activity as BaseActivity).hideLoading(type)
    }

    override fun showEmpty(msg: String) {
        (activity as BaseActivity).showEmpty(msg)
    }

    override fun showToast(isShow: Boolean, hint: String) {
        (activity as BaseActivity).showToast(isShow, hint)
    }

    fun showSelectDialog() {
        (activity as BaseActivity).showSelectDialog()
    }

    /**
     * 权限申请
     */
    fun checkPermission(permissionInterface: PermissionInterface, permissions: Array<String>, requestCode: Int): Boolean {
        mPermissionInterface = permissionInterface

        // The flag starts true and is ANDed with each check, so one missing permission makes it
        // false; an empty array stays true and grants at once.
        var hasPermission = true
        for (permiss in permissions) {
            // context!! throws if the fragment is not attached.
            hasPermission = hasPermission and (ContextCompat.checkSelfPermission(context!!, permiss)== PackageManager.PERMISSION_GRANTED)
        }
        // Example: with two permissions, one granted and one not, both are requested, false is
        // returned and the outcome arrives later in onRequestPermissionsResult.
        return if (hasPermission) {
            mPermissionInterface.grantPermission(requestCode)
            true
        } else {
            requestPermissions(permissions, requestCode)
            false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A result that arrives with no stored callback is ignored.
        if (!::mPermissionInterface.isInitialized) return
        val refused = ArrayList<String>()
        for (i in permissions.indices) {
            // A permission with no matching entry in grantResults counts as refused, as does any
            // non-granted entry.
            if (i >= grantResults.size || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i])
            }
        }
        // An empty grantResults, as when the request is interrupted, is never reported as a grant;
        // with two permissions requested, both land in the refused list.
        if (refused.isEmpty() && grantResults.isNotEmpty()) {
            mPermissionInterface.grantPermission(requestCode)
        } else {
            mPermissionInterface.refusePermission(requestCode, refused)
        }
    }

    /**
     * Both methods have empty default bodies, so an implementer can override only the outcome it
     * handles.
     */
    interface PermissionInterface {
        /**
         * 允许权限
         */
        fun grantPermission(requestCode: Int) {

        }
        /**
         * 拒绝权限
         */
        fun refusePermission(requestCode: Int,requestPermissions: ArrayList<String>) {

        }
    }
}
