/*
 * Inflates a data-binding layout, attaches the subclass's view model, and turns four visibility
 * signals into two hooks. setUserVisibleHint, onHiddenChanged, onResume and onPause all lead to
 * dispatchUserVisibleHint, which keeps the last state sent and drops repeats and calls made before
 * the view exists. onDestroyView resets every flag, so a fragment whose view is rebuilt gets its
 * first-visible hook again. The IBaseView page states go through a LoadSir service, which a
 * subclass must register with setLoadSir first, and a loading dialog that is made on first use.
 */
package com.dalriza.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dalriza.base.R;
import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.databinding.BaseItemFooterViewNodataBinding;
import com.dalriza.base.dialog.LoadingDialog;
import com.dalriza.base.loadsir.EmptyCallback;
import com.dalriza.base.loadsir.LoadingCallback;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

/**
 * Base fragment of the tabs and pages: binds the layout and attaches the view model like
 * MvvmBaseActivity, and loads lazily: onFragmentFirstVisible runs the first time the fragment
 * is shown to the user (setUserVisibleHint in a ViewPager, or not hidden), onFragmentResume
 * each time it becomes visible.
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends Fragment
        implements IBaseView {
    protected V viewDataBinding;
    protected VM viewModel;
    protected LoadService mLoadService;
    private LoadingDialog mLoadingDialog;

    /**
     * Before onViewCreated the binding is not ready, so visibility changes are dropped while this
     * is false and the current state is applied once in onViewCreated.
     */
    private boolean isViewCreated = false;
    /**
     * The last state passed through dispatchUserVisibleHint, used to drop repeated signals.
     */
    private boolean currentVisibleState = false;
    /**
     * Cleared on the first visible dispatch and set again in onDestroyView.
     */
    private boolean mIsFirstVisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null view model is allowed. It is then neither attached here nor detached in
        // onDestroy.
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        // A variable id of 0 or less skips binding the view model into the layout.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Applies the bindings now rather than on the next frame, so the view shows its data
        // before any hook runs.
        viewDataBinding.executePendingBindings();
        isViewCreated = true;
        // Signals that came before the view existed were dropped, so the current state is applied
        // here. getUserVisibleHint stays true unless a ViewPager adapter set it false.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            // Only real changes go on. A ViewPager that sets true twice in a row dispatches once.
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide through a FragmentTransaction map straight to visible and not visible.
        // Repeats are dropped downstream.
        dispatchUserVisibleHint(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the background, a fragment already seen once, not hidden and on the
        // current page becomes visible again. The very first visibility is left to onViewCreated,
        // which mIsFirstVisible guards.
        if (!mIsFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground clears the visible state, so the next onResume fires
        // onFragmentResume again.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    private void dispatchUserVisibleHint(boolean visible) {
        // A false dispatch only clears the flag; there is no hook for becoming invisible.
        if (currentVisibleState == visible || !isViewCreated) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {
            // Example: on the first visible dispatch the flag goes from true to false, then
            // onFragmentFirstVisible runs, then onFragmentResume. Every later visible dispatch
            // runs only onFragmentResume.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        currentVisibleState = false;
        mIsFirstVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is detached only in onDestroy, not onDestroyView, and only if it is still
        // attached.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
    }

    /**
     * The first time the fragment is visible: pages set up their views and load here.
     */
    protected void onFragmentFirstVisible() {
        // An override should call super to keep the status bar setup.
        initImmersionBar();
    }

    protected void onFragmentResume() {
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .statusBarDarkFont(true)
                .init();
    }

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    protected abstract VM getViewModel();

    protected abstract void onRetryBtnClick();

    public void setLoadSir(View view, int emptyIcon, String hintEmptyText) {
        // register wraps the given view in a LoadSir layout. A retry tap calls onRetryBtnClick,
        // and the Transport puts the given icon and hint into the empty page's iv_emptyIcon and
        // tv_empty.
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

    public View getNoMoreFooterView() {
        return BaseItemFooterViewNodataBinding.inflate(LayoutInflater.from(getContext())).getRoot();
    }

    @Override
    public void showContent() {
        // Each page-state method does nothing until setLoadSir has run.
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
        // Failures show as a toast, not as a LoadSir page.
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void startDialogLoading() {
        // With an empty hint the dialog keeps whatever hint text it already had.
        startDialogTextLoading("");
    }

    @Override
    public void startDialogTextLoading(String hintText) {
        // Without a host activity there is nothing to show the dialog on, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        // One LoadingDialog is made on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        // The hint is replaced only when non-empty. A later startDialogLoading therefore shows the
        // last hint that was set.
        if (!TextUtils.isEmpty(hintText)) {
            mLoadingDialog.setHintText(hintText);
        }
        mLoadingDialog.show();
    }

    @Override
    public void stopDialogLoading() {
        // A stop without a matching start does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
