/*
 * Builds a form for a new follow-up plan. The form has a four-row list (patient, follow-up method,
 * expected start, expected end) and a free-text note, and the code checks the entries and passes
 * them to the view model. A row tap stores its position in mChoiceAdapterIndex and opens that
 * row's picker. Each picker callback writes its result into the row bean at that position and
 * redraws only that row, so the index must still point at the tapped row when the callback fires.
 * The submit handler then reads the fields those callbacks filled.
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
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.provider.BasePleaseChoicePatientProvider;
import com.dalriza.base.provider.BasePleaseChoiceProvider;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.work.R;
import com.dalriza.work.databinding.WorkActivityAddPlansBinding;
import com.dalriza.work.mvvmview.IWorkAddPlansView;
import com.dalriza.work.mvvmviewmodel.WorkAddPlansViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkAddPlansActivity extends MvvmBaseActivity<WorkActivityAddPlansBinding, WorkAddPlansViewModel> implements IWorkAddPlansView {
    private ArouteManualRecordBean mArouteManualBean;
    private AddSchemeAdapter mAdapter;
    private List<String> mFollowUpMethods = new ArrayList<>();//随访方式名称列表
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    private String mFollowupMehtod = "";//随访方式
    /**
     * Wire codes for the follow-up types, indexed by the dialog position. They must stay in the
     * same order as the base_follow_up_methods labels loaded into mFollowUpMethods.
     */
    private String[] followUps = {"CLINIC", "VOICE", "DOOR", "VIDEO"};
    /**
     * Stays -1 until a row is tapped. The patient observer ignores events while it is -1.
     */
    private int mChoiceAdapterIndex = -1;//用户选中的adapter位置
    private WheelChoiceDate mRecordStartTime;//选择的开始时间
    private WheelChoiceDate mRecordEndTime;//选择的结束时间
    private ShiftTimeDialog mShiftDialog;//时间选取器
    /**
     * Row beans in display order: patient, method, start, end. The callbacks edit them by
     * position.
     */
    private List<BaseCustomViewModel> datas;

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
        // Sticky subscription, so the last posted "patient" value arrives as soon as this observer
        // registers. It is taken only after the patient row was tapped, so a patient picked for an
        // earlier form does not pass the submit check unseen.
        LiveDatabus.getInstance().withSticky("patient", ArouteManualRecordBean.class).observe(this, mArouteManualBean -> {
            if (mArouteManualBean != null && mChoiceAdapterIndex != -1) {
                // Kept so the submit handler can check patientId. The copy into the row bean below
                // is only for display.
                this.mArouteManualBean = mArouteManualBean;
                WorkAddChoicePatientBean adapterData = (WorkAddChoicePatientBean) (datas.get(mChoiceAdapterIndex));
                adapterData.setPatientAvatorUrl(mArouteManualBean.patientAvatorUrl);
                adapterData.setPatientId(mArouteManualBean.patientId);
                adapterData.setPatientName(mArouteManualBean.patientName);
                // Only the patient row is redrawn, not the whole list.
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
            }
        });
        viewModel.initModel();
    }

    @Override
    protected WorkAddPlansViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WorkAddPlansViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_add_plans;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    protected void initView() {
        ((TopToolBarLayout) (viewDataBinding.getRoot().findViewById(R.id.work_topToolbar))).setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

        mShiftDialog = new ShiftTimeDialog(this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate wheelChoiceDate, int choiceYear) {
                // One dialog serves both time rows, and the last tapped position decides the
                // target. Row 2 stores the pick as the start time and row 3 as the end time.
                if (mChoiceAdapterIndex == 2) {
                    mRecordStartTime = wheelChoiceDate;
                } else if (mChoiceAdapterIndex == 3) {
                    mRecordEndTime = wheelChoiceDate;
                }
                // Uses the same year-month-day hour:minute:00 pattern as putParseStartTime, but
                // here it is only the row's display text.
                String choiceContent = wheelChoiceDate.getYear() + "-" +
                        wheelChoiceDate.getMonth() + "-" + wheelChoiceDate.getDay() + " " + wheelChoiceDate.getHour() + ":" + wheelChoiceDate.getMin() + ":" + "00";
                PleaseChioceItemBean adapterData = (PleaseChioceItemBean) (datas.get(mChoiceAdapterIndex));
                adapterData.setHintChoiceContent(choiceContent);
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
            }

            @Override
            public void onCancelClick() {
                mShiftDialog.dismiss();
            }
        });


        viewDataBinding.workEtCreate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the running length against 200. For example, 37 typed characters show
                // "37/200". The 200 is only displayed and is not enforced here.
                if (s.toString().length() > 0) {
                    viewDataBinding.workTvRecordCount.setText(s.toString().length() + "/200");

                } else {
                    viewDataBinding.workTvRecordCount.setText("0/200");
                }
            }
        });

        initRecyclerLayout();
        initFollowUpDialog();
        // Checks run in a fixed order and stop at the first failure with a toast. The order is
        // patient, method, start, end, start before end, then non-empty text.
        viewDataBinding.workTvCreateNote.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mArouteManualBean == null || TextUtils.isEmpty(mArouteManualBean.patientId)) {
                            ToastUtil.showToast("请选择用户");
                            return;
                        }
                        if (TextUtils.isEmpty(mFollowupMehtod)) {
                            ToastUtil.showToast("请选择随访方式");
                            return;
                        }
                        if (mRecordStartTime == null) {
                            ToastUtil.showToast("请选择开始时间");
                            return;
                        }
                        if (mRecordEndTime == null) {
                            ToastUtil.showToast("请选择结束时间");
                            return;
                        }
                        // Both times go through putParseStartTime and are compared as numbers.
                        // Equal times are rejected along with a start after the end.
                        if (Long.valueOf(putParseStartTime(mRecordStartTime)) >= Long.valueOf(putParseStartTime(mRecordEndTime))) {
                            ToastUtil.showToast("开始时间应小于结束时间");
                            return;
                        }
                        if (TextUtils.isEmpty(viewDataBinding.workEtCreate.getText().toString())) {
                            ToastUtil.showToast("请输入内容");
                            return;
                        }
                        // All five values are sent as strings. The two times are the numeric
                        // strings from putParseStartTime, not the displayed text.
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("content", viewDataBinding.workEtCreate.getText().toString());
                        stringMap.put("startTime", putParseStartTime(mRecordStartTime));
                        stringMap.put("endTime", putParseStartTime(mRecordEndTime));
                        stringMap.put("patientUserId", mArouteManualBean.patientId);
                        stringMap.put("type", mFollowupMehtod);
                        // The screen stays open until onLoadingFinish runs.
                        viewModel.createWorkPlans(stringMap);
                    }
                }
        );
    }

    /**
     * Assembles "year-month-day hour:minute:00" from the wheel fields and parses it with
     * CalendarUtil.parseServerTime. It returns the parsed value's getTime() as a decimal string,
     * which is the form both the submit comparison and the request map use.
     */
    private String putParseStartTime(WheelChoiceDate wheelChoiceDate) {
        StringBuffer stringBuffer = new StringBuffer();
        if (wheelChoiceDate != null) {
            stringBuffer.append(wheelChoiceDate.getYear() +
                    "-");
            stringBuffer.append(wheelChoiceDate.getMonth() +
                    "-");
            stringBuffer.append(wheelChoiceDate.getDay() +
                    " ");
            stringBuffer.append(wheelChoiceDate.getHour() +
                    ":");
            stringBuffer.append(wheelChoiceDate.getMin() +
                    ":");
            stringBuffer.append("00");
        }
        String choiceContent = CalendarUtil.parseServerTime(stringBuffer.toString(), "").getTime() + "";
        Logger.i("时间:" + choiceContent);
        return choiceContent;
    }

    /**
     * Shows a success toast and closes the screen, so the form is not left open for a second
     * submit.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel wrapperModel) {
        ToastUtil.showToast("创建成功");
        this.finish();
    }

    private void initFollowUpDialog() {
        // Runs once from initView. The label order here must match followUps, since one position
        // indexes both.
        mFollowUpMethods.addAll(Arrays.asList(getResources().getStringArray(R.array.base_follow_up_methods)));
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        mFollowUpDialog.syncMehtodList(mFollowUpMethods);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int position) {
                // One position picks both the sent code and the shown label. For example, position
                // 1 sends "VOICE" and shows the second label of the array.
                mFollowupMehtod = followUps[position];
                // Writes into the row that was last tapped, which is row 1 when this dialog was
                // opened from the list.
                PleaseChioceItemBean adapterData = (PleaseChioceItemBean) datas.get(mChoiceAdapterIndex);
                adapterData.setHintChoiceContent(mFollowUpMethods.get(position));
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
                mFollowUpDialog.dismiss();
            }
        });
    }


    /**
     * Creates the four row beans with empty values and placeholder hints. Their order fixes the
     * positions that the click switch and the time callback test.
     */
    private void initRecyclerLayout() {
        mAdapter = new AddSchemeAdapter();
        viewDataBinding.workRlvAddScheme.setLayoutManager(new LinearLayoutManager(this));
        datas = new ArrayList<BaseCustomViewModel>();
        WorkAddChoicePatientBean patientModel = new WorkAddChoicePatientBean("", "", "");
        PleaseChioceItemBean followUpMethod = new PleaseChioceItemBean("随访方式", "", "请选择");
        PleaseChioceItemBean planStartTime = new PleaseChioceItemBean("预计开始时间", "", "请设置");
        PleaseChioceItemBean planEndTime = new PleaseChioceItemBean("预计结束时间", "", "请设置");
        datas.add(patientModel);
        datas.add(followUpMethod);
        datas.add(planStartTime);
        datas.add(planEndTime);
        viewDataBinding.workRlvAddScheme.setAdapter(mAdapter);
        // The callbacks later change beans inside datas and call notifyItemChanged with the stored
        // position.
        mAdapter.setNewData(datas);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Must be set before any picker opens, because every picker callback and the
                // patient observer read it.
                mChoiceAdapterIndex = position;
                switch (position) {
                    case 0:
                        // Opens the archive screen through ARouter. The chosen patient comes back
                        // through the sticky "patient" bus event observed in onCreate.
                        ARouter.getInstance().build("/archive/Archive").withParcelable("test", new ArouteManualRecordBean("头像", "名字", "id123")).navigation();
                        break;
                    case 1:
                        mFollowUpDialog.show();
                        break;
                    case 2:
                        // Rows 2 and 3 share the time dialog. Only the stored position tells the
                        // callback which time to set.
                        mShiftDialog.show();
                        break;
                    case 3:
                        mShiftDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Renders the form rows with two providers: one for choice rows and one for the patient row.
     */
    private class AddSchemeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
        public AddSchemeAdapter() {
            addItemProvider(new BasePleaseChoiceProvider());
            addItemProvider(new BasePleaseChoicePatientProvider());
        }

        @Override
        protected int getItemType(List<? extends BaseCustomViewModel> list, int i) {
            if (list.get(i) instanceof PleaseChioceItemBean) {
                return 0;
            } else if (list.get(i) instanceof WorkAddChoicePatientBean) {
                return 2;
            }
            return -1;
        }
    }

}
