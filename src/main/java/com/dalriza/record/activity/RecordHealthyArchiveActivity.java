package com.dalriza.record.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.utils.InputSofeManager;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordSearchPatientAdapter;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.databinding.RecordActivityAddPlansBinding;
import com.dalriza.record.mvvmview.IRecordSearchPatientView;
import com.dalriza.record.mvvmviewmodel.RecordSearchPatientViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers a patient search whose first request starts as soon as the screen opens, then refines it
 * through the editor keys or the search button, which set viewModel.keyWord and call
 * requestPatientDats. Results arrive in onLoadingFinish and replace the adapter's list. Picking a
 * row posts the chosen ArouteManualRecordBean as a sticky "patient" event on LiveDatabus and
 * closes the screen, so the receiver can subscribe after this activity has finished.
 */
public class RecordHealthyArchiveActivity extends MvvmBaseActivity<RecordActivityAddPlansBinding, RecordSearchPatientViewModel>
        implements IRecordSearchPatientView {
    private String mSearchEmpty = "请输入搜索内容";
    private RecordSearchPatientAdapter mAdapter;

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
        // Configures the empty-state view for the recycler view with the search-empty image and a
        // message, shown when a search finds nothing.
        setLoadSir(viewDataBinding.recordRlvSearchPatient, R.mipmap.base_ic_empty_search, "没有搜索到该用户\n需手动去为该用户建立档");
        viewModel.initModel();
        // The first search runs right after initModel, before the user has typed, using whatever
        // keyWord the view model starts with.
        viewModel.requestPatientDats();
    }

    @Override
    protected RecordSearchPatientViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordSearchPatientViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_add_plans;
    }

    @Override
    protected void initView() {
        TopToolBarLayout mToolBar = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        mToolBar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // The keyboard helper runs before finish, while the activity window is still
                // present.
                InputSofeManager.showOrHide(RecordHealthyArchiveActivity.this);
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

        viewDataBinding.recordSearchDevSoul.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, go and next all submit; blank trimmed input toasts and returns false, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String search = viewDataBinding.recordSearchDevSoul.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        ToastUtil.showToast(mSearchEmpty);
                        return false;
                    }
                    viewModel.keyWord = search;
                    viewModel.requestPatientDats();
                    return true;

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
                // Same sync as the submit path: the button appears for any non-empty raw text, but
                // a click with only spaces toasts, because keyWord is trimmed to "".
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

        List<RecordSearchPatientBean.ElementBean> mList = new ArrayList<>();
        mAdapter = new RecordSearchPatientAdapter(mList, new RecordSearchPatientAdapter.IClickBackListener() {
            @Override
            public void callbackListener(ArouteManualRecordBean model) {
                // withSticky keeps the last value, so an observer that registers after this
                // activity closes still receives the chosen patient.
                LiveDatabus.getInstance().withSticky("patient", ArouteManualRecordBean.class).setValue(model);
                finish();
            }
        });

        viewDataBinding.recordRlvSearchPatient.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recordRlvSearchPatient.setAdapter(mAdapter);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        if (model instanceof RecordSearchPatientBean) {
            // setNewData replaces the whole list on each result instead of appending, so each
            // search shows only its own rows.
            mAdapter.setNewData(((RecordSearchPatientBean) model).getElements());
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    @Override
    public void onLoadMoreEmpty() {
        // The footer is added only once, however many empty load-more results arrive.
        if (!mAdapter.hasFooterLayout()) mAdapter.addFooterView(getNoMoreFooterView());
    }
}
