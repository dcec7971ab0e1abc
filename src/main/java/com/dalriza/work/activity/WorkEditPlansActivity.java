/*
 * Screen for adding or editing a follow-up record for one patient task, which arrives as JSON in
 * the intent under "data". initView decodes the task, picks add or modify mode from its status,
 * and builds a five-row list. The rows open a patient archive route, a method picker, a date-time
 * wheel for start or end, and a health-status picker. Each picker writes both the row's display
 * text and the matching field of the shared mModifyData, using mChoiceAdapterIndex to know which
 * row was tapped. The submit button checks times, text and status, passes a parameter map to the
 * view model, and onLoadingFinish closes the screen when the result comes back.
 */
package com.dalriza.work.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PleaseChioceItemBean;
import com.dalriza.base.bean.WorkAddChoicePatientBean;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.dialog.ShiftTimeDialog;
import com.dalriza.base.provider.BasePleaseChoicePatientProvider;
import com.dalriza.base.provider.BasePleaseChoiceProvider;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.work.R;
import com.dalriza.work.bean.WorkCreateFollowBean;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.dalriza.work.bean.WorkModifyFollowBean;
import com.dalriza.work.databinding.WorkActivityAddPlansBinding;
import com.dalriza.work.mvvmview.IWorkEditPlansView;
import com.dalriza.work.mvvmviewmodel.WorkEditPlansViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IWorkEditPlansView so the view model can report a create or modify result through
 * onLoadingFinish.
 */
public class WorkEditPlansActivity extends MvvmBaseActivity<WorkActivityAddPlansBinding, WorkEditPlansViewModel> implements IWorkEditPlansView {

    /**
     * These two values match what initView stores in mWorkModeType, though initView assigns the
     * literals 1 and 2 directly.
     */
    public static int MODEL_PENDING_Type = 1; //添加随访记录
    public static int MODEL_FINISH_Type = 2; //修改随访记录
    /**
     * Stays 0 until initView reads the task status: 1 for PENDING, 2 for FINISH. With any other
     * status it stays 0, and submit then builds the map but calls neither view model method.
     */
    private int mWorkModeType = 0;

    /**
     * Task being edited; every picker writes into it and submit reads all request fields from it.
     */
    private WorkMainPlansBean.ElementBean mModifyData;
    private List<BaseCustomViewModel> datas;
    private AddSchemeAdapter mAdapter;
    private ShiftTimeDialog mShiftDialog;
    /**
     * Row last tapped, -1 until the first tap; the time wheel and both choice dialogs index datas
     * with it, so they rely on a row click happening first.
     */
    private int mChoiceAdapterIndex = -1;
    private List<String> mFollowUpMethods = new ArrayList<>();
    private List<String> mHealthyList;
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    private ChoiceFollowUpMethodUtil mHealthyStatusDailog;
    /**
     * Start and end times as received, in epoch milliseconds; in add mode the chosen times may not
     * go later than these.
     */
    private long mInitFollowStartTime = 0;
    private long mInitFollowEndTime = 0;
    /**
     * Holds the server's status value at first and the chosen Chinese label after a pick; submit
     * only tests it for emptiness.
     */
    private String mInitHealthyStatus = "";
    /**
     * Display label for the status row, built from mInitHealthyStatus when that is non-empty.
     */
    private String mInitHealthyCN = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.initModel();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected WorkEditPlansViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WorkEditPlansViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_add_plans;
    }

    @Override
    protected void initView() {
        // Precondition: the intent carries the task JSON, because the toolbar setup and list
        // building below read mModifyData without checking it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            mModifyData = JsonUtils.deserialize(getIntent().getStringExtra("data"), WorkMainPlansBean.ElementBean.class);
            // Long.valueOf throws NumberFormatException if either time string is empty or not
            // numeric.
            mInitFollowStartTime = Long.valueOf(mModifyData.getStartTime());
            mInitFollowEndTime = Long.valueOf(mModifyData.getEndTime());
            mInitHealthyStatus = mModifyData.getHealthStatus() != null ? mModifyData.getHealthStatus() : "";
            if (!TextUtils.isEmpty(mInitHealthyStatus)) {
                mInitHealthyCN = ConvertType.convertHealthyMethods(mInitHealthyStatus, ConvertType.MODE_CN);
            }

            if (!TextUtils.isEmpty(mModifyData.getContent())) {
                viewDataBinding.workEtCreate.setText(mModifyData.getContent());
                // Counter starts from the untrimmed length of the existing content.
                viewDataBinding.workTvRecordCount.setText(mModifyData.getContent().length() + "/200");
            }
        }

        TopToolBarLayout topToolbar = viewDataBinding.getRoot().findViewById(R.id.work_topToolbar);
        topToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
        // Title and mode come from the task status; FINISH also relabels the submit button for
        // editing.
        if (mModifyData.getStatus().equals("PENDING")) {
            mWorkModeType = 1;
            topToolbar.setTitle("添加随访记录");
        } else if (mModifyData.getStatus().equals("FINISH")) {
            mWorkModeType = 2;
            topToolbar.setTitle("修改随访记录");
            viewDataBinding.workTvCreateNote.setTitle("确认修改");
        }
        viewDataBinding.workEtCreate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After each edit the counter counts the trimmed text, so "ab " shows 2/200.
                viewDataBinding.workTvRecordCount.setText(editable.toString().trim().length() + "/200");
            }
        });
        //时间选择器
        mShiftDialog = new ShiftTimeDialog(this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate mchoiceDate, int mAdapterIndex) {
                //选择开始/结束时间
                if (mChoiceAdapterIndex == 2) {
                    // The wheel selection is joined into a date string, then parsed with the given
                    // pattern into the server's millisecond time string.
                    mModifyData.setStartTime(CalendarUtil.parseServerLongTime(CalendarUtil.linkWheelData(mchoiceDate), "yyyy-MM-dd HH:mm:ss"));
                    ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(DynamicTimeFormat.MonthAndDayFormat(mModifyData.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                } else if (mChoiceAdapterIndex == 3) {
                    mModifyData.setEndTime(CalendarUtil.parseServerLongTime(CalendarUtil.linkWheelData(mchoiceDate), "yyyy-MM-dd HH:mm:ss"));
                    ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(DynamicTimeFormat.MonthAndDayFormat(mModifyData.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                // Redraws only the tapped row so the new time text shows.
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
            }

            @Override
            public void onCancelClick() {
                mShiftDialog.dismiss();
            }
        });
        initRecyclerLayout();
        initDialog();
        viewDataBinding.workTvCreateNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date currentTime = new Date();
                if (mWorkModeType == 1) {
                    // Add mode may only keep or move times earlier: with an initial start of 1000,
                    // choosing 1500 is rejected and 900 passes.
                    if (Long.valueOf(mModifyData.getStartTime())  > mInitFollowStartTime) {
                        ToastUtil.showToast("开始时间不可添加大于初始随访时间");
                        return;
                    }
                    if (Long.valueOf(mModifyData.getEndTime())  > mInitFollowEndTime) {
                        ToastUtil.showToast("结束时间不可添加大于初始结束随访时间");
                        return;
                    }
                } else if (mWorkModeType == 2) {
                    // Modify mode requires the method and both times to be set, checked in that
                    // order with one message at a time.
                    if (TextUtils.isEmpty(mModifyData.getType())) {
                        ToastUtil.showToast("请选择随访方式");
                        return;
                    } else if (TextUtils.isEmpty(mModifyData.getStartTime())) {
                        ToastUtil.showToast("请选择开始时间");
                        return;
                    } else if (TextUtils.isEmpty(mModifyData.getEndTime())) {
                        ToastUtil.showToast("请选择结束时间");
                        return;
                    }
                }

                // Shared checks: start must be strictly before end and both strictly before now,
                // so start equal to end, e.g. 5000 and 5000, is rejected.
                if (Long.valueOf(mModifyData.getStartTime()) >= Long.valueOf(mModifyData.getEndTime())) {
                    ToastUtil.showToast("开始时间不能大于结束时间");
                    return;
                } else if (Long.valueOf(mModifyData.getStartTime()) >= currentTime.getTime()) {
                    ToastUtil.showToast("开始时间不能大于当前时间");
                    return;
                } else if (Long.valueOf(mModifyData.getEndTime()) >= currentTime.getTime()) {
                    ToastUtil.showToast("结束时间不能大于当前时间");
                    return;
                }

                // Tests the untrimmed text, so content of only spaces passes this check.
                if (TextUtils.isEmpty(viewDataBinding.workEtCreate.getText().toString())) {
                    ToastUtil.showToast("请输入内容");
                    return;
                } else if (TextUtils.isEmpty(mInitHealthyStatus)) {
                    ToastUtil.showToast("请选择健康状态");
                    return;
                }

                // Keys are the request fields the view model sends; the values are strings taken
                // straight from mModifyData.
                Map<String, String> mParams = new HashMap<>();
                mParams.put("content", viewDataBinding.workEtCreate.getText().toString());
                mParams.put("startTime", mModifyData.getStartTime());
                mParams.put("endTime", mModifyData.getEndTime());
                mParams.put("patientUserId", mModifyData.getPatientUserId());
                mParams.put("type", mModifyData.getType()); // 随访类型
                mParams.put("taskId", mModifyData.getId());
                // Sends the English status code stored by the status picker, or the task's
                // original status if none was picked.
                mParams.put("userStatus", mModifyData.getHealthStatus());
                // Add mode sends the task id both as "taskId" and "id"; modify mode adds
                // "followId" to target the existing record.
                if (mWorkModeType == 1) {
                    mParams.put("id", mModifyData.getId());
                    viewModel.createFollowUp(mParams);
                } else if (mWorkModeType == 2) {
                    mParams.put("followId", mModifyData.getFollowId());
                    viewModel.modifyFollowUp(mParams);
                }

            }
        });
    }

    private void initDialog() {
        mHealthyList = new ArrayList<>();
        // Chinese status labels; a picker index maps straight into this list.
        mHealthyList.addAll(Arrays.asList(getResources().getStringArray(R.array.base_healthy_methods_CN)));

        //随访方式选择器
        mFollowUpMethods.addAll(Arrays.asList(getResources().getStringArray(R.array.base_follow_up_methods)));
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        // Gives the dialog its options; the callback's mType is an index into this same list.
        mFollowUpDialog.syncMehtodList(mFollowUpMethods);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int mType) {
                ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(mFollowUpMethods.get(mType));
                // Display keeps the Chinese label, while the task stores the English code from
                // ConvertType.
                mModifyData.setType(ConvertType.convertFollowUpMethods(mFollowUpMethods.get(mType), ConvertType.MODE_EN));
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
                mFollowUpDialog.dismiss();
            }
        });
        mHealthyStatusDailog = new ChoiceFollowUpMethodUtil(this, true, true);
        // Gives the status dialog its options; mType indexes mHealthyList.
        mHealthyStatusDailog.syncMehtodList(mHealthyList);
        mHealthyStatusDailog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int mType) {
                ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(mHealthyList.get(mType));
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
                // Storing the label makes the submit status check pass, while the English code
                // below goes into the request.
                mInitHealthyStatus = mHealthyList.get(mType);
                mModifyData.setHealthStatus(ConvertType.convertHealthyMethods(mHealthyList.get(mType), ConvertType.MODE_EN));
                mHealthyStatusDailog.dismiss();
            }
        });
    }

    /**
     * 初始化RecyclerView布局
     */
    private void initRecyclerLayout() {
        // Row order is fixed: patient, method, start, end, status; the click switch and the dialog
        // callbacks all depend on these positions.
        datas = new ArrayList<>();
        mAdapter = new AddSchemeAdapter();
        WorkAddChoicePatientBean mPatientTeamBean = new WorkAddChoicePatientBean(mModifyData.getPatientUserId(),
                mModifyData.getPatientUserName(), mModifyData.getPatientAvatarUrl());
        // Existing method and times are converted to display text so an edited task opens with its
        // current values.
        PleaseChioceItemBean mPatientBean = new PleaseChioceItemBean("随访方式", "", ConvertType.convertFollowUpMethods(mModifyData.getType(), ConvertType.MODE_CN));
        PleaseChioceItemBean mStartTimeBean = new PleaseChioceItemBean("预计开始时间", "", DynamicTimeFormat.MonthAndDayFormat(mModifyData.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
        PleaseChioceItemBean mEndTimeBean = new PleaseChioceItemBean("预计结束时间", "", DynamicTimeFormat.MonthAndDayFormat(mModifyData.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        // Status row starts with the label derived in initView, empty if the task had no status.
        PleaseChioceItemBean mHealthyStatusBean = new PleaseChioceItemBean("用户状态", "", mInitHealthyCN);
        datas.add(mPatientTeamBean);
        datas.add(mPatientBean);
        datas.add(mStartTimeBean);
        datas.add(mEndTimeBean);
        datas.add(mHealthyStatusBean);
        viewDataBinding.workRlvAddScheme.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.workRlvAddScheme.setAdapter(mAdapter);
        mAdapter.setNewData(datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any dialog opens, because the dialog callbacks use it to find the
                // row to update.
                mChoiceAdapterIndex = position;
                switch (position) {
                    case 0:
                        // Patient row navigates to the archive route, passing a fixed
                        // ArouteManualRecordBean under key "test".
                        ARouter.getInstance()
                                .build("/archive/Archive")
                                .withParcelable("test", new ArouteManualRecordBean("头像", "名字", "id123"))
                                .navigation();
                        break;
                    // Both time rows share one wheel dialog; its callback uses mChoiceAdapterIndex
                    // to tell them apart.
                    case 2:
                    case 3:
                        mShiftDialog.show();
                        break;
                    case 1:
                        mFollowUpDialog.show();
                        break;
                    case 4:
                        mHealthyStatusDailog.show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // Chooses the message from the result's bean type; the screen closes for any result.
        if (baseCustomViewModel instanceof WorkCreateFollowBean) {
            ToastUtil.showToast("创建随访记录成功");
        } else if (baseCustomViewModel instanceof WorkModifyFollowBean) {
            ToastUtil.showToast("修改随访记录成功");
        }
        finish();
    }

    @Override
    public void onLoadMoreFailure(String errorText) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    /**
     * Multi-type adapter that shows choice rows and the patient header through two registered
     * providers.
     */
    private class AddSchemeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

        public AddSchemeAdapter() {
            addItemProvider(new BasePleaseChoiceProvider());
            addItemProvider(new BasePleaseChoicePatientProvider());
        }

        /**
         * Returns 0 for choice rows, 2 for the patient row and -1 for anything else; the providers
         * are matched to rows by these codes.
         */
        @Override
        protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
            if (data.get(position) instanceof PleaseChioceItemBean) {
                return 0;
            } else if (data.get(position) instanceof WorkAddChoicePatientBean) {
                return 2;
            } else {
                return -1;
            }
        }
    }

}
