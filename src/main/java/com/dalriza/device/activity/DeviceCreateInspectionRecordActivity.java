/*
 * Builds a form screen for creating one blood pressure or blood glucose inspection record and
 * submits it through the view model. The selected mode (-1 none, 0 blood pressure, 1 blood
 * glucose) is held in mChoiceInspetMode. It decides which rows initInspetAdapter builds, which row
 * clicks open a dialog, and which fields checkInputValid demands. Picked values go into the
 * DeviceCreateCollectBean instance from getInstance, which is cleared whenever the mode is set and
 * again in onDestroy. initWidget sets the mode from type before the list is built, and fills the
 * type labels before the type dialog is synced with them. A successful create reaches
 * onLoadingFinish, which closes the screen.
 */
package com.dalriza.device.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonListMethodUtil;
import com.dalriza.base.dialog.ListSingleEnDialogMethodUtil;
import com.dalriza.base.dialog.ShiftTimeDialog;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceCreateInspectDataAdapter;
import com.dalriza.device.bean.DeviceCreateCollectBean;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;
import com.dalriza.device.databinding.DeviceActivityAddinspectionBinding;
import com.dalriza.device.mvvmview.IDeviceCreateInspectionRecordView;
import com.dalriza.device.mvvmviewmodel.DeviceCreateInspectionRecordViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DeviceCreateInspectionRecordActivity
        extends MvvmBaseActivity<DeviceActivityAddinspectionBinding, DeviceCreateInspectionRecordViewModel>
        implements IDeviceCreateInspectionRecordView {

    String patientUserId;

    /**
     * Starting mode, copied into mChoiceInspetMode by initToolBar and using the same codes: 0 for
     * blood pressure, 1 for blood glucose.
     */
    int type;

    private DeviceCreateInspectDataAdapter mAdapter;
    /**
     * Labels for the type dialog, filled by initDialogData in the same order as mode codes 0 and
     * 1, because the dialog's choiceType is used directly as the mode.
     */
    private List<String> mChoiceInspetTypes = new ArrayList<>();
    /**
     * Current mode; -1 means no type is chosen yet, which makes checkInputValid stop at its first
     * check.
     */
    private int mChoiceInspetMode = -1;
    private ShiftTimeDialog mInspectTimeDialog; // 监测日期选择对话框
    private WheelChoiceDate mChoiceDate; // 当前选中的日期
    private CommonListMethodUtil mDisableTypeDialog; //监测类型弹窗

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Injects routed values into this activity's fields through ARouter.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected DeviceCreateInspectionRecordViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceCreateInspectionRecordViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_addinspection;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initView() {
        initWidget();
    }

    /**
     * Order matters here: initToolBar sets the mode before initRecyclerView builds the first row
     * list, and initDialogData fills the labels before initBottomDialog hands them to the type
     * dialog.
     */
    private void initWidget(){
        initToolBar();
        initRecyclerView();
        initRefreshLayout();
        initDialogData();
        initBottomDialog();
        viewModel.initModel(); //初始化数据
    }


    /**
     * 初始化监测类型弹窗和日期弹窗
     */
    private void initBottomDialog(){
        mDisableTypeDialog = new CommonListMethodUtil(this, true, true);
        mDisableTypeDialog.syncMehtodList(mChoiceInspetTypes);
        mDisableTypeDialog.syncChoiceType(mChoiceInspetMode);
        // Choosing a type resets the shared bean and rebuilds the rows, so values entered for the
        // previous type are dropped; for example, choice 1 yields the five blood glucose rows with
        // empty values.
        mDisableTypeDialog.setListener(new CommonListMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int choiceType) {
                mChoiceInspetMode = choiceType;
                DeviceCreateCollectBean.getInstance().clear();
                DeviceCreateCollectBean.getInstance().setInspectType(mChoiceInspetMode);
                initInspetAdapter();
            }
        });
        mInspectTimeDialog = new ShiftTimeDialog(this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate wheelChoiceDate, int code) {
                // Kept so checkInputValid can rebuild the timestamp for its not-in-the-future
                // check.
                mChoiceDate = wheelChoiceDate;
                // Joins the wheel fields into one time and formats it with the seconds pattern for
                // the shared bean, while the row below shows the shorter minute pattern.
                String linkTime = CalendarUtil.parseServerLongTime(CalendarUtil.linkWheelData(wheelChoiceDate),"yyyy-MM-dd HH:mm:ss");
                DeviceCreateCollectBean.getInstance().setInspectTime(linkTime);
                // Both row lists put the date at index 4, so for modes 0 and 1 the row updated
                // here is the date row.
                int pos = (mChoiceInspetMode == 0 || mChoiceInspetMode == 1) ? 4 : 0; // 监测日期所在的列表位置
                ((DeviceCreateInspectRecodeBean) mAdapter.getData().get(pos)).setRightTitleText(DynamicTimeFormat.MonthAndDayFormat(linkTime,"yyyy-MM-dd HH:mm"));
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onCancelClick() {
                mInspectTimeDialog.dismiss();
            }
        });
    }

    /**
     * 初始化监测记录数据
     */
    private void initInspetAdapter(){
        // Modes 0 and 1 each produce five rows (type, device name, value rows, date), and any
        // other mode leaves the list empty. The row indices set here are the ones onItemClick and
        // the date callback rely on.
        List<BaseCustomViewModel> data = new ArrayList<>();
        if(mChoiceInspetMode == 0){ //血压
            data.add(new DeviceCreateInspectRecodeBean(true,"监测类型","请选择",1,"血压"));
            data.add(new DeviceCreateInspectRecodeBean(false,"设备名称","请输入",2));
            data.add(new DeviceCreateInspectRecodeBean(true,"收缩压","mmHg",2));
            data.add(new DeviceCreateInspectRecodeBean(true,"舒张压","mmHg",2));
            data.add(new DeviceCreateInspectRecodeBean(true,"监测日期","请选择",1));
        }else if(mChoiceInspetMode == 1){ //血糖
            data.add(new DeviceCreateInspectRecodeBean(true,"监测类型","请选择",1,"血糖"));
            data.add(new DeviceCreateInspectRecodeBean(false,"设备名称","请填写",2));
            data.add(new DeviceCreateInspectRecodeBean(true,"血糖","请填写",2));
            data.add(new DeviceCreateInspectRecodeBean(true,"监测模式","请选择",1));
            data.add(new DeviceCreateInspectRecodeBean(true,"监测日期","请选择",1));
        }
        mAdapter.setNewData(data);
        viewDataBinding.deviceRlvSwipe.setAdapter(mAdapter);
    }

    /** 初始化TopBar*/
    private void initToolBar(){
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                hideInput();
                DeviceCreateInspectionRecordActivity.this.finish();
            }
            @Override
            public void clickRightIcon(View v) {
            }
        });
        // Sets the starting mode from the routed type and resets the shared bean so it holds only
        // that type.
        mChoiceInspetMode = type;
        DeviceCreateCollectBean.getInstance().clear();
        DeviceCreateCollectBean.getInstance().setInspectType(mChoiceInspetMode);
    }

    /** 初始化刷新控件和触发事件*/
    private void initRefreshLayout(){
        viewDataBinding.deviceSrfSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.deviceSrfSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.deviceSrfSwipe.setHeaderHeight(60f);
        viewDataBinding.deviceSrfSwipe.setFooterHeight(50f);
        // Load more is off, and a pull to refresh only ends the animation after
        // Constant.refreshDelayTime without reloading anything.
        viewDataBinding.deviceSrfSwipe.setEnableLoadMore(false);
        viewDataBinding.deviceSrfSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.deviceSrfSwipe.finishRefresh(Constant.refreshDelayTime);
            }
        });
        viewDataBinding.deviceSrfSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.deviceSrfSwipe.finishLoadMore(Constant.refreshDelayTime);
            }
        });
        //创建按钮点击事件
        viewDataBinding.deviceBtnCreateInspectionRecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               checkInputValid();
            }
        });
    }


    /**
     * 校验输入相关的数据 是否通过
     */
    private void checkInputValid(){
        // Checks run in order and stop at the first failure, each with one toast: for blood
        // pressure the diastolic value comes before systolic, then the date; for glucose it is the
        // value, then the date, then the detect mode.
        DeviceCreateCollectBean collectBean = DeviceCreateCollectBean.getInstance();
        if(mChoiceInspetMode == -1){ //选择监测类型
            ToastUtil.showToast("请选择监测类型");
            return;
        }else if(mChoiceInspetMode == 0) { //监测血压
            if (TextUtils.isEmpty(collectBean.getInspectLPress())) {
                ToastUtil.showToast("请输入舒张压");
                return;
            }
            if(TextUtils.isEmpty(collectBean.getInspectSPress())){
                ToastUtil.showToast("请输入收缩压");
                return;
            }
            if(TextUtils.isEmpty(collectBean.getInspectTime())){
                ToastUtil.showToast("请选择监测日期");
                return;
            }
        }else if(mChoiceInspetMode == 1){ //监测血糖
            if (TextUtils.isEmpty(collectBean.getInspectGlucose())) {
                ToastUtil.showToast("请输入空腹血糖");
                return;
            }
            if(TextUtils.isEmpty(collectBean.getInspectTime())){
                ToastUtil.showToast("请选择监测日期");
                return;
            }
            if(TextUtils.isEmpty(collectBean.getDetectType())){
                ToastUtil.showToast("请选择监测类型");
                return;
            }
        }
        // The date picked in the wheel is turned into epoch milliseconds and compared with the
        // current clock, so a record dated later than now is refused.
        long inspetTime = Long.valueOf(putParseStartTime(mChoiceDate));
        //日期不能大于现在
        if(inspetTime > System.currentTimeMillis()){
            ToastUtil.showToast("监测时间不能大于当前日期");
            return;
        }
        // The create request is sent only after every check passes; success arrives in
        // onLoadingFinish.
        viewModel.createInspetRecode();
    }

    /**
     * 解析出系统时间戳
     */
    private String putParseStartTime(WheelChoiceDate startChoiceDate){
            // Builds text shaped as year-month-day hour:min:00 from the wheel fields and parses it
            // with CalendarUtil. It returns the epoch milliseconds as a decimal string, which
            // checkInputValid parses back with Long.valueOf.
            StringBuffer timeBuffer = new StringBuffer();
            if(startChoiceDate != null){
                timeBuffer.append(startChoiceDate.getYear() + "-");
                timeBuffer.append(startChoiceDate.getMonth() + "-");
                timeBuffer.append(startChoiceDate.getDay() + " ");
                timeBuffer.append(startChoiceDate.getHour() + ":");
                timeBuffer.append(startChoiceDate.getMin() + ":");
                timeBuffer.append("00");
            }
            Date date = CalendarUtil.parseServerTime(timeBuffer.toString(),"");
            String parseTime = date.getTime() + "";
            Logger.i("时间:" + parseTime);
            return parseTime;
    }

    /** 初始化列表数据*/
    private void initRecyclerView(){
        // The edit-text callback does nothing, so this class never reads typed values itself;
        // checkInputValid reads them from the shared bean.
        mAdapter = new DeviceCreateInspectDataAdapter(new DeviceCreateInspectDataAdapter.IEditTextListener() {
            @Override
            public void changeData(BaseCustomViewModel model, int pos) {
            }
        });
        viewDataBinding.deviceRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.deviceRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this,1,true));
        //绑定点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Which rows react depends on the mode: row 0 opens the type dialog in every mode,
                // row 4 opens the date dialog in both modes, and row 3 opens the detect mode list
                // only for blood glucose.
                if(mChoiceInspetMode == -1){ //选择监测类型
                    if(position == 0){ //下拉表
                        mDisableTypeDialog.show();
                    }
                }else if(mChoiceInspetMode == 0) { //监测血压
                    if(position == 0){ //下拉表
                        mDisableTypeDialog.show();
                    }else if(position == 4){ //监测日期
                        mInspectTimeDialog.show();
                    }
                }else if(mChoiceInspetMode == 1){ //监测血糖
                    if(position == 0){ //下拉表
                        mDisableTypeDialog.show();
                    }else if(position == 3){ //监测模式
                        initSingleDialog(position,GlucoseDetectType.getTransferMapDialogList());
                    }else if(position == 4){ //监测日期
                        mInspectTimeDialog.show();
                    }
                }
            }
        });
        // Builds the starting rows for the mode that initToolBar set.
        initInspetAdapter();
    }

    /**
     * 单选封装
     */
    private void initSingleDialog(int position, Map<String,String> transferMap){
        // A new dialog is made on each click, listing the GlucoseDetectType map.
        ListSingleEnDialogMethodUtil singleDialogMethodUtil = new ListSingleEnDialogMethodUtil(this, true, true);
        singleDialogMethodUtil.syncMehtodList(transferMap);
        singleDialogMethodUtil.setListener(new ListSingleEnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String enCode) {
                // The English code is stored in the shared bean, where checkInputValid looks for
                // it, and the clicked row shows its Chinese label from
                // GlucoseDetectType.getTransferCN.
                DeviceCreateCollectBean.getInstance().setDetectType(enCode);
                String cnCode = GlucoseDetectType.getTransferCN(enCode);
                ((DeviceCreateInspectRecodeBean)(mAdapter.getData().get(position))).setRightTitleText(cnCode);
                mAdapter.notifyItemChanged(position);
            }
        });
        singleDialogMethodUtil.show();
    }

    /**
     * 监测类型弹窗数据
     */
    private void initDialogData(){
        mChoiceInspetTypes.add("血压");
        mChoiceInspetTypes.add("血糖");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared bean so its values do not outlive this screen.
        DeviceCreateCollectBean.getInstance().clear();
    }

    // 创建成功回调的事件
    @Override
    public void onLoadingFinish(BaseCustomViewModel collectViewResultBean) {
        ToastUtil.showToast("创建成功");
        DeviceCreateInspectionRecordActivity.this.finish();
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput(){
        InputMethodManager  inputMethodManager  = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, and then there is no
        // keyboard to hide from it.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard after the default back handling has run.
        super.onBackPressed();
        hideInput();
    }
}
