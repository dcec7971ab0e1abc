/*
 * Base activity that, on creation, loads the subclass layout, fits an optional toolbar under the
 * status bar, applies the status bar style, and only then calls the subclass init. It also offers
 * shortcuts for starting activities, and loading and select dialogs that are each created on first
 * use and then reused. Its permission helper keeps the last callback passed to checkPermission.
 * onRequestPermissionsResult reports to that callback, so checkPermission must run before the
 * result arrives.
 */
package com.dalriza.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelvaza.base.dialog.NormalLoadingDialog
import com.pelvaza.base.dialog.PrettyLoadingDialog
import com.pelvaza.base.dialog.SelectDialogStyle
import com.pelvaza.base.dialog.SelectMenuDialog
import com.pelvaza.base.mvp.BaseView
import com.pelvaza.base.type.DialogType
import com.gyf.immersionbar.ImmersionBar
import com.dalriza.base.R
import android.content.Intent
import android.content.pm.PackageManager

/**
 * activity 基类
 */

abstract class BaseActivity : AppCompatActivity(), BaseView {
    abstract fun getLayoutId(): Int
    abstract fun init()
    /**
     * 公用的标题栏
     */
    private var toolbar: View? = null
    private lateinit var mNormalLoadingDialog: NormalLoadingDialog
    private lateinit var mPrettyLoadingDialog: PrettyLoadingDialog
    private lateinit var mSelectDialog: SelectMenuDialog
    /**
     * The order matters: findViewById needs the content view in place, and init runs last so
     * subclasses see the toolbar and bar style already applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initToolbar()
        initToolStyle()
        init()
    }

    /**
     * Layouts without R.id.toolbar leave toolbar null and skip the title bar padding.
     */
    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }


    /**
     * 状态栏风格
     */
    fun initToolStyle() {
        // Sets dark status bar text and the app navigation bar colour on each activity created.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.app_navigation_bar_color)
            .statusBarDarkFont(true)
            .init()
    }

    fun createActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    /**
     * The bundle's entries are added to the intent as extras before launch.
     */
    fun createActivity(clazz: Class<*>, bundle: Bundle) {
        var intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The result comes back through onActivityResult with the same requestCode.
     */
    fun createActivityForResult(clazz: Class<*>, bundle: Bundle, requestCode: Int) {
        var intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    override fun showToast(isShow: Boolean, hint: String) {

    }

    /**
     * Each dialog kind is built once, on its first request, and reused after that; any other
     * DialogType shows nothing.
     */
    override fun showLoading(type: DialogType) {
        when (type) {
            DialogType.NORMAL -> {
                if (!::mNormalLoadingDialog.isInitialized) {
                    mNormalLoadingDialog = NormalLoadingDialog(this)
                }
                mNormalLoadingDialog.showDialog(type.hint)
            }
            DialogType.PRETTY -> {
                if (!::mPrettyLoadingDialog.isInitialized) {
                    mPrettyLoadingDialog = PrettyLoadingDialog(this)
                }
                mPrettyLoadingDialog.showDialog(type.hint)
            }
            else -> {
            }

        };
    }

    /**
     * The type argument is ignored: every loading dialog that exists and is showing gets hidden.
     */
    override fun hideLoading(type: DialogType) {
        if (::mNormalLoadingDialog.isInitialized) {
            if (mNormalLoadingDialog.isShow()) {
                mNormalLoadingDialog.hideDialog()
            }
        }

        if (::mPrettyLoadingDialog.isInitialized) {
            if (mPrettyLoadingDialog.isShow()) {
                mPrettyLoadingDialog.hideDialog()
            }
        }
    }

    /**
     * 展示选择对话框
     */
    fun showSelectDialog() {
        // Built once with the MENU style and then reused; it is shown with an empty fragment tag.
        if (!::mSelectDialog.isInitialized) {
            mSelectDialog = SelectMenuDialog(SelectDialogStyle.MENU)
        }
        mSelectDialog.show(supportFragmentManager, "");
    }

    /**
     * 隐藏选择对话框
     */
    fun hideSelectDialog() {
        // Dismiss is only called when the dialog exists and is currently visible.
        if (::mSelectDialog.isInitialized && mSelectDialog.isVisible) {
            mSelectDialog.dismiss();
        }
    }

    /**************************************************下面为权限处理***********************************************************/
    override fun showEmpty(msg: String) {
    }

    /**
     * 声明权限的接口
     */
    private lateinit var mPermissionInterface: PermissionInterface

    /**
     * 权限
     */
    abstract class PermissionInterface {
        /**
         *
         * @param requestCode  请求码
         */
        open fun grantPermission(requestCode: Int) {

        }

        /**
         * 请求权限被拒绝
         * @param requestCode  请求码
         */
        open fun refusePermission(requestCode: Int, requestPermissions: ArrayList<String>) {

        }
    }

    /**
     * 检查请求权限 是否被同意 若返回 false 需要申请权限，否则执行具体操作
     * @param permissionInterface 匿名类
     * @param permissions  需要请求的权限
     * @param requestCode  请求码
     */
    fun checkPermission(
        permissionInterface: PermissionInterface,
        permissions: Array<String>,
        requestCode: Int
    ): Boolean {
        // Overwrites any earlier callback, so with overlapping requests only the latest interface
        // hears the results.
        mPermissionInterface = permissionInterface
        var isGranted = true
        // Stops at the first permission not granted. For example, with [CAMERA granted, STORAGE
        // denied] the loop breaks on STORAGE and the whole array is requested again.
        for (permission in permissions) {
            val result = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false
                break
            }
        }
        if (!isGranted) {
            // All listed permissions are requested, including those already granted; the answer
            // arrives in onRequestPermissionsResult.
            requestPermissions(permissions, requestCode)
            return false
        }
        return true
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If checkPermission has never stored a callback, the result is dropped.
        if (!::mPermissionInterface.isInitialized) {
            return
        }
        //权限回调
        var list = ArrayList<String>()
        // Re-checks the current state of each permission instead of reading grantResults, and
        // collects the ones still not granted.
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                list.add(permission)
            }
        }
        // Any denied permission sends the denied list to refusePermission. An empty permissions
        // array yields an empty list, so it is treated as granted.
        if (list.size != 0) {
            mPermissionInterface.refusePermission(requestCode, list)
        } else {
            mPermissionInterface.grantPermission(requestCode)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
