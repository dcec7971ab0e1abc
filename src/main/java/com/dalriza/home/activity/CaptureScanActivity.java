/*
 * Screen that scans a code with the camera. initView finds the views, sets the toolbar and
 * flashlight handlers, creates the scanner on the preview and starts it. If camera permission is
 * missing, it asks for it first: a grant starts the camera again and a denial closes the screen. A
 * decoded text starting with "http" or "www" opens the web route with that text as its url; any
 * other text is shown in a toast. The screen closes after every result and releases the camera in
 * onDestroy.
 */
package com.dalriza.home.activity;

import android.Manifest;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.home.R;
import com.dalriza.home.databinding.HomeActivityScanBinding;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.LogUtils;
import com.king.zxing.util.PermissionUtils;

public class CaptureScanActivity extends MvvmBaseActivity<HomeActivityScanBinding, IMvvmBaseViewModel>
        implements View.OnClickListener, CameraScan.OnScanResultCallback {
    /**
     * Links the permission answer to this request; answers carrying any other code are ignored in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 134;
    private CameraScan mCameraScan;
    private TopToolBarLayout topBar;
    protected PreviewView previewView;//预览
    protected ViewfinderView viewfinderView;//扫码框 选择区域框
    protected View ivFlashlight;//开灯按钮☀

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)//底部使用黑色图标
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_scan;
    }

    @Override
    protected int getBindingVariable() {
        // This screen uses no binding variable and no view model.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        initUI();
    }


    private void initUI() {
        topBar = findViewById(R.id.toolbar);
        previewView = findViewById(R.id.previewView);
        viewfinderView = findViewById(R.id.viewfinderView);
        ivFlashlight = findViewById(R.id.ivFlashlight);
        // The handlers are attached only to views the layout actually contains.
        if (ivFlashlight != null) {
            ivFlashlight.setOnClickListener(v -> onClickFlashlight());
        }

        if (topBar != null) {
            topBar.setmListener(new TopToolBarLayout.IClickListener() {
                @Override
                public void clickBack() {
                    finish();
                }

                @Override
                public void clickRightIcon(View view) {
                }
            });
        }

        // Order matters: the scanner can only be built after previewView is found, and startCamera
        // does nothing while mCameraScan is still null.
        initToolbar();
        initCameraScan();
        startCamera();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 初始化顶部标题栏
     */
    private void initToolbar() {
        // Finds the same toolbar through the binding root and gives it a back handler that
        // finishes the screen.
        TopToolBarLayout topToolBarLayout = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        topToolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
    }

    /**
     * 点击开关灯和操作
     */
    protected void onClickFlashlight() {
        toggleTorchState();
    }

    /**
     * 开启相机预览并解码
     */
    public void startCamera() {
        if (mCameraScan != null) {
            // When permission is missing, the camera starts later from
            // requestCameraPermissionResult once the user grants it.
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                mCameraScan.startCamera();
            } else {
                LogUtils.d("checkPermissionResult != PERMISSION_GRANTED");
                //权限没有授权，进行授权申请
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * 释放相机及资源
     */
    private void releaseCamera() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
    }

    /**
     * 切换闪光灯状态（开启/关闭）
     */
    protected void toggleTorchState() {
        if (mCameraScan != null) {
            // The new state is the opposite of the current one: with the torch off, it is turned
            // on and the button is marked selected, so the button always shows the torch state.
            boolean isTorch = mCameraScan.isTorchEnabled();
            mCameraScan.enableTorch(!isTorch);
            if (ivFlashlight != null) {
                ivFlashlight.setSelected(!isTorch);
            }
        }
    }

    /**
     * 申请权限的回调方法
     * @param requestCode requestCode
     * @param permissions permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class is called first, then only this screen's own camera request is handled.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            requestCameraPermissionResult(permissions, grantResults);
        }
    }

    /**
     * 请求Camera权限回调结果
     * @param permissions permissions
     * @param grantResults grantResults
     */
    public void requestCameraPermissionResult(String[] permissions, int[] grantResults) {
        // On denial the screen closes instead of staying open with no preview.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            startCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is released before the base class tears down the screen.
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showFailure(String errorMsg) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    //------------------------------------------------
    //扫码部分
    public void initCameraScan() {
        // Binds decoding to previewView, which must already be found; results come back through
        // onScanResultCallback.
        mCameraScan = new DefaultCameraScan(this, previewView);
        mCameraScan.setOnScanResultCallback(this);
    }

    /**
     * 扫描结果回调
     * @param result 扫描结果
     * @return true 拦截，自己处理解析扫描结果，就不走默认的结果处理流程 false 走默认的扫码结果处理流程
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        //在这里处理扫码结果
        String text = result.getText();
        // Matching on the prefix "http" also covers "https".
        if (text.startsWith("http") || text.startsWith("www")) {
            ARouter.getInstance().build("/web/Web")
                    .withString("title", "")
                    .withString("url", text)
                    .navigation();
        } else {
            ToastUtil.showToast("扫描结果:" + text);
        }
        // Closes the screen whichever branch ran, so each opening of the screen handles exactly
        // one result.
        finish();
        return true;
    }
}
