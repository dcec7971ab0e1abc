/*
 * Lets the user search patients by keyword and, on tapping a result, confirm whether to build a
 * new archive for that patient or modify an existing one. A search starts from the keyboard's
 * search, go or next key or from the search button, and goes through viewModel.keyWord and
 * requestPatientDats. The view model answers through the IRecordSearchPatientView callbacks:
 * showLoading opens a loading dialog, onLoadingFinish loads the results into the adapter,
 * showEmpty adds an empty view and onLoadMoreEmpty adds a footer. The model field carries the
 * build-or-modify choice from the tapped row to the dialog's confirm button.
 */
package com.dalriza.record.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordTransferBuildAdapter;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.databinding.RecordActivityBuildArchiveBinding;
import com.dalriza.record.mvvmview.IRecordSearchPatientView;
import com.dalriza.record.mvvmviewmodel.RecordSearchPatientViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecordBuildArchiveActivity extends MvvmBaseActivity<RecordActivityBuildArchiveBinding, RecordSearchPatientViewModel>
        implements IRecordSearchPatientView {

    /**
     * Shown as a toast when the keyboard action fires while the trimmed input is blank.
     */
    private String mSearchEmpty = "请输入搜索内容";
    /***
     * 模式，0 为新建，1 为修改
     */
    private int model = 0;

    /**
     * Created in initRecyclerView, so showEmpty, onLoadingFinish and onLoadMoreEmpty need initView
     * to have run first.
     */
    private RecordTransferBuildAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No search is requested here, so the list stays empty until the user submits a keyword.
        viewModel.initModel();
    }

    @Override
    protected RecordSearchPatientViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is returned after a configuration change.
        return ViewModelProviders.of(this).get(RecordSearchPatientViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_build_archive;
    }

    @Override
    protected void initView() {
        initToolbar();
        initEditText();
        initRecyclerView();
    }

    private void initToolbar() {
        TopToolBarLayout mToolBar = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        mToolBar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initEditText() {

        // Returning true marks the key action as handled; returning false for blank input or other
        // action ids lets the default editor handling run. For example, "  " trims to "" and only
        // shows the toast.
        viewDataBinding.recordSearchDevSoul.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String search = viewDataBinding.recordSearchDevSoul.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        ToastUtil.showToast(mSearchEmpty);
                        return false;
                    }
                    if (!TextUtils.isEmpty(search)) {
                        viewModel.keyWord = search;
                        viewModel.requestPatientDats();
                        return true;
                    }
                }
                return false;
            }
        });
        viewDataBinding.recordSearchDevSoul.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyWord in step with every edit, so the search button uses the latest
                // trimmed text. Visibility checks the untrimmed length: "  " shows the button, but
                // clicking it only toasts, because keyWord is "".
                viewModel.keyWord = s.toString().trim();
                if (s.toString().length() > 0) {
                    viewDataBinding.recordSearchTvSearch.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.recordSearchTvSearch.setVisibility(View.GONE);
                }
            }
        });
        viewDataBinding.recordSearchTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(viewModel.keyWord)) {
                    ToastUtil.showToast("请输入搜索内容");
                } else {
                    viewModel.requestPatientDats();
                }
            }
        });
    }

    private View getEmptyView() {
        // attachToRoot is false, so the view takes layout params from the recycler view without
        // being added to it; the adapter places it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_archive, viewDataBinding.recordRlvSearchPatient, false);
        emptyView.findViewById(R.id.record_ll_addArchive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击去建档
                ToastUtil.showToast("去建档");
            }
        });
        return emptyView;
    }

    /***
     * 初始化Recyclerview
     */
    private void initRecyclerView() {
        // The adapter starts with an empty list; onLoadingFinish replaces it through setNewData.
        List<RecordSearchPatientBean.ElementBean> mList = new ArrayList<>();
        mAdapter = new RecordTransferBuildAdapter(mList);
        viewDataBinding.recordRlvSearchPatient.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recordRlvSearchPatient.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initDialog(position);
            }
        });
    }

    private void initDialog(int position) {
        // Reset on each tap so that a modify choice from an earlier row does not carry over.
        model = 0;
        CommonSetupWidget mTransferDialogHelper = new CommonSetupWidget(this, true, true);
        RecordSearchPatientBean.ElementBean cell = mAdapter.getItem(position);
        mTransferDialogHelper.setTitle("提示");
        mTransferDialogHelper.setCancelText("取消");
        mTransferDialogHelper.setConfirmText("确定");
        // No archive means build (0); an archive with a non-empty name or patientUserId means
        // modify (1); an archive with both equal to "" falls back to build. For example, name ""
        // and patientUserId "u1" selects modify.
        if (cell.getArchivesMongo() == null) {
            mTransferDialogHelper.setContent("确认为该用户建立档案吗？");
        } else if (!cell.getArchivesMongo().getName().equals("") || !cell.getArchivesMongo().getPatientUserId().equals("")) {
            mTransferDialogHelper.setContent("该用户已经建档,确定要替代该用户的家医吗？");
            model = 1;
        } else {
            mTransferDialogHelper.setContent("确认为该用户建立档案吗？");
        }
        mTransferDialogHelper.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mTransferDialogHelper.dismiss();
            }

            @Override
            public void onClickConfirm() {
                // The cell and the model value are read when confirm is clicked, so a later tap
                // that changes model before this dialog is confirmed would change which request is
                // sent.
                if (model == 0) viewModel.requestBuildArchive(cell);
                else viewModel.requestModifyArchive(cell);

            }
        });
        mTransferDialogHelper.show();
    }

    @Override
    public void showLoading() {
        startDialogLoading();
    }

    @Override
    public void showFailure(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // A new empty view is inflated and set on each call, replacing the previous one.
        mAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // The loading dialog is stopped for any result; only a RecordSearchPatientBean replaces
        // the list contents.
        stopDialogLoading();
        if (model instanceof RecordSearchPatientBean) {
            mAdapter.setNewData(((RecordSearchPatientBean) model).getElements());
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    @Override
    public void onLoadMoreEmpty() {
        // The hasFooterLayout check keeps repeated empty load-more results from stacking footers.
        if (!mAdapter.hasFooterLayout()) mAdapter.addFooterView(getNoMoreFooterView());
    }
}
