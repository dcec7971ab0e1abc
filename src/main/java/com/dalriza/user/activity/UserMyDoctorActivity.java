/*
 * Shows the doctor assigned to the user, with a button that opens chat. initLoadSir installs the
 * empty placeholder and starts the fetch, so initTopBar runs before the request and
 * initClickListener after it. The doctor result arrives in onLoadingFinish, and initFlateView
 * copies it field by field into the views. The normal page uses light status-bar text, while
 * showEmpty switches to dark text and a back icon for the placeholder state.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserMyDoctorBean;
import com.dalriza.user.databinding.UserActivityMyDoctorBinding;
import com.dalriza.user.mvvmview.IUserMyDoctorView;
import com.dalriza.user.mvvmviewmodel.UserMyDoctorViewModel;

/**
 * @desc: 我的医生
 */
public class UserMyDoctorActivity extends MvvmBaseActivity<UserActivityMyDoctorBinding, UserMyDoctorViewModel> implements IUserMyDoctorView, View.OnClickListener {

    @Override
    protected void initImmersionBar() {
        // Dark status-bar font is off here, giving light text; showEmpty later reverses this.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
        initLoadSir();
        initClickListener();
    }

    private void initClickListener(){
        viewDataBinding.userBtnGoChat.setOnClickListener(this);
    }

    /**
     * 初始化占位控件
     */
    private void initLoadSir(){
        // The placeholder text reads "No physician serving you yet".
        setLoadSir(viewDataBinding.userSrlSwipe,R.mipmap.base_empty_person_document, "暂无医师为您服务");
        viewModel.initModel();
        // The fetch starts right after the model is initialised. Its result is handled in
        // onLoadingFinish.
        viewModel.fetchMyDoctorInfo();
    }

    /**
     * 初始化toolBar
     */
    private void initTopBar(){
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View rightIcon) {

            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // Results of any other type are ignored.
        if (model instanceof UserMyDoctorBean){
            initFlateView((UserMyDoctorBean) model);
        }
    }

    /**
     * Each field is applied only when it is not empty, so a missing value leaves the view as the
     * layout defines it. The location, resume and field sections are made visible here when their
     * text exists, and this method never hides them again.
     */
    private void initFlateView(UserMyDoctorBean bean){
        if (!TextUtils.isEmpty(bean.getHospitalBackGround())){
            // Both images pass base_ic_default_header as the holder image, together with the URL.
            CommonBindingAdapters.imageHolderUrl(viewDataBinding.userIvHospitalWall,bean.getHospitalBackGround(),R.mipmap.base_ic_default_header);
        }
        if (!TextUtils.isEmpty(bean.getAvatarUrl())){
            CommonBindingAdapters.imageHolderUrl(viewDataBinding.userIvDoctorAvatar,bean.getAvatarUrl(),R.mipmap.base_ic_default_header);
        }
        if (!TextUtils.isEmpty(bean.getName())){
            viewDataBinding.userTvDoctorName.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getHospitalName())){
            viewDataBinding.userTvHosiptalLocation.setVisibility(View.VISIBLE);
            viewDataBinding.userTvHosiptalLocation.setText(bean.getHospitalName());
        }
        if (!TextUtils.isEmpty(bean.getDoctorType())){
            // Four type strings, from PHYSICIAN up to CHIEF_PHYSICIAN, each map to their own
            // honour icon. Any other value leaves the icon as laid out.
            if (bean.getDoctorType().equals("PHYSICIAN")){
                viewDataBinding.userIvDoctorHonor.setImageResource(R.mipmap.base_ic_doctor_honor_ph);
            }else if (bean.getDoctorType().equals("ATTENDING_PHYSICIAN")){
                viewDataBinding.userIvDoctorHonor.setImageResource(R.mipmap.base_ic_doctor_honor_vis);
            }else if (bean.getDoctorType().equals("ASSOCIATE_CHIEF_PHYSICIAN")){
                viewDataBinding.userIvDoctorHonor.setImageResource(R.mipmap.base_ic_doctor_honor_deputy);
            }else if (bean.getDoctorType().equals("CHIEF_PHYSICIAN")){
                viewDataBinding.userIvDoctorHonor.setImageResource(R.mipmap.base_ic_doctor_honor_director);
            }
        }
        if (!TextUtils.isEmpty(bean.getIntroduction())){
            viewDataBinding.userLlIndividualResume.setVisibility(View.VISIBLE);
            viewDataBinding.userTvIndividualResume.setText(bean.getIntroduction());
        }
        if (!TextUtils.isEmpty(bean.getGoodAt())){
            viewDataBinding.userLlOctorField.setVisibility(View.VISIBLE);
            viewDataBinding.userTvDoctorField.setText(bean.getGoodAt());
        }
    }

    @Override
    public void showEmpty() {
        // After the base empty state is shown, the toolbar's back icon is replaced and the status
        // bar switches to dark text, reversing the light text set in initImmersionBar.
        super.showEmpty();
        viewDataBinding.toolbar.setLeftDrawable(getDrawable(R.mipmap.base_ic_left_back));
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void onClick(View v) {
        // Only the go-chat button is registered with this listener. The chat page is opened by
        // route path with no extras.
        if (v.getId() == R.id.user_btn_goChat){
            ARouter.getInstance()
                    .build("/systemMessage/Chat")
                    .navigation();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected UserMyDoctorViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserMyDoctorViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_my_doctor;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
