/*
 * Shows a patient's personal record screen as a scrolling list, with pull-to-refresh and a
 * floating robot icon. On first visibility it sets up the list, the refresh layout and the loading
 * state, then asks the view model to load. The view model answers through onLoadingFinish, and
 * inflaterView turns the returned bean into ordered list items plus a one-time footer. The bean
 * kept by inflaterView is the shared state that the detail-click handler later reads to build the
 * archive filling navigation. Scroll events slide the robot icon in and out, and tapping it routes
 * by the doctor info stored in MMKV.
 */
package com.dalriza.record.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.RecordPersonFileFootFunsBean;
import com.dalriza.base.bean.RecordPersonFileHeadInfoBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.listener.ScrollMoveListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.Unit;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsWhiteHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordInspectionAdapter;
import com.dalriza.record.bean.RecordPersonalFileBean;
import com.dalriza.record.databinding.RecordActivityPersonalFileBinding;
import com.dalriza.record.databinding.RecordFragmentFootviewFuncionBinding;
import com.dalriza.record.mvvmview.IRecordPersonalFileView;
import com.dalriza.record.mvvmviewmodel.RecordPersonalFileViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view callback for RecordPersonalFileViewModel and as the click listener for the
 * robot icon.
 */
public class RecordPersonalFileFragment extends MvvmLazyFragment<RecordActivityPersonalFileBinding, RecordPersonalFileViewModel> implements IRecordPersonalFileView, View.OnClickListener {


    private RecordInspectionAdapter mDeviceAdapter;
    /**
     * Holds the most recent loaded record, set only in inflaterView; the detail-click handler
     * reads it, so that handler relies on a load having finished first.
     */
    private RecordPersonalFileBean mPersonArchiveBean;
    private ScrollMoveListener mScrollListener;
    /**
     * Set true only when a hide slide finishes, and reset to false when a new hide starts;
     * showShareImage uses it to decide whether to wait before sliding back.
     */
    private boolean isAnimatorEnd = false;

    /**
     * The widgets must exist before initModel runs, because loading results come back through
     * onLoadingFinish and touch the adapter.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initWidget();
        viewModel.initModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_activity_personal_file;
    }

    @Override
    protected RecordPersonalFileViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordPersonalFileViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    private void initWidget() {
        initRecyclerView();
        initSmartRefreshView();
        // Registers the swipe layout as the area for load states, with an empty-state image and
        // message; showLoading on the next line depends on this registration.
        setLoadSir(viewDataBinding.recordPersonalSrlSwiper, R.mipmap.base_empty_person_document, "没有个人档案");
        showLoading();
        hideRobot();
    }

    /**
     * Shows the robot only when stored doctor info has a non-empty doctor user name, and hides it
     * when the name is empty. If nothing is stored, the visibility is left as the layout set it.
     */
    private void hideRobot() {
        String doctor = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
        if (!TextUtils.isEmpty(doctor)) {
            BaseDoctorInfoBean bean = JsonUtils.deserialize(doctor, BaseDoctorInfoBean.class);
            if (!TextUtils.isEmpty(bean.getDoctorUserName())) {
                viewDataBinding.recordPersonalIvRobot.setVisibility(View.VISIBLE);
            } else viewDataBinding.recordPersonalIvRobot.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the list in a fixed order: the head info first, then whichever of heart rate, blood
     * pressure, glucose and user template are non-null, and the function row last. For example, a
     * record with only glucose data yields three items: head, glucose, functions.
     */
    private void inflaterView(RecordPersonalFileBean model) {
        mPersonArchiveBean = model;
        List<BaseCustomViewModel> modelList = new ArrayList<>();
        RecordPersonFileHeadInfoBean headInfoBean = new RecordPersonFileHeadInfoBean();
        headInfoBean.setName(model.getName());
        headInfoBean.setIdCard(model.getIdCard());
        headInfoBean.setPhone(model.getPhone());
        headInfoBean.setAvatarUrl(model.getAvatarUrl());
        modelList.add(headInfoBean);
        if (model.getEquipmentHeartRate() != null) {
            modelList.add(model.getEquipmentHeartRate());
        }
        if (model.getEquipmentBloodPressure() != null) {
            modelList.add(model.getEquipmentBloodPressure());
        }
        if (model.getEquipmentGlucose() != null) {
            modelList.add(model.getEquipmentGlucose());
        }
        if (model.getUserTemplateVO() != null) {
            modelList.add(model.getUserTemplateVO());
        }
        BaseCustomViewModel funsBean = initFunDatas();
        modelList.add(funsBean);
        // setNewData replaces the whole list, so each refresh rebuilds the items from scratch
        // instead of appending to them.
        mDeviceAdapter.setNewData(modelList);
        // The footer survives setNewData, so this check keeps repeated loads from stacking a
        // second footer under the list.
        if (!mDeviceAdapter.hasFooterLayout()) {
            View footview = getFootView();
            mDeviceAdapter.addFooterView(footview);
        }
    }

    /**
     * Inflates the footer with two buttons, one routing to the device page and one to the manual
     * record creation page.
     */
    private View getFootView() {
        // Passing false inflates against the RecyclerView's layout params without attaching,
        // because the adapter adds the view itself.
        RecordFragmentFootviewFuncionBinding funBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.record_fragment_footview_funcion, viewDataBinding.recordPersonalRlvSwiper, false);
        funBinding.recordBtnToDeviceInspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/device/Device").navigation();
            }
        });
        funBinding.recordTvManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/device/createRecord").navigation();
            }
        });
        return funBinding.getRoot();
    }

    private void initRecyclerView() {
        mScrollListener = new ScrollMoveListener();
        mDeviceAdapter = new RecordInspectionAdapter();
        viewDataBinding.recordPersonalIvRobot.setOnClickListener(this);
        viewDataBinding.recordPersonalRlvSwiper.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recordPersonalRlvSwiper.setAdapter(mDeviceAdapter);
        // The scroll listener reports scroll state to the callback set near the end of this
        // method, and that callback drives the robot slide animation.
        viewDataBinding.recordPersonalRlvSwiper.addOnScrollListener(mScrollListener);
        mDeviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.record_ll_lookForDetail) {
                    // A record that already has archive data is sent with its stored archive
                    // object, after the province, city, area and address from the top-level record
                    // are copied into it. Only non-empty values are copied, so an empty top-level
                    // field keeps the archive's own value.
                    if (mPersonArchiveBean.isArchives() && mPersonArchiveBean.getArchivesMongo() != null) {
                        if (!TextUtils.isEmpty(mPersonArchiveBean.getId())) {
                            if (!TextUtils.isEmpty(mPersonArchiveBean.getProvince())) {
                                mPersonArchiveBean.getArchivesMongo().setProvince(mPersonArchiveBean.getProvince());
                            }
                            if (!TextUtils.isEmpty(mPersonArchiveBean.getCity())) {
                                mPersonArchiveBean.getArchivesMongo().setCity(mPersonArchiveBean.getCity());
                            }
                            if (!TextUtils.isEmpty(mPersonArchiveBean.getArea())) {
                                mPersonArchiveBean.getArchivesMongo().setArea(mPersonArchiveBean.getArea());
                            }
                            if (!TextUtils.isEmpty(mPersonArchiveBean.getAddress())) {
                                mPersonArchiveBean.getArchivesMongo().setAddress(mPersonArchiveBean.getAddress());
                            }
                            // Every branch that navigates opens the same filling route in mode 0;
                            // the branches differ only in whether an archive JSON is passed and
                            // where it comes from.
                            ARouter.getInstance().build("/archive/filling").withInt("archiveMode", 0)
                                    .withString("archivesMongo", JsonUtils.serialize(mPersonArchiveBean.getArchivesMongo()))
                                    .withString("patientUserId", mPersonArchiveBean.getId())
                                    .navigation();
                        } else {
                            ToastUtil.showToast("病人Id为空");
                        }
                    } else {
                        // Without existing archive data, a new DTO is built from the basic fields,
                        // but only when a phone number is present. Without a phone, only the
                        // patient id is passed on.
                        if (!TextUtils.isEmpty(mPersonArchiveBean.getId())) {
                            if (!TextUtils.isEmpty(mPersonArchiveBean.getPhone())) {
                                ArchivesMongoDTO dto = new ArchivesMongoDTO();
                                if (!TextUtils.isEmpty(mPersonArchiveBean.getPhone())) {
                                    dto.setPhone(mPersonArchiveBean.getPhone());
                                }
                                if (!TextUtils.isEmpty(mPersonArchiveBean.getName())) {
                                    dto.setName(mPersonArchiveBean.getName());
                                }
                                if (!TextUtils.isEmpty(mPersonArchiveBean.getAvatarUrl())) {
                                    dto.setAvatarUrl(mPersonArchiveBean.getAvatarUrl());
                                }
                                if (!TextUtils.isEmpty(mPersonArchiveBean.getId())) {
                                    dto.setPatientUserId(mPersonArchiveBean.getId());
                                }
                                if (!TextUtils.isEmpty(mPersonArchiveBean.getDoctorUserId())) {
                                    dto.setDoctorUserId(mPersonArchiveBean.getDoctorUserId());
                                }
                                ARouter.getInstance().build("/archive/filling").withInt("archiveMode", 0)
                                        .withString("archivesMongo", JsonUtils.serialize(dto))
                                        .withString("patientUserId", mPersonArchiveBean.getId())
                                        .navigation();
                            } else {
                                // Without a phone number no archive JSON is sent, so the filling
                                // screen receives nothing but the patient id.
                                ARouter.getInstance().build("/archive/filling").withInt("archiveMode", 0)
                                        .withString("patientUserId", mPersonArchiveBean.getId())
                                        .navigation();
                            }
                        } else {
                            ToastUtil.showToast("病人Id为空");
                        }
                    }
                }
            }
        });
        // A true state (scrolling) slides the robot back into view, and a false state slides it
        // out by 50dp.
        mScrollListener.setmListener(new ScrollMoveListener.IScrollListener() {
            @Override
            public void moveScrollStatus(boolean isScroll) {
                if (isScroll) {
                    showShareImage();
                } else {
                    hideShareImage();
                }
            }
        });
    }

    /**
     * Supplies the function labels as one list item; the adapter shows them in the order they are
     * added here.
     */
    private BaseCustomViewModel initFunDatas() {
        RecordPersonFileFootFunsBean footFunsBean = new RecordPersonFileFootFunsBean();
        footFunsBean.getElements().add("亲属");
        footFunsBean.getElements().add("随访记录");
        footFunsBean.getElements().add("监测记录");
        footFunsBean.getElements().add("健康教育处方");
        return footFunsBean;
    }


    private void initSmartRefreshView() {
        viewDataBinding.recordPersonalSrlSwiper.setRefreshHeader(new GlobalClassicsWhiteHeader(getContext()));
        viewDataBinding.recordPersonalSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.recordPersonalSrlSwiper.setHeaderHeight(60);
        viewDataBinding.recordPersonalSrlSwiper.setFooterHeight(50);
        // Load-more is off, so this screen only uses pull-to-refresh, and each refresh reloads the
        // entire record.
        viewDataBinding.recordPersonalSrlSwiper.setEnableLoadMore(false);
        viewDataBinding.recordPersonalSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called with a delay here, and onLoadingFinish also calls
                // finishRefresh when the data arrives, so whichever comes first closes the header.
                viewDataBinding.recordPersonalSrlSwiper.finishRefresh(Constant.refreshDelayTime);
                viewModel.fetchPersonalFileInfo();
            }
        });
    }

    //   moveScroll anim start ..
    private void showShareImage() {
        // Moves the robot back to its laid-out position by animating translationX to 0 over 300ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewDataBinding.recordPersonalIvRobot, "translationX", 0);
        animator.setDuration(300);
        // The flag is false while a hide slide is still running, and also before any hide has
        // happened; the 300ms start delay lets that hide finish first. Example: a hide starts at
        // 0ms and ends at 300ms; a show triggered at 100ms starts at 400ms instead of fighting the
        // hide.
        if (!isAnimatorEnd) animator.setStartDelay(300);
        animator.start();
    }

    private void hideShareImage() {
        isAnimatorEnd = false;
        // Slides the robot 50dp to the right, converted to pixels for the current screen density,
        // so it moves partly or fully out of view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewDataBinding.recordPersonalIvRobot, "translationX", Unit.dp2px(getContext(), 50f));
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Marks the hide as done, so the next show starts right away with no delay.
                isAnimatorEnd = true;
            }
        });
        animator.start();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The refresh header is closed for any result, but the list is rebuilt only when the model is
     * a RecordPersonalFileBean; other types leave the current list unchanged.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        viewDataBinding.recordPersonalSrlSwiper.finishRefresh();
        if (model instanceof RecordPersonalFileBean) {
            inflaterView((RecordPersonalFileBean) model);
        }
    }

    /**
     * Called by the view model to remove the robot icon.
     */
    @Override
    public void hideChat() {
        viewDataBinding.recordPersonalIvRobot.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record_personal_iv_robot) {
            // Reads the same stored doctor info as hideRobot. A non-empty doctor user name opens
            // the chat route; a missing record or an empty name falls back to the message route.
            String doctor = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
            if (!TextUtils.isEmpty(doctor)) {
                BaseDoctorInfoBean bean = JsonUtils.deserialize(doctor, BaseDoctorInfoBean.class);
                if (!TextUtils.isEmpty(bean.getDoctorUserName())) {
                    ARouter.getInstance().build("/systemMessage/Chat").navigation();
                } else ARouter.getInstance().build("/message/Message").navigation();
            } else ARouter.getInstance().build("/message/Message").navigation();
        }
    }
}
