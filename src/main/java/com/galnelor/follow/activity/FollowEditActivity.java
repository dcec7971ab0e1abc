/*
 * Screen for adding or editing one follow-up record. getViewModel first runs initBundle, which
 * reads the intent's "type" and, for types 1 and 2, rebuilds the record from the "data" JSON.
 * initView then lays out five fixed rows: patient, method, start time, end time and health status.
 * A row click saves its position in mChoiceAdapterIndex and opens a picker, and each picker
 * callback writes both mModifyData and the row at that index. The submit button checks the fields
 * in a set order, builds a parameter map for createFollowUp or modifyFollowUp, and onLoadingFinish
 * closes the screen.
 */
package com.galnelor.follow.activity;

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
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.galnelor.follow.bean.FollowEditRecordBean;
import com.galnelor.follow.bean.FollowModifyFollowRecordBean;
import com.galnelor.follow.databinding.FollowActivityEditFollowBinding;
import com.galnelor.follow.mvvmview.IFollowEditView;
import com.galnelor.follow.mvvmviewmodel.FollowEditViewModel;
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
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe： 添加修改随访记录接口
 */
public class FollowEditActivity extends MvvmBaseActivity<FollowActivityEditFollowBinding, FollowEditViewModel> implements IFollowEditView {
    /**
     * These are static and not final, so initBundle's write to MODEL_DEFAULT is shared by every
     * instance of this activity. Every branch in this class compares against MODEL_DEFAULT.
     */
    public static int MODEL_DEFAULT = -1; //默认
    public static int MODEL_PENDING_Type = 1;  //待完成
    public static int MODEL_FINISH_Type = 2;  //已完成
    public static int MODEL_ADD_TYPE = 0;   //操作模式

    private List<BaseCustomViewModel> datas; //创建/修改用户数据
    private AddSchemeAdapter mAdapter;
    private ShiftTimeDialog mShiftDialog;//选择时间的弹窗
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    private List<String> mFollowUpMethods = new ArrayList<>();

    private FollowEditRecordBean.ElementBean mModifyData;
    private List<String> mHealthyList;
    private ChoiceFollowUpMethodUtil mHealthyStatusDailog;


    /**
     * As the code sets it, this stays 0 for type 0, becomes 1 for pending (create request, "add"
     * title) and becomes 2 for finished (modify request, "modify" title).
     */
    private int mWorkModeType = 0; // 0:编辑页面（默认状态）   1:添加随访模式   2:修改随访模式
    /**
     * Holds the row position of the last click, or -1 before any click. The picker callbacks and
     * the patient observer all depend on it to know which row and which field to update.
     */
    private int mChoiceAdapterIndex = -1; //操作索引值
    /**
     * Parsed from the incoming record. In mode 1 the submit check uses these values as upper
     * bounds for the new start and end times.
     */
    private long mInitFollowStartTime = 0; // 初始随访开始时间
    private long mInitFollowEndTime = 0; // 初始随访结束时间
    /**
     * Starts as the record's health status code, with null turned into "". A pick in the health
     * dialog replaces it with the Chinese label. Submit checks only that it is non-empty.
     */
    private String mInitHealthyStatus = ""; //初始化健康状态
    /**
     * Chinese label converted from the initial status code. It is shown in the health row when the
     * screen opens on an existing record.
     */
    private String mInitHealthyCN = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true)//导航栏图标是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.initModel();
        //监听选择患者的页面参数
        LiveDatabus.getInstance().withSticky("patient", ArouteManualRecordBean.class)
                .observe(this, patientDto -> {
                    // The index check ignores any patient value that arrives before a row has been
                    // clicked.
                    if (patientDto != null&&mChoiceAdapterIndex!=-1){
                        mModifyData.setPatientUserId(patientDto.patientId);
                        mModifyData.setPatientUserName(patientDto.patientName);
                        mModifyData.setPatientAvatarUrl(patientDto.patientAvatorUrl);
                        // This cast only holds while mChoiceAdapterIndex is 0, because the patient
                        // bean lives only at row 0.
                        WorkAddChoicePatientBean patientBean=(WorkAddChoicePatientBean)datas.get(mChoiceAdapterIndex);
                        patientBean.setPatientAvatorUrl(patientDto.patientAvatorUrl);
                        patientBean.setPatientId(patientDto.patientId);
                        patientBean.setPatientName(patientDto.patientName);
                        mAdapter.notifyItemChanged(mChoiceAdapterIndex);
                    }

                });
    }

    @Override
    protected FollowEditViewModel getViewModel() {
        // initBundle runs before the view model is obtained and writes to viewDataBinding. It
        // therefore needs the binding to exist already when this method is called.
        initBundle();
        return ViewModelProviders.of(this).get(FollowEditViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity_edit_follow;
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * describe：初始化页面参数
     */
    public void initBundle() {
        Bundle mBundle = getIntent().getExtras();
        // Overwrites the static mode. For example, an intent with type 2 makes every later
        // MODEL_FINISH_Type comparison true.
        MODEL_DEFAULT = mBundle.getInt("type");
        if (MODEL_DEFAULT == MODEL_ADD_TYPE) {
            mModifyData = new FollowEditRecordBean.ElementBean();
        } else if (MODEL_DEFAULT == MODEL_PENDING_Type || MODEL_DEFAULT == MODEL_FINISH_Type) {
            // Type 1 (pending) maps to work mode 1, and type 2 (finished) maps to work mode 2.
            mWorkModeType = MODEL_DEFAULT == MODEL_PENDING_Type ? 1 : 2;
            String jsonStr = mBundle.getString("data");
            if (!TextUtils.isEmpty(jsonStr)) {
                mModifyData = JsonUtils.deserialize(jsonStr, FollowEditRecordBean.ElementBean.class);
                // The record must carry both times as numeric millisecond strings. Long.valueOf
                // throws NumberFormatException on null or non-numeric text.
                mInitFollowStartTime= Long.valueOf(mModifyData.getStartTime());
                mInitFollowEndTime = Long.valueOf(mModifyData.getEndTime());
                mInitHealthyStatus = mModifyData.getHealthStatus()!=null?mModifyData.getHealthStatus():"";
                if (!TextUtils.isEmpty(mInitHealthyStatus)){
                    mInitHealthyCN = ConvertType.convertHealthyMethods(mInitHealthyStatus,ConvertType.MODE_CN);
                }
                if (!TextUtils.isEmpty(mModifyData.getContent())){
                    viewDataBinding.followEtInput.setText(mModifyData.getContent());
                    // This count uses the untrimmed length, while the TextWatcher uses the trimmed
                    // one. For content "  ab" the label first shows 4/200 and then 2/200 after the
                    // first edit.
                    viewDataBinding.followTvInputCount.setText(mModifyData.getContent().length()+"/200");
                }

            }
        }
    }

    @Override
    protected void initView() {
        TopToolBarLayout topToolBarLayout = viewDataBinding.getRoot().findViewById(R.id.work_topToolbar);
        topToolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        // For mode 0 neither branch runs, so the toolbar title and button text stay as the layout
        // defines them.
        if (mWorkModeType == 1) {
            mWorkModeType = 1;
            topToolBarLayout.setTitle("添加随访记录");
        } else if (mWorkModeType == 2) {
            mWorkModeType = 2;
            topToolBarLayout.setTitle("修改随访记录");
            viewDataBinding.workTvCreateNote.setTitle("确认修改");
        }
        viewDataBinding.followEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after trim, so leading and trailing spaces are not counted.
                viewDataBinding.followTvInputCount.setText(editable.toString().trim().length() + "/200");
            }
        });
        mShiftDialog = new ShiftTimeDialog(this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate date, int index) {
                // Positions 2 and 3 are the start and end rows in the order initRecyclerLayout
                // builds. The wheel date is turned into the server's long-time string with the
                // given pattern, then reformatted as month-and-day for display.
                if (mChoiceAdapterIndex == 2) {
                    mModifyData.setStartTime(CalendarUtil.parseServerLongTime(CalendarUtil.linkWheelData(date),"yyyy-MM-dd HH:mm:ss"));
                    ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(DynamicTimeFormat.MonthAndDayFormat(mModifyData.getStartTime(),"yyyy-MM-dd HH:mm:ss"));
                } else if (mChoiceAdapterIndex == 3) {
                    mModifyData.setEndTime(CalendarUtil.parseServerLongTime(CalendarUtil.linkWheelData(date),"yyyy-MM-dd HH:mm:ss"));
                    ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(DynamicTimeFormat.MonthAndDayFormat(mModifyData.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
                }
                // Refreshes the row at the stored index so the new hint text appears.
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
            public void onClick(View view) {
                // The current time is taken once, so both "not after now" checks compare against
                // the same instant.
                Date currentDate = new Date();
                // Checks run in a fixed order. The first failing one shows its toast and returns
                // without sending anything.
                if (TextUtils.isEmpty(mModifyData.getPatientUserId())) {
                    ToastUtil.showToast("请选择用户");
                    return;
                } else  if (TextUtils.isEmpty(mModifyData.getType())) {
                    ToastUtil.showToast("请选择随访方式");
                    return;
                } else if (TextUtils.isEmpty(mModifyData.getStartTime())) {
                    ToastUtil.showToast("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(mModifyData.getEndTime())) {
                    ToastUtil.showToast("请选择结束时间");
                    return;
                }else if (TextUtils.isEmpty(mInitHealthyStatus)){
                    ToastUtil.showToast("请选择健康状态");
                    return;
                }else if (TextUtils.isEmpty(viewDataBinding.followEtInput.getText().toString())) {
                    ToastUtil.showToast("请输入内容");
                    return;
                } else if (Long.valueOf(mModifyData.getStartTime())>=Long.valueOf(mModifyData.getEndTime())) {
                    ToastUtil.showToast("开始时间不能大于结束时间");
                    return;
                }
                else if (Long.valueOf(mModifyData.getStartTime())>=currentDate.getTime()) {
                    ToastUtil.showToast("开始时间不能大于当前时间");
                    return;
                }
                else if (Long.valueOf(mModifyData.getEndTime())>=currentDate.getTime()) {
                    ToastUtil.showToast("结束时间不能大于当前时间");
                    return;
                }else if (MODEL_DEFAULT == MODEL_PENDING_Type || MODEL_DEFAULT == MODEL_FINISH_Type) {
                    if (mWorkModeType == 1) {
                        //做新增随访时间比较
                        if (Long.valueOf(mModifyData.getStartTime()) > mInitFollowStartTime) {
                            ToastUtil.showToast("开始时间不可添加大于初始随访时间");
                            return;
                        } else if (Long.valueOf(mModifyData.getEndTime()) > mInitFollowEndTime) {
                            ToastUtil.showToast("结束时间不可添加大于初始结束随访时间");
                            return;
                        }
                    } else if (mWorkModeType == 2) {
                        //做修改随访时间比较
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
                    // Fields shared by both requests. taskId carries the record's id, and
                    // userStatus carries the English health code set by the health picker.
                    Map<String, String> map = new HashMap<>();
                    map.put("content", viewDataBinding.followEtInput.getText().toString());
                    map.put("startTime", mModifyData.getStartTime());
                    map.put("endTime", mModifyData.getEndTime());
                    map.put("patientUserId", mModifyData.getPatientUserId());
                    map.put("type", mModifyData.getType());
                    map.put("taskId", mModifyData.getId());
                    map.put("userStatus",mModifyData.getHealthStatus());
                    // Mode 1 adds "id" and sends a create request. Mode 2 adds "followId" and
                    // sends a modify request.
                    if (mWorkModeType == 1) {   //添加随访另外请求创建接口
                        map.put("id", mModifyData.getId());
                        viewModel.createFollowUp(map);
                    } else if (mWorkModeType == 2) {
                        map.put("followId", mModifyData.getFollowId());
                        viewModel.modifyFollowUp(map);
                    }
                } else {
                    // A new record (type 0) always sends a create request, with "id" set the same
                    // way as in mode 1.
                    Map<String, String> map = new HashMap<>();
                    map.put("content", viewDataBinding.followEtInput.getText().toString());
                    map.put("startTime", mModifyData.getStartTime());
                    map.put("endTime", mModifyData.getEndTime());
                    map.put("patientUserId", mModifyData.getPatientUserId());
                    map.put("type", mModifyData.getType());
                    map.put("taskId", mModifyData.getId());
                    map.put("userStatus",mModifyData.getHealthStatus());
                    map.put("id", mModifyData.getId());
                    viewModel.createFollowUp(map);
                }

            }
        });
    }

    /**
     * Renders the list with the two registered providers. getItemType returns 0 for choice rows, 2
     * for the patient row, and -1 for any other bean.
     */
    private class AddSchemeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

        public AddSchemeAdapter() {
            addItemProvider(new BasePleaseChoiceProvider());
            addItemProvider(new BasePleaseChoicePatientProvider());
        }

        @Override
        protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
            if (data.get(position) instanceof PleaseChioceItemBean) {   //选择项
                return 0;
            } else if (data.get(position) instanceof WorkAddChoicePatientBean) { //请选择患者
                return 2;
            }
            return -1;
        }
    }

    /**
     * Loads both string arrays into the pickers. The method picker stores an English code in
     * mModifyData while the row shows the Chinese label. The health picker does the same and also
     * keeps the label in mInitHealthyStatus.
     */
    private void initDialog() {
        mHealthyList = new ArrayList<>();
        mHealthyList.addAll(Arrays.asList(getResources().getStringArray(R.array.base_healthy_methods_CN)));
        mFollowUpMethods.addAll(Arrays.asList(getResources().getStringArray(R.array.base_follow_up_methods)));
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        mFollowUpDialog.syncMehtodList(mFollowUpMethods);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int index) {
                ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(mFollowUpMethods.get(index));
                // The chosen label is converted to its English code before it is stored as the
                // record type that submit sends.
                mModifyData.setType(ConvertType.convertFollowUpMethods(mFollowUpMethods.get(index), ConvertType.MODE_EN));
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
                mFollowUpDialog.dismiss();
            }
        });

        mHealthyStatusDailog = new ChoiceFollowUpMethodUtil(this, true, true);
        mHealthyStatusDailog.syncMehtodList(mHealthyList);
        mHealthyStatusDailog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int index) {

                ((PleaseChioceItemBean) datas.get(mChoiceAdapterIndex)).setHintChoiceContent(mHealthyList.get(index));
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
                // The Chinese label goes into mInitHealthyStatus, which submit only checks for
                // emptiness. The English code goes into the record.
                mInitHealthyStatus = mHealthyList.get(index);
                mModifyData.setHealthStatus(ConvertType.convertHealthyMethods(mHealthyList.get(index),ConvertType.MODE_EN));
                mHealthyStatusDailog.dismiss();
            }
        });
    }

    /**
     * Row order is fixed as 0 patient, 1 method, 2 start, 3 end, 4 health. The click switch, the
     * time dialog and the patient observer all rely on these positions.
     */
    private void initRecyclerLayout() {
        datas = new ArrayList<>();
        PleaseChioceItemBean mFollowMethod = null;
        PleaseChioceItemBean mStartTime = null;
        PleaseChioceItemBean mEndTime = null;
        PleaseChioceItemBean mFollowHealth = null;
        WorkAddChoicePatientBean patientBean = null;
        mAdapter = new AddSchemeAdapter();
        // Existing records fill each row from their stored values. Otherwise every choice row
        // shows the "请选择" placeholder and the patient row is empty.
        if (MODEL_DEFAULT == MODEL_PENDING_Type || MODEL_DEFAULT == MODEL_FINISH_Type) { //待完成/已完成：显示原记录数据
            patientBean = new WorkAddChoicePatientBean(mModifyData.getPatientUserId(), mModifyData.getPatientUserName(), mModifyData.getPatientAvatarUrl());
            mFollowMethod = new PleaseChioceItemBean("随访方式", "", ConvertType.convertFollowUpMethods(mModifyData.getType(), ConvertType.MODE_CN));
            mStartTime = new PleaseChioceItemBean("预计开始时间", "", DynamicTimeFormat.MonthAndDayFormat(mModifyData.getStartTime(),"yyyy-MM-dd HH:mm:ss"));
            mEndTime = new PleaseChioceItemBean("预计结束时间", "",DynamicTimeFormat.MonthAndDayFormat(mModifyData.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
            mFollowHealth = new PleaseChioceItemBean("用户状态", "", mInitHealthyCN);
        } else {   //默认编辑状态
            patientBean = new WorkAddChoicePatientBean("", "", "");
            mFollowMethod = new PleaseChioceItemBean("随访方式", "", "请选择");
            mStartTime = new PleaseChioceItemBean("预计开始时间", "", "请选择");
            mEndTime = new PleaseChioceItemBean("预计结束时间", "", "请选择");
            mFollowHealth = new PleaseChioceItemBean("用户状态", "", "请选择");
        }
        datas.add(patientBean);
        datas.add(mFollowMethod);
        datas.add(mStartTime);
        datas.add(mEndTime);
        datas.add(mFollowHealth);
        viewDataBinding.workRlvAddScheme.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.workRlvAddScheme.setAdapter(mAdapter);
        mAdapter.setNewData(datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the picker opens, so its callback updates the
                // right row.
                mChoiceAdapterIndex = position;
                switch (position) {
                    case 0:
                        // Opens the archive route. The observer registered in onCreate handles any
                        // patient posted on the "patient" channel.
                        ARouter.getInstance().build("/archive/Archive").withParcelable("test",new ArouteManualRecordBean("头像","名字","id123")).navigation();

                        break;
                    case 1:
                        mFollowUpDialog.show();
                        break;
                    case 2:
                    case 3:
                        mShiftDialog.show();
                        break;
                    case 4:
                        mHealthyStatusDailog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel data) {
        // The toast depends on the result type. The screen closes for any result that reaches this
        // method.
        if (data instanceof FollowCreateFollowRecordBean) {
            ToastUtil.showToast("创建随访记录成功");
        } else if (data instanceof FollowModifyFollowRecordBean) {
            ToastUtil.showToast("修改随访记录成功");
        }
        finish();
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

}
