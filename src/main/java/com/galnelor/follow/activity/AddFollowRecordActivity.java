/*
 * Runs a screen for creating a follow-up record or viewing and re-saving an existing one, built
 * from two RecyclerView lists of form rows: ten base-info rows and fifteen behavior rows. Each row
 * carries a module key that doubles as the request parameter name, and dialogs, the "patient" bus
 * event and the fetched record all write into rows by adapter position. In view mode the view
 * model fetches the record, and onLoadingFinish rebuilds both lists from the returned FollowVO and
 * stores its blood-pressure and diabetes sub-records in MMKV. Saving validates the rows, gathers
 * non-null values into a map, attaches whichever sub-records MMKV holds, and calls create or
 * modify depending on followMode. onDestroy blanks those MMKV keys so the next screen starts with
 * no sub-records.
 */
package com.galnelor.follow.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.galnelor.follow.bean.FollowAdjustMentalityItemBean;
import com.galnelor.follow.bean.FollowAdviseWeightItemBean;
import com.galnelor.follow.bean.FollowBmiItemBean;
import com.galnelor.follow.bean.FollowChoiceUserItemBean;
import com.galnelor.follow.bean.FollowComplianceItemBean;
import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.galnelor.follow.bean.FollowDiabetesDTO;
import com.galnelor.follow.bean.FollowDoctorNameItemBean;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.galnelor.follow.bean.FollowHighDTO;
import com.galnelor.follow.bean.FollowIdCardItemBean;
import com.galnelor.follow.bean.FollowMethodItemBean;
import com.galnelor.follow.bean.FollowOverTimeItemBean;
import com.galnelor.follow.bean.FollowRemarkItemBean;
import com.galnelor.follow.bean.FollowStartTimeItemBean;
import com.galnelor.follow.bean.FollowThisKindsItemBean;
import com.galnelor.follow.bean.FollowUserStatusItemBean;
import com.galnelor.follow.bean.FollowWeightItemBean;
import com.galnelor.follow.databinding.FollowActivityAddFollowRecordBinding;
import com.galnelor.follow.mvvmview.IFollowAddView;
import com.galnelor.follow.mvvmviewmodel.FollowAddViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.FollowVO;
import com.dalriza.base.dialog.ListMultipleEnChoiceDialogMethodUtil;
import com.dalriza.base.dialog.ListSingleEnDialogMethodUtil;
import com.dalriza.base.dialog.ShiftTimeDialog;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.record.bean.FollowDayDrinkAdviceItemBean;
import com.dalriza.record.bean.FollowDayDrinkItemBean;
import com.dalriza.record.bean.FollowDayFoodAdviceItemBean;
import com.dalriza.record.bean.FollowDayFoodItemBean;
import com.dalriza.record.bean.FollowDaySaltAdviceItemBean;
import com.dalriza.record.bean.FollowDaySaltItemBean;
import com.dalriza.record.bean.FollowDaySmokingAdviceItemBean;
import com.dalriza.record.bean.FollowDaySmokingItemBean;
import com.dalriza.record.bean.FollowMintureMovementItemBean;
import com.dalriza.record.bean.FollowWeekMovementItemBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加随访记录
 */
public class AddFollowRecordActivity extends MvvmBaseActivity<FollowActivityAddFollowRecordBinding, FollowAddViewModel> implements
        View.OnClickListener, IFollowAddView {
    /**
     * Holds the ten base-info rows in the fixed order built by initBaseInfoData; the patient
     * observer reaches positions 1 and 2 directly by index.
     */
    private FollowBaseInfoAdapter mBaseInfoAdapter;
    /**
     * Holds the fifteen behavior rows; position 12 is the followClassStatus row that
     * initMultipleDialog treats specially.
     */
    private FollowBehaviorAdapter mBehaviorAdapter;
    /**
     * Set only when a FollowVO arrives in onLoadingFinish, so it stays null in create mode;
     * onClick uses it to decide whether the sub-record screens open with existing data or empty.
     */
    private FollowVO mFollowRecordBean;
    private ShiftTimeDialog mShiftDialog;
    /**
     * Base-info position that the time dialog's OK handler writes the chosen time into.
     */
    private int mChoicePosition = 0;

    //0.创建 1.查看
    int followMode = 0;

    /**
     * Filled from the "followId" extra; it must be non-empty for initView to fetch a record, and
     * it is passed to modifyFollowUp on save.
     */
    String followId;

    //展开
    private boolean isExpandBaseInfo = false;
    /**
     * Both flags start collapsed; the modify methods flip them, so each call inverts the section's
     * current state rather than forcing it open.
     */
    private boolean isExpandBehavior = false;

    @Override
    protected void initImmersionBar() {
        // followMode and followId hold the routed Intent values only after this inject has run, so
        // initView sees them only if this method was called first.
        ARouter.getInstance().inject(this);
        ImmersionBar
                .with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
        initWidget();
        initClick();
        initDialog();

        // The model is initialised before any fetch below is issued.
        viewModel.initModel();

        // View mode needs both mode 1 and a non-empty id; with mode 1 and an empty id the form
        // stays blank and the title is unchanged, yet save still takes the modify branch.
        if (followMode == 1 && !TextUtils.isEmpty(followId)) {
            viewModel.fetchSpecialFollow(followId);
            viewDataBinding.toolbar.setTitle("查看详情");
        }
    }

    private void initDialog() {
        // The OK handler turns the wheel choice into a string with linkWheelData, formats it with
        // the given pattern, and stores the result as the row's module value only, leaving its
        // select text unchanged.
        mShiftDialog = new ShiftTimeDialog(this,
                new OnWheelClickListener() {
                    @Override
                    public void onOkClick(WheelChoiceDate choice, int shift) {
                        String futureTimeStr = CalendarUtil.linkWheelData(choice);
                        String shift_time = CalendarUtil.parseServerLongTime(futureTimeStr, "yyyy-MM-dd HH:mm:ss");
                        // If the target row is startTime or endTime, this stored string is what
                        // save later hands to Long.parseLong.
                        mBaseInfoAdapter.getData().get(mChoicePosition).setModuleValue(shift_time);
                        mBaseInfoAdapter.notifyItemChanged(mChoicePosition);
                    }

                    @Override
                    public void onCancelClick() {
                        mShiftDialog.dismiss();
                    }
                }
        );
    }

    /**
     * All five clickable views share this activity as listener; onClick tells them apart by view
     * id.
     */
    private void initClick() {
        viewDataBinding.followIvFunHighBlood.setOnClickListener(this);
        viewDataBinding.followIvFunDiabetes.setOnClickListener(this);
        viewDataBinding.followProviderRlExpandBehavior.setOnClickListener(this);
        viewDataBinding.followProviderRlExpandBaseInfo.setOnClickListener(this);
        viewDataBinding.followBtnSave.setOnClickListener(this);
    }

    /**
     * 配置View和数据
     */
    private void initWidget() {
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //初始化Item数据和适配器
        mBaseInfoAdapter = new FollowBaseInfoAdapter();
        // Both lists use a vertical LinearLayoutManager with a line divider between rows.
        viewDataBinding.followRlvExpandBaseInfo.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvExpandBaseInfo.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        viewDataBinding.followRlvExpandBaseInfo.setAdapter(mBaseInfoAdapter);

        mBehaviorAdapter = new FollowBehaviorAdapter();
        viewDataBinding.followRlvExpandBehavior.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvExpandBehavior.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        viewDataBinding.followRlvExpandBehavior.setAdapter(mBehaviorAdapter);

        // Building the rows with a null record gives every row its key up front, which the
        // index-based patient observer and the save loop both need before any fetch completes.
        initBaseInfoData(null);
        initBehaviorData(null);
    }

    /**
     * 初始化多选FloatDialog
     */
    private void initMultipleDialog(int moduleStatus, final int index, Map<String, String> methodBeanMap) {
        // moduleStatus 0 targets the base-info adapter and 1 the behavior adapter; any other value
        // makes the callback do nothing.
        ListMultipleEnChoiceDialogMethodUtil methodUtil = new ListMultipleEnChoiceDialogMethodUtil(this, true, true);
        methodUtil.syncMehtodList(methodBeanMap);
        methodUtil.show();
        methodUtil.setListener(new ListMultipleEnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> list, boolean isEmpty) {
                // For base-info rows the chosen list is not written to the row; the row is only
                // redrawn.
                if (moduleStatus == 0) {
                    //基本信息
                    mBaseInfoAdapter.notifyItemChanged(index);

                } else if (moduleStatus == 1) {
                    // When isEmpty is true the chosen list becomes the row's value; otherwise only
                    // row 12 (followClassStatus) is changed, its value cleared and its text set to
                    // "无", and other rows keep their value.
                    if (isEmpty) {
                        mBehaviorAdapter.getData().get(index).setModuleValue(list);
                    } else {
                        if (index == 12) {
                            FollowThisKindsItemBean thisKindsItemBean = (FollowThisKindsItemBean) mBehaviorAdapter.getData().get(index);
                            mBehaviorAdapter.getData().get(index).setModuleValue(null);
                            thisKindsItemBean.setSelectText("无");
                        }
                    }
                    //行为
                    mBehaviorAdapter.notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * 初始化单选FloatDialog
     */
    private void initSingleDialog(int moduleStatus, final int index, Map<String, String> moduleMap) {
        // Single choice writes the selected string as the row's module value and redraws just that
        // row; the listener is attached before show is called.
        ListSingleEnDialogMethodUtil methodUtil = new ListSingleEnDialogMethodUtil(this, true, true);
        methodUtil.syncMehtodList(moduleMap);
        methodUtil.setListener(new ListSingleEnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String type) {
                if (moduleStatus == 0) {
                    //基本信息
                    mBaseInfoAdapter.getData().get(index).setModuleValue(type);
                    mBaseInfoAdapter.notifyItemChanged(index);
                } else if (moduleStatus == 1) {
                    //行为
                    mBehaviorAdapter.getData().get(index).setModuleValue(type);
                    mBehaviorAdapter.notifyItemChanged(index);
                }
            }
        });
        methodUtil.show();
    }

    /**
     * 初始化基本信息
     */
    private void initBaseInfoData(FollowVO followVO) {
        // Each call builds fresh row objects and replaces the adapter data, so anything typed into
        // the previous rows is discarded when a fetched record arrives.
        List<BaseCustomViewModel> baseInfoList = new ArrayList<BaseCustomViewModel>();
        //获取医生信息
        String doctorInfo = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");

        FollowDoctorNameItemBean doctorNameItemBean = new FollowDoctorNameItemBean();
        FollowChoiceUserItemBean userChoiceItemBean = new FollowChoiceUserItemBean();
        FollowIdCardItemBean idCardItemBean = new FollowIdCardItemBean();
        FollowMethodItemBean methodItemBean = new FollowMethodItemBean();
        FollowStartTimeItemBean startTimeItemBean = new FollowStartTimeItemBean();
        FollowOverTimeItemBean overTimeItemBean = new FollowOverTimeItemBean();
        FollowWeightItemBean weightItemBean = new FollowWeightItemBean();
        FollowHeightItemBean heightItemBean = new FollowHeightItemBean();
        FollowBmiItemBean bmiItemBean = new FollowBmiItemBean();
        FollowAdviseWeightItemBean adviseWeightItemBean = new FollowAdviseWeightItemBean();

        if (!TextUtils.isEmpty(doctorInfo)) {
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);

            if (!TextUtils.isEmpty(doctorInfoBean.getDoctorUserName())) {
                //设置医生信息
                doctorNameItemBean.setSelectText(doctorInfoBean.getDoctorUserName());
                doctorNameItemBean.setModuleValue(doctorInfoBean.getDoctorUserId());
            }
        }

        // These keys become the parameter names in the save request, and onClick's validation
        // matches rows by the same strings, so renaming a key means changing that check too.
        doctorNameItemBean.setModuleKey("doctorUserId");
        userChoiceItemBean.setModuleKey("patientUserId");
        idCardItemBean.setModuleKey("idCard");
        methodItemBean.setModuleKey("type");
        startTimeItemBean.setModuleKey("startTime");
        overTimeItemBean.setModuleKey("endTime");
        weightItemBean.setModuleKey("nowWeight");
        heightItemBean.setModuleKey("nowHeight");
        bmiItemBean.setModuleKey("bmi");
        adviseWeightItemBean.setModuleKey("weightSuggest");

        // With a null record the rows keep only their keys and any doctor prefill; otherwise each
        // non-null field of the record overrides its row.
        if (null != followVO) {
            //根据followVO赋值
            if (null != followVO.getDoctorUserId() && (null != followVO.getDoctorUserName())) {
                doctorNameItemBean.setSelectText(followVO.getDoctorUserName());
                doctorNameItemBean.setModuleValue(followVO.getDoctorUserId());
            }
            // The patient row is filled only when both id and name are present; the avatar is set
            // only if it is also non-null.
            if (null != followVO.getPatientUserId() && (null != followVO.getPatientUserName())) {
                userChoiceItemBean.setSelectText(followVO.getPatientUserName());
                userChoiceItemBean.setModuleValue(followVO.getPatientUserId());

                if (null != followVO.getPatientAvatarUrl()) {
                    userChoiceItemBean.setAvatarUrl(followVO.getPatientAvatarUrl());
                }
            }
            if (null != followVO.getPatientIdCard()) {
                idCardItemBean.setModuleValue(String.valueOf(followVO.getPatientIdCard()));
            }
            if (null != followVO.getType()) {
                methodItemBean.setModuleValue(String.valueOf(followVO.getType()));
            }
            // The start time goes in as its String.valueOf form, so a value of 5000 becomes
            // "5000", which save's parseLong turns back into 5000.
            if (null != followVO.getStartTime()) {
                startTimeItemBean.setSelectText(String.valueOf(followVO.getStartTime()));
                startTimeItemBean.setModuleValue(String.valueOf(followVO.getStartTime()));
            }
            if (null != followVO.getEndTime()) {
                overTimeItemBean.setSelectText(followVO.getEndTime());
                overTimeItemBean.setModuleValue(followVO.getEndTime());
            }
            if (null != followVO.getNowWeight()) {
                weightItemBean.setModuleValue(followVO.getNowWeight());
            }
            if (null != followVO.getNowHeight()) {
                heightItemBean.setModuleValue(followVO.getNowHeight());
            }
            if (null != followVO.getWeightSuggest()) {
                adviseWeightItemBean.setModuleValue(String.valueOf(followVO.getWeightSuggest()));
            }
        }

        // Insertion order fixes the positions: 0 doctor, 1 patient, 2 id card, 3 type, 4 start, 5
        // end, 6 weight, 7 height, 8 BMI, 9 weight advice; the patient observer casts position 1
        // to FollowChoiceUserItemBean and writes position 2 as the id card.
        baseInfoList.add(doctorNameItemBean);
        baseInfoList.add(userChoiceItemBean);
        baseInfoList.add(idCardItemBean);
        baseInfoList.add(methodItemBean);
        baseInfoList.add(startTimeItemBean);
        baseInfoList.add(overTimeItemBean);
        baseInfoList.add(weightItemBean);
        baseInfoList.add(heightItemBean);
        baseInfoList.add(bmiItemBean);
        baseInfoList.add(adviseWeightItemBean);

        mBaseInfoAdapter.setNewData(baseInfoList);
    }

    /**
     * 初始化随访行为
     */
    private void initBehaviorData(FollowVO followVO) {
        //初始化随访行为
        List<BaseCustomViewModel> behaviorList = new ArrayList<BaseCustomViewModel>();
        // Rows come in pairs of a measured value and its advice value, followed by single rows for
        // mentality, compliance, class status, user status and the remark.
        FollowDaySmokingItemBean smokingItemBean = new FollowDaySmokingItemBean();
        FollowDaySmokingAdviceItemBean smokingAdviceItemBean = new FollowDaySmokingAdviceItemBean();

        FollowDayDrinkItemBean drinkItemBean = new FollowDayDrinkItemBean();
        FollowDayDrinkAdviceItemBean drinkAdviceItemBean = new FollowDayDrinkAdviceItemBean();

        FollowWeekMovementItemBean weekMovementItemBean = new FollowWeekMovementItemBean();
        FollowMintureMovementItemBean mintureMovementItemBean = new FollowMintureMovementItemBean();

        FollowDayFoodItemBean dayFoodItemBean = new FollowDayFoodItemBean();
        FollowDayFoodAdviceItemBean dayFoodAdviceItemBean = new FollowDayFoodAdviceItemBean();

        FollowDaySaltItemBean daySaltItemBean = new FollowDaySaltItemBean();
        FollowDaySaltAdviceItemBean daySaltAdviceItemBean = new FollowDaySaltAdviceItemBean();

        FollowAdjustMentalityItemBean adjustMentalityItemBean = new FollowAdjustMentalityItemBean();
        FollowComplianceItemBean complianceItemBean = new FollowComplianceItemBean();

        FollowThisKindsItemBean thisKindsItemBean = new FollowThisKindsItemBean();
        FollowUserStatusItemBean userStatusItemBean = new FollowUserStatusItemBean();
        FollowRemarkItemBean remarkItemBean = new FollowRemarkItemBean();

        // As with base info, these keys name the save parameters; save requires values for
        // "userStatus" and "content".
        smokingItemBean.setModuleKey("daySmoking");
        smokingAdviceItemBean.setModuleKey("daySmokingSuggest");

        drinkItemBean.setModuleKey("dayDrink");
        drinkAdviceItemBean.setModuleKey("dayDrinkSuggest");

        weekMovementItemBean.setModuleKey("weekMovement");
        mintureMovementItemBean.setModuleKey("minuteMovement");

        dayFoodItemBean.setModuleKey("dayFood");
        dayFoodAdviceItemBean.setModuleKey("dayFoodSuggest");

        daySaltItemBean.setModuleKey("saltIntake");
        daySaltAdviceItemBean.setModuleKey("saltIntakeSuggest");

        adjustMentalityItemBean.setModuleKey("adjustMentality");

        complianceItemBean.setModuleKey("compliance");
        thisKindsItemBean.setModuleKey("followClassStatus");
        userStatusItemBean.setModuleKey("userStatus");
        remarkItemBean.setModuleKey("content");

        // Scalar fields are copied only when non-null, each converted with String.valueOf.
        if (null != followVO) {
            if (null != followVO.getDaySmoking()) {
                smokingItemBean.setModuleValue(String.valueOf(followVO.getDaySmoking()));
            }
            if (null != followVO.getDaySmokingSuggest()) {
                smokingAdviceItemBean.setModuleValue(String.valueOf(followVO.getDaySmokingSuggest()));
            }
            if (null != followVO.getDayDrink()) {
                drinkItemBean.setModuleValue(String.valueOf(followVO.getDayDrink()));
            }
            if (null != followVO.getDayDrinkSuggest()) {
                drinkAdviceItemBean.setModuleValue(String.valueOf(followVO.getDayDrinkSuggest()));
            }
            if (null != followVO.getWeekMovement()) {
                weekMovementItemBean.setModuleValue(String.valueOf(followVO.getWeekMovement()));
            }
            if (null != followVO.getMinuteMovement()) {
                mintureMovementItemBean.setModuleValue(String.valueOf(followVO.getMinuteMovement()));
            }
            if (null != followVO.getDayFood()) {
                dayFoodItemBean.setModuleValue(String.valueOf(followVO.getDayFood()));
            }
            if (null != followVO.getDayFoodSuggest()) {
                dayFoodAdviceItemBean.setModuleValue(String.valueOf(followVO.getDayFoodSuggest()));
            }
            if (null != followVO.getSaltIntake()) {
                daySaltItemBean.setModuleValue(String.valueOf(followVO.getSaltIntake()));
            }
            if (null != followVO.getSaltIntakeSuggest()) {
                daySaltAdviceItemBean.setModuleValue(String.valueOf(followVO.getSaltIntakeSuggest()));
            }
            if (null != followVO.getAdjustMentality()) {
                adjustMentalityItemBean.setModuleValue(String.valueOf(followVO.getAdjustMentality()));
            }
            if (null != followVO.getCompliance()) {
                complianceItemBean.setModuleValue(String.valueOf(followVO.getCompliance()));
            }
            if (null != followVO.getFollowClassStatus()) {
                thisKindsItemBean.setModuleValue(String.valueOf(followVO.getFollowClassStatus()));
            }
            if (null != followVO.getUserStatus()) {
                userStatusItemBean.setModuleValue(String.valueOf(followVO.getUserStatus()));
            }
            if (null != followVO.getContent()) {
                remarkItemBean.setModuleValue(String.valueOf(followVO.getContent()));
            }
            // The loaded sub-records are parked in MMKV under the same keys that save reads, which
            // is how they reach the save request even if their screens are never opened.
            if (null != followVO.getFollowBloodMongo()) {
                //高血压
                String followHighBlood = JsonUtils.serialize(followVO.getFollowBloodMongo());
                MmkvHelper.getInstance().getMmkv().encode("add_follow_highBlood", followHighBlood);
            }
            if (null != followVO.getFollowDiabetesMongo()) {
                //糖尿病
                String followDiabetes = JsonUtils.serialize(followVO.getFollowDiabetesMongo());
                MmkvHelper.getInstance().getMmkv().encode("add_follow_diabetes", followDiabetes);
            }
        }

        // Position 12 in this order is the followClassStatus row that initMultipleDialog
        // special-cases; inserting a row before it moves that index.
        behaviorList.add(smokingItemBean);
        behaviorList.add(smokingAdviceItemBean);
        behaviorList.add(drinkItemBean);
        behaviorList.add(drinkAdviceItemBean);
        behaviorList.add(weekMovementItemBean);
        behaviorList.add(mintureMovementItemBean);
        behaviorList.add(dayFoodItemBean);
        behaviorList.add(dayFoodAdviceItemBean);
        behaviorList.add(daySaltItemBean);
        behaviorList.add(daySaltAdviceItemBean);
        behaviorList.add(adjustMentalityItemBean);
        behaviorList.add(complianceItemBean);
        behaviorList.add(thisKindsItemBean);
        behaviorList.add(userStatusItemBean);
        behaviorList.add(remarkItemBean);

        mBehaviorAdapter.setNewData(behaviorList);
    }

    private void initTopBar() {
        // The back button simply closes the screen; the right icon does nothing.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

        // The observer is tied to this activity's lifecycle; each "patient" event updates the
        // patient row only when a name is present, but always rewrites the id card row.
        LiveDatabus.getInstance().with("patient", ArouteManualRecordBean.class).observe(this, recordBean -> {
            if (!TextUtils.isEmpty(recordBean.patientName)) {
                //手动录入发过来的患者信息
                FollowChoiceUserItemBean userChoiceItemBean = (FollowChoiceUserItemBean) mBaseInfoAdapter.getData().get(1);
                // A null patient id is stored as an empty string, which save's null-only check
                // accepts as a chosen user.
                if (recordBean.patientId == null) {
                    userChoiceItemBean.setModuleValue("");
                } else {
                    userChoiceItemBean.setModuleValue(recordBean.patientId);
                }

                if (recordBean.patientName == null) {
                    userChoiceItemBean.setSelectText("");
                } else {
                    userChoiceItemBean.setSelectText(recordBean.patientName);
                }

                // An empty avatar URL is replaced by the literal "default" for the row to display.
                if (!TextUtils.isEmpty(recordBean.patientAvatorUrl)) {
                    userChoiceItemBean.setAvatarUrl(recordBean.patientAvatorUrl);
                } else {
                    userChoiceItemBean.setAvatarUrl("default");
                }

                mBaseInfoAdapter.notifyItemChanged(1);
            }
            // A null id card becomes an empty string, so this row is never left null by an event.
            if (recordBean.getIdCard() == null) {
                mBaseInfoAdapter.getData().get(2).setModuleValue("");
            } else {
                mBaseInfoAdapter.getData().get(2).setModuleValue(recordBean.getIdCard());
            }
            mBaseInfoAdapter.notifyItemChanged(2);
        });
    }

    @Override
    protected FollowAddViewModel getViewModel() {
        // ViewModelProviders ties the view model to this activity, so it lives across
        // configuration changes.
        return ViewModelProviders.of(this).get(FollowAddViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity_add_follow_record;
    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 基本信息展开
     */
    private void modifyExpandBaseInfo() {
        // The flag drives three things together: the label "收起" or "展开", the list's visibility
        // (GONE when collapsed), and the arrow icon's selected state.
        isExpandBaseInfo = !isExpandBaseInfo;

        if (isExpandBaseInfo) {
            viewDataBinding.followProviderTvExpandBaseInfo.setText("收起");
            viewDataBinding.followRlvExpandBaseInfo.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.followProviderTvExpandBaseInfo.setText("展开");
            viewDataBinding.followRlvExpandBaseInfo.setVisibility(View.GONE);
        }

        viewDataBinding.followProviderIvExpandBaseInfo.setSelected(isExpandBaseInfo);
    }

    /**
     * 随访行为展开
     */
    private void modifyExpandBehaviorInfo() {
        // Same toggle as the base-info section, applied to the behavior list.
        isExpandBehavior = !isExpandBehavior;

        if (isExpandBehavior) {
            viewDataBinding.followProviderTvExpandBehavior.setText("收起");
            viewDataBinding.followRlvExpandBehavior.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.followProviderTvExpandBehavior.setText("展开");
            viewDataBinding.followRlvExpandBehavior.setVisibility(View.GONE);
        }

        viewDataBinding.followProviderIvExpandBehavior.setSelected(isExpandBehavior);
    }

    @Override
    public void onClick(View v) {
        // Expand toggles, sub-record navigation and save are dispatched by comparing the clicked
        // view's id.
        if (v.getId() == R.id.follow_provider_rl_expandBaseInfo) {
            //展开收起基本信息
            modifyExpandBaseInfo();

        } else if (v.getId() == R.id.follow_provider_rl_expandBehavior) {
            //展开收起随访行为
            modifyExpandBehaviorInfo();
        } else if (v.getId() == R.id.follow_iv_funDiabetes) {
            //选择糖尿病随访
            if (null != mFollowRecordBean && null != mFollowRecordBean.getFollowDiabetesMongo()) {
                //查看
                ARouter.getInstance().build("/follow/addDiabetesFollow")
                        .withString("queryFollowDiabetesJson", JsonUtils.serialize(mFollowRecordBean.getFollowDiabetesMongo()))
                        .navigation();
            } else {
                //0.创建
                ARouter.getInstance().build("/follow/addDiabetesFollow").navigation();
            }

        } else if (v.getId() == R.id.follow_iv_funHighBlood) {
            // With a loaded record holding a blood-pressure sub-record, its JSON is passed to the
            // route as "queryFollowHighBloodJson"; otherwise the route opens empty. The diabetes
            // branch above works the same way with "queryFollowDiabetesJson".
            if (null != mFollowRecordBean && null != mFollowRecordBean.getFollowBloodMongo()) {
                //查看
                ARouter.getInstance().build("/follow/addHighBlood")
                        .withString("queryFollowHighBloodJson", JsonUtils.serialize(mFollowRecordBean.getFollowBloodMongo()))
                        .navigation();
            } else {
                //0.创建
                ARouter.getInstance().build("/follow/addHighBlood").navigation();
            }

        } else if (v.getId() == R.id.follow_btn_save) {
            //保存

            final List<BaseCustomViewModel> baseInfoDatas = mBaseInfoAdapter.getData();
            final List<BaseCustomViewModel> behaviorDatas = mBehaviorAdapter.getData();
            // Only rows with a non-null value are put here, so unset optional rows such as BMI are
            // left out of the request entirely.
            Map<String, Object> params = new HashMap<>();

            // Both times stay 0 unless their rows are found and parsed in the loop below.
            long startTime = 0;
            long endTime = 0;

            // An empty default lets the later TextUtils.isEmpty check treat a missing key and a
            // blanked key alike.
            String diabetesInfo = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_diabetes", "");
            String highBloodPressureInfo = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_highBlood", "");

            // Required rows are checked in list order, and the first one whose value is null shows
            // its toast and aborts the save; an empty string is not null and passes.
            for (BaseCustomViewModel baseCustomViewModel : baseInfoDatas) {

                if (baseCustomViewModel.getModuleKey().equals("patientUserId")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请选择用户");
                        return;
                    }
                }

                if (baseCustomViewModel.getModuleKey().equals("type")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请选择随访方式");
                        return;
                    }
                }

                if (baseCustomViewModel.getModuleKey().equals("startTime")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请选择开始时间");
                        return;
                    }
                    // The value must be a plain decimal long string; anything else makes parseLong
                    // throw NumberFormatException.
                    startTime = Long.parseLong((String) baseCustomViewModel.getModuleValue());
                }

                if (baseCustomViewModel.getModuleKey().equals("endTime")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请选择结束时间");
                        return;
                    }
                    endTime = Long.parseLong((String) baseCustomViewModel.getModuleValue());
                }

                if (baseCustomViewModel.getModuleKey().equals("nowWeight")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请输入体重");
                        return;
                    }
                }

                if (baseCustomViewModel.getModuleKey().equals("nowHeight")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请输入身高");
                        return;
                    }
                }

                // The null checks keep unset rows out of the map; every row is logged whether or
                // not it was added.
                if (null != baseCustomViewModel.getModuleKey() && null != baseCustomViewModel.getModuleValue()) {
                    params.put(baseCustomViewModel.getModuleKey(), baseCustomViewModel.getModuleValue());
                }
                Logger.i("key:" + baseCustomViewModel.getModuleKey() + "--value:" + baseCustomViewModel.getModuleValue() + "\n");
            }

            // Start must be strictly before end, so equal times are rejected; for example start
            // 5000 with end 5000 fails here, while end 6000 passes this check.
            if (startTime >= endTime) {
                ToastUtil.showToast("随访开始时间不能大于结束时间");
                return;
            }

            // End is compared with the device clock in epoch milliseconds, so a future end time
            // blocks the save.
            if (endTime > System.currentTimeMillis()) {
                ToastUtil.showToast("随访结束时间不能大于当前时间");
                return;
            }

            // Behavior rows are scanned only after the time checks pass; user status and the
            // remark are required, and null is the only value treated as missing.
            for (BaseCustomViewModel baseCustomViewModel : behaviorDatas) {
                if (baseCustomViewModel.getModuleKey().equals("userStatus")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请选择用户状态");
                        return;
                    }
                }

                if (baseCustomViewModel.getModuleKey().equals("content")) {
                    if (baseCustomViewModel.getModuleValue() == null) {
                        ToastUtil.showToast("请输入随访备注");
                        return;
                    }
                }

                if (null != baseCustomViewModel.getModuleKey() && null != baseCustomViewModel.getModuleValue()) {
                    params.put(baseCustomViewModel.getModuleKey(), baseCustomViewModel.getModuleValue());
                }
                Logger.i("key:" + baseCustomViewModel.getModuleKey() + "--value:" + baseCustomViewModel.getModuleValue() + "\n");
            }

            // At least one sub-record must be held in MMKV; this runs after all field checks, so
            // field errors are reported first.
            if (TextUtils.isEmpty(diabetesInfo) && TextUtils.isEmpty(highBloodPressureInfo)) {
                ToastUtil.showToast("还未添加随访,不可保存");
                return;
            }

            // Stored JSON is turned back into DTO objects and sent nested under
            // "followDiabetesDTO" and "followBloodDTO".
            if (!TextUtils.isEmpty(diabetesInfo)) {
                FollowDiabetesDTO followDiabetesDTO = JsonUtils.deserialize(diabetesInfo, FollowDiabetesDTO.class);
                params.put("followDiabetesDTO", followDiabetesDTO);
            }

            if (!TextUtils.isEmpty(highBloodPressureInfo)) {
                FollowHighDTO highDTO = JsonUtils.deserialize(highBloodPressureInfo, FollowHighDTO.class);
                params.put("followBloodDTO", highDTO);
            }

            //0.创建 1.修改 传给服务器
            if (followMode == 0) {
                viewModel.createFollowUp(params);
            } else if (followMode == 1) {
                viewModel.modifyFollowUp(params, followId);
            }

        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {

        // The view model reports results through this one callback; the result's type picks the
        // branch: a create/modify result ends the screen, a FollowVO fills it.
        if (customViewModel instanceof FollowCreateFollowRecordBean) {
            FollowCreateFollowRecordBean followCreateFollowRecordBean = (FollowCreateFollowRecordBean) customViewModel;
            if (followCreateFollowRecordBean.getMode() == 0) {
                ToastUtil.showToast("添加随访记录成功");
            } else if (followCreateFollowRecordBean.getMode() == 1) {
                ToastUtil.showToast("修改随访记录成功");
            }
            // The screen closes after a create/modify result whatever its mode value, including
            // modes other than 0 and 1.
            finish();
        } else if (customViewModel instanceof FollowVO) {
            FollowVO followVO = (FollowVO) customViewModel;
            mFollowRecordBean = followVO;
            // These toggles expand both sections when they are still collapsed, but collapse any
            // section the user had already opened before the record arrived.
            modifyExpandBaseInfo();
            modifyExpandBehaviorInfo();

            // Rebuilding the rows here also writes the record's sub-records into MMKV through
            // initBehaviorData.
            initBaseInfoData(followVO);
            initBehaviorData(followVO);
        }
    }

    @Override
    protected void onDestroy() {
        // MMKV keeps data across screens and launches, so without blanking these keys the next
        // save would pick up this screen's sub-records.
        super.onDestroy();
        //清空数据
        MmkvHelper.getInstance().getMmkv().encode("add_follow_diabetes", "");
        MmkvHelper.getInstance().getMmkv().encode("add_follow_highBlood", "");
    }
}
