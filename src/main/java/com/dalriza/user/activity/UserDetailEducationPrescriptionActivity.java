/*
 * Loads one education prescription by templateId and shows its patient, doctor, template list and
 * update time. The templateId is injected in initImmersionBar. initView then sets up the toolbar
 * and list, registers the loading and empty states on the refresh layout, initialises the view
 * model and requests the detail. The result comes back through onLoadingFinish, which hands it to
 * inflateView. showEmpty extends the base empty state by hiding the doctor info block.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseEducationPrescriptionBean;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserEducationCastAdapter;
import com.dalriza.user.databinding.UserActivityDetailEducationPrescriptionBinding;
import com.dalriza.user.mvvmview.IUserEducationPrescriptionView;
import com.dalriza.user.mvvmviewmodel.UserEducationPrescriptionViewModel;

public class UserDetailEducationPrescriptionActivity extends MvvmBaseActivity<UserActivityDetailEducationPrescriptionBinding, UserEducationPrescriptionViewModel>
        implements IUserEducationPrescriptionView {

    private UserEducationCastAdapter mAdapter;
    /**
     * Filled by the generated ARouter injector from the intent and passed to
     * fetchDetailEducationPrescriptions. It must be set before initLoadSir runs.
     */
    @Autowired(name = "templateId")
    String templateId;

    @Override
    protected void initImmersionBar() {
        // Injection happens here instead of in initView. templateId must already be filled when
        // initLoadSir requests the detail.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
        initWidget();
        initLoadSir();
    }

    private void initWidget() {
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new UserEducationCastAdapter();
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
    }

    private void initLoadSir() {
        // Registers userSrlSwipe with setLoadSir, along with the empty-state image and message
        // used when no detail is shown.
        setLoadSir(viewDataBinding.userSrlSwipe, R.mipmap.base_empty_person_document, "暂无教育处方详情");

        viewModel.initModel();
        // A null templateId is passed straight through if the extra was missing.
        viewModel.fetchDetailEducationPrescriptions(templateId);
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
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
     * Each field is set only when its value is non-empty, so missing values keep whatever the
     * layout already shows.
     */
    private void inflateView(BaseEducationPrescriptionBean basicView) {

        if (!TextUtils.isEmpty(basicView.getPatientName())) {
            viewDataBinding.userIvPatientName.setText(basicView.getPatientName());
        }

        if (!TextUtils.isEmpty(basicView.getPatientAvatarUrl())) {
            CommonBindingAdapters.loadImageZeroRadius(viewDataBinding.userIvPatientAvatar, basicView.getPatientAvatarUrl());
        }

        if (!TextUtils.isEmpty(basicView.getDoctorName())) {
            viewDataBinding.userTvDoctorName.setText(basicView.getDoctorName());
        }

        if (!TextUtils.isEmpty(basicView.getDoctorAvatarUrl())) {
            CommonBindingAdapters.loadImageZeroRadius(viewDataBinding.userIvDoctorAvatar, basicView.getDoctorAvatarUrl());
        }

        // The adapter's rows are replaced only when DataUtil.idNotNull accepts the templates.
        // Otherwise the current rows stay.
        if (DataUtil.idNotNull(basicView.getTemplates())) {
            mAdapter.setNewData(basicView.getTemplates());
        }

        if (!TextUtils.isEmpty(basicView.getUpdateTime())) {
            // The update time is reformatted through DynamicTimeFormat.MonthAndDayFormat with a
            // year, month, day, hour and minute pattern.
            viewDataBinding.userTvCreateTime.setText(DynamicTimeFormat.MonthAndDayFormat(basicView.getUpdateTime(), "yyyy年MM月dd日 HH:mm"));
        }
    }


    @Override
    protected UserEducationPrescriptionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserEducationPrescriptionViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_detail_education_prescription;
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel basicEntity) {
        // Other entity types are ignored, so the view is filled only by a prescription bean.
        if (basicEntity instanceof BaseEducationPrescriptionBean) {
            inflateView((BaseEducationPrescriptionBean) basicEntity);
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    /**
     * Hides the doctor info block along with the base empty state, so it does not sit beside the
     * empty message.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        viewDataBinding.userLlDoctorInfo.setVisibility(View.GONE);
    }
}
