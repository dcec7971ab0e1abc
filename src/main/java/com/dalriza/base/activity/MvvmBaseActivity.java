/*
 * Base activity that ties a layout's data binding to an optional view model and fixes the start-up
 * order for subclasses. It also offers LoadSir state switching once setLoadSir has registered a
 * view, a loading dialog, and helpers for starting activities. Between onResume and onPause it
 * follows the network and Bluetooth state receivers. Except in a class named LoginActivity, it
 * also listens for app broadcasts: an auth-loss broadcast finishes the screen and opens the login
 * route, and an HTTP error broadcast opens an error dialog.
 */
package com.dalriza.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseItemFooterViewNodataBinding;
import com.dalriza.base.dialog.HttpCatchExceptionDialog;
import com.dalriza.base.dialog.LoadingDialog;
import com.dalriza.base.loadsir.EmptyCallback;
import com.dalriza.base.loadsir.LoadingCallback;
import com.dalriza.base.receiver.BleStateChangeObserver;
import com.dalriza.base.receiver.BleStateChangeReceiver;
import com.dalriza.base.receiver.NetStateChangeObserver;
import com.dalriza.base.receiver.NetStateChangeReceiver;
import com.dalriza.base.receiver.NetworkType;
import com.dalriza.base.type.BleStateType;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends AppCompatActivity
        implements IBaseView, NetStateChangeObserver, BleStateChangeObserver {
    /**
     * One dialog shared by startDialogLoading, startDialogTextLoading and stopDialogLoading.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Created on the first HTTP error broadcast and reused after that.
     */
    private HttpCatchExceptionDialog exceptionDialog;

    protected V viewDataBinding;
    protected VM viewModel;
    protected LoadService mLoadService;
    /**
     * Holds the last value passed to onBleConnected; it stays null until that callback first runs.
     */
    protected BleStateType mBleStateType;
    /**
     * The root view's child with id toolbar, or null when the layout has none.
     */
    protected View toolbar;

    //***********************************************生命周期*********************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in a fixed order. The view model must exist before
        // performDataBinding passes it to setVariable, and initView runs last so subclasses find
        // viewDataBinding and viewModel ready.
        super.onCreate(savedInstanceState);
        //私有的初始化ViewModel方法
        initViewModel();

        //初始化DataBinding
        performDataBinding();

        initImmersionBar();

        //页面数据初始化方法
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is detached only when it is still attached, so no detach call is made on
        // a null or already detached model.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
    }

    private void performDataBinding() {
        // Inflates getLayoutId() and makes it the activity's content view, so the findViewById
        // call on the next line searches the new layout.
        this.viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.toolbar = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        //兼容所有Android版本工具栏重叠的效果
        fitsLayoutOverlap();
        // The view model, which may be null, is bound under the subclass's variable id.
        this.viewDataBinding.setVariable(getBindingVariable(), viewModel);
        // Applies the bindings now instead of at the next frame, so initView sees views that
        // already hold their bound values.
        this.viewDataBinding.executePendingBindings();
    }

    private void initViewModel() {
        // Subclasses may return null, as BasePleaseWaitActivity does, in which case no attachUi
        // call is made.
        this.viewModel = this.getViewModel();
        // 所有的ViewModel继承IMvvmBaseViewModel
        if (this.viewModel != null) {
            this.viewModel.attachUi(this);
        }
    }

    private void fitsLayoutOverlap() {
        if (toolbar != null) {
            // Lets ImmersionBar adjust the toolbar so it does not sit under the status bar.
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    public void setLoadSir(View view) {
        // Only the first call registers, and later calls keep the first view. Its empty Transport
        // leaves the default empty view as it is.
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) retryView -> onRetryBtnClick())
                    .setCallBack(EmptyCallback.class, new Transport() {
                        @Override
                        public void order(Context context, View view) {

                        }
                    });
        }
    }

    public void setLoadSir(View view, int emptyIcon, String hintEmptyText) {
        // Unlike the one-argument version, this overload registers again on every call and
        // replaces mLoadService. Its Transport writes the given icon and text into the empty view.
        mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) retryView -> onRetryBtnClick())
                .setCallBack(EmptyCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        TextView tvEmpty = view.findViewById(R.id.tv_empty);
                        ImageView ivEmptyIcon = view.findViewById(R.id.iv_emptyIcon);
                        ivEmptyIcon.setImageResource(emptyIcon);
                        tvEmpty.setText(hintEmptyText);
                    }
                });

    }

    /**
     * 空布局带背景
     *
     * @param emptyIcon     空图标
     * @param hintEmptyText 空文字
     * @param bgDrawable    背景资源
     */
    public void setLoadSir(View view, int emptyIcon, String hintEmptyText, int bgDrawable) {
        mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) retryView -> onRetryBtnClick())
                .setCallBack(EmptyCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        TextView tvEmpty = view.findViewById(R.id.tv_empty);
                        ImageView ivEmptyIcon = view.findViewById(R.id.iv_emptyIcon);
                        ivEmptyIcon.setImageResource(emptyIcon);
                        tvEmpty.setText(hintEmptyText);
                        // Also sets the empty view's background, which is all that sets this
                        // overload apart from the three-argument one.
                        view.setBackgroundResource(bgDrawable);
                    }
                });
    }


    /**
     * Subclasses that override this should call super to keep the app's navigation bar color and
     * dark status bar text.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The id under which performDataBinding passes the view model to the binding.
     */
    protected abstract int getBindingVariable();

    //layout显示
    protected abstract int getLayoutId();

    // 初始化ViewModel也就是绑定LifecycleOwner
    protected abstract VM getViewModel();

    // 初始化View
    protected abstract void initView();

    /**
     * Called by the LoadSir reload listener that every setLoadSir overload registers.
     */
    protected abstract void onRetryBtnClick();


    /**
     * 获取沒有更多footerView
     *
     * @return
     */
    public View getNoMoreFooterView() {
        // Inflates a new footer on each call without a parent, so each list needs its own call.
        return BaseItemFooterViewNodataBinding.inflate(LayoutInflater.from(this)).getRoot();
    }


    //********************************************显示View******************************************************
    @Override
    public void showContent() {
        // This, showLoading and showEmpty do nothing until some setLoadSir overload has set
        // mLoadService.
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }


    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void startDialogLoading() {
        // Any dialog already showing is dismissed before it is replaced, so two loading dialogs
        // never stack; the hint is cleared to an empty string.
        stopDialogLoading();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setHintText("");
        mLoadingDialog.show();
    }

    @Override
    public void startDialogTextLoading(String hintText) {
        // The existing dialog is reused, and an empty hintText leaves the previous hint in place.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!TextUtils.isEmpty(hintText)) {
            mLoadingDialog.setHintText(hintText);
        }
        mLoadingDialog.show();
    }

    @Override
    public void stopDialogLoading() {
        // Dismisses only while the activity is alive and the dialog is showing, and keeps the
        // dialog object for reuse.
        if (!isDestroyed() && mLoadingDialog != null && mLoadingDialog.isShowing() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    //********************************************public*****************************************************
    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public void hideSoftKeyboard(Activity activity) {
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void createActivity(Class<?> startActivityName) {
        Intent intent = new Intent();
        intent.setClass(this, startActivityName);
        startActivity(intent);
    }

    public void createActivity(Class<?> startActivityName, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, startActivityName);
        // The caller's bundle is copied into the intent's extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Time of the last auth-loss broadcast this instance handled; onReceive compares against it
     * for its 500 ms window.
     */
    long loginTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers and observers are registered here and removed in onPause, so state events
        // reach only the screen in the foreground.
        NetStateChangeReceiver.registerReceiver(this);
        NetStateChangeReceiver.registerObserver(this);
        BleStateChangeReceiver.registerReceiver(this);
        BleStateChangeReceiver.registerObserver(this);
        // The check uses the runtime class's simple name, so any class named LoginActivity never
        // gets the auth receiver.
        if (getClass().getSimpleName().equals("LoginActivity")) {
            return;
        }
        // A new receiver is made on each resume, and onPause unregisters it.
        mNoAuthBroadCast = new NoAuthBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("NO_AUTH_LOGIN_ACTION");
        filter.addAction("HTTP_CATCH_EXCEPTION_ACTION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, mNoAuthBroadCast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private NoAuthBroadCast mNoAuthBroadCast;

    class NoAuthBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // The work is moved to the UI thread because it finishes the activity and shows a
            // dialog.
            MvvmBaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent.getAction().equals("NO_AUTH_LOGIN_ACTION")) {
                        // 500ms内只处理一次登录失效
                        if (System.currentTimeMillis() - loginTime > 500) {
                            loginTime = System.currentTimeMillis();
                            finish();
                            // Opens the "/login/Login" route through ARouter after this screen is
                            // finished.
                            ARouter.getInstance().build("/login/Login").navigation();
                        }

                    } else if (intent.getAction().equals("HTTP_CATCH_EXCEPTION_ACTION")) {
                        // The text for the dialog comes from the intent's "message" extra.
                        String message = intent.getStringExtra("message");
                        showHttpExceptionDialog(message);
                    }
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        NetStateChangeReceiver.unRegisterReceiver(this);
        NetStateChangeReceiver.unRegisterObserver(this);
        BleStateChangeReceiver.unRegisterReceiver(this);
        BleStateChangeReceiver.unRegisterObserver(this);
        // The field stays null in LoginActivity, which never registers the receiver, so no
        // unregister call is made there.
        if (mNoAuthBroadCast != null) {
            unregisterReceiver(mNoAuthBroadCast);
        }
    }

    /**
     * Left empty here and in onNetDisconnected, so subclasses can override them to react to
     * network changes.
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
    }

    @Override
    public void onNetDisconnected() {
    }


    @Override
    public void onBleConnected(BleStateType bleStateType) {
        // Only stores the state; nothing in this class reads mBleStateType.
        mBleStateType = bleStateType;
    }

    private void showHttpExceptionDialog(String message) {
        if (exceptionDialog == null) {
            exceptionDialog = new HttpCatchExceptionDialog(this, false, false);
        }
        exceptionDialog.syncExceptionData(message);
        exceptionDialog.show();
        // A loading dialog is closed once the error dialog is up, so the two are not shown
        // together.
        stopDialogLoading();
    }

}
