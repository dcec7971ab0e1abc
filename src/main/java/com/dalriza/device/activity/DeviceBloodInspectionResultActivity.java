/*
 * Shows the result of a single blood-pressure or blood-glucose measurement. It reads a
 * JSON-serialized DeviceDetectionData, an inspection type and an optional sugar detect type from
 * the launching intent. It then fills either the blood-pressure and heart-rate panel or the
 * glucose panel, and hides the other panel. The record type picked while filling the widgets is
 * later passed along when the toolbar's right icon opens the inspection screen.
 */
package com.dalriza.device.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.BloodCursorProgressView;
import com.dalriza.base.view.BloodLowPressureProgressView;
import com.dalriza.base.view.BloodShrinkPressureProgressView;
import com.dalriza.base.view.TextCursorProgressView;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.databinding.DeviceActivityBloodInspectResultBinding;
import com.dalriza.device.mvvmview.IDeviceBloodInspectView;
import com.dalriza.device.mvvmviewmodel.DeviceBloodInspectViewModel;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;

/**
 * @description: 血压/血糖结果展示
 */
public class DeviceBloodInspectionResultActivity extends MvvmBaseActivity<DeviceActivityBloodInspectResultBinding, DeviceBloodInspectViewModel>
        implements IDeviceBloodInspectView {

    /**
     * Intent extra key for the measurement, which is carried as a JSON string and deserialized
     * into DeviceDetectionData.
     */
    public static final String BUNDLE_FLAG = "bloodResult";
    /**
     * Intent extra key for an int inspection type: 32 selects the blood-pressure layout and 50
     * selects the glucose layout in initWidget.
     */
    public static final String INSPECT_TYPE = "deviceInspectType";
    /**
     * Intent extra key for the glucose detect type; it is read only when the inspection type is
     * 50.
     */
    public static final String INSPECT_BLOOD_SUGAR_TYPE ="deviceBloodSugarType";

    private TextView device_tv_inspectResultHit;
    private TextView device_tv_adjusabletValue;
    private TextView device_tv_diastolicBloodValue;
    private TextView device_tv_bloodResourceType;
    private TextView device_tv_heartValue;
    private BloodShrinkPressureProgressView ll_bloodHighPressureProgress;
    private BloodLowPressureProgressView ll_bloodLowPressureProgress;
    private TextCursorProgressView base_tv_progress;
    private LinearLayout device_ll_bloodResultContainer;
    private LinearLayout device_ll_glucoseResultContainer;
    private BloodCursorProgressView ll_bloodGlucoseProgress;
    private TextView device_tv_glucoseValue;
    private TextView device_tv_inspectBloodTime;
    private TextView device_tv_inspectBloodSugarTime;
    private TextView device_tv_inspectSugarResourceType;
    private TextView device_tv_heartResourceType;
    private TextView device_tv_inspectHeartTime;

    /**
     * Holds -1 when the extra is absent, and -1 matches no switch case, so no result is filled in.
     */
    private int mInspectType;

    private String mSugarType;

    /**
     * Set only inside initWidget's switch cases. If it is still null when the right icon is
     * tapped, the concatenation sends the text "null" as the route parameter.
     */
    private String mRecordType;

    private DeviceDetectionData mResultData;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ARouter.getInstance().inject(this);
        // Keeps light status-bar text and uses dark navigation-bar icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    protected DeviceBloodInspectViewModel getViewModel() {
        // Fetches the view model scoped to this activity, so the same instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(DeviceBloodInspectViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_blood_inspect_result;
    }

    @Override
    protected void initView() {
        // The order matters: initTopbar parses the intent into mResultData and mInspectType, which
        // initWidget reads right away. Calling initWidget first would leave both unset and show an
        // empty screen.
        initTopbar();
        initWidget();
        viewModel.initModel();
    }

    private void initTopbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
                // Hands the record type chosen in initWidget ("HIGH_BLOOD" or "DIABETES") to the
                // inspection route. Finishing afterwards takes this result screen off the back
                // stack.
                ARouter.getInstance().build("/device/Inspection").withString("patientUserDisease", mRecordType + "").navigation();
                finish();
            }
        });

        if (getIntent() != null) {
            String params = getIntent().getStringExtra(BUNDLE_FLAG);
            // A missing or empty extra leaves mResultData null, and initWidget then skips all
            // value filling.
            if (!TextUtils.isEmpty(params)) {
                mResultData = JsonUtils.deserialize(params, DeviceDetectionData.class);
                mInspectType = getIntent().getIntExtra(INSPECT_TYPE, -1);
                // 50: glucose inspection, which also carries the sugar detect type
                if (mInspectType == 50){
                    mSugarType = getIntent().getStringExtra(INSPECT_BLOOD_SUGAR_TYPE);
                }
            }
        }

    }


    private void initWidget() {
        device_tv_inspectResultHit = findViewById(R.id.device_tv_inspectResultHit);

        //血压测量结果,血压值
        device_tv_adjusabletValue = findViewById(R.id.device_tv_adjusabletValue);
        device_tv_diastolicBloodValue = findViewById(R.id.device_tv_diastolicBloodValue);
        device_tv_bloodResourceType = findViewById(R.id.device_tv_bloodResourceType);
        device_tv_heartValue = findViewById(R.id.device_tv_heartValue);
        device_tv_glucoseValue = findViewById(R.id.device_tv_glucoseValue);

        //高压/低压/血糖/心率进度条
        ll_bloodHighPressureProgress = findViewById(R.id.base_ll_bloodHighPressureProgress);
        ll_bloodLowPressureProgress = findViewById(R.id.base_ll_bloodLowPressureProgress);
        ll_bloodGlucoseProgress = findViewById(R.id.base_ll_bloodGlucoseProgress);
        base_tv_progress = findViewById(R.id.base_tv_progress);

        //整个的布局血压/血糖
        device_ll_bloodResultContainer = findViewById(R.id.device_ll_bloodResultContainer);
        device_ll_glucoseResultContainer = findViewById(R.id.device_ll_glucoseResultContainer);
        device_tv_inspectBloodTime = findViewById(R.id.device_tv_inspectBloodTime);
        device_tv_inspectBloodSugarTime = findViewById(R.id.device_tv_inspectBloodSugarTime);
        device_tv_inspectSugarResourceType = findViewById(R.id.device_tv_inspectSugarResourceType);
        device_tv_heartResourceType = findViewById(R.id.device_tv_heartResourceType);
        device_tv_inspectHeartTime = findViewById(R.id.device_tv_inspectHeartTime);

        // Each case shows one container and hides the other, so only one result panel is ever
        // visible.
        if (mResultData != null) {
            switch (mInspectType) {
                case 32:
                    device_ll_bloodResultContainer.setVisibility(View.VISIBLE);
                    device_ll_glucoseResultContainer.setVisibility(View.GONE);

                    device_tv_inspectResultHit.setText("已完成血压监测");
                    // Appending "" turns the reading into text. If the reading is an int, passing
                    // it straight to setText would be treated as a string resource id.
                    device_tv_adjusabletValue.setText(mResultData.getSnDataBp().getBloodMeasureHigh() + "");
                    device_tv_diastolicBloodValue.setText(mResultData.getSnDataBp().getBloodMeasureLow() + "");
                    device_tv_heartValue.setText(mResultData.getSnDataBp().getCheckHeartRate() + "");
                    // The progress views take the raw readings, while the text views above show
                    // the same numbers as strings.
                    ll_bloodHighPressureProgress.setValue(mResultData.getSnDataBp().getBloodMeasureHigh());
                    ll_bloodLowPressureProgress.setValue(mResultData.getSnDataBp().getBloodMeasureLow());
                    base_tv_progress.setValue(mResultData.getSnDataBp().getCheckHeartRate());

                    // The time shown is the current time when the screen is built, formatted from
                    // System.currentTimeMillis() passed as a string. It is not taken from the
                    // detection data.
                    device_tv_inspectBloodTime.setText(DynamicTimeFormat.MonthAndDayFormat(System.currentTimeMillis() + "", "MM月dd日 HH:mm"));
                    device_tv_inspectHeartTime.setText(DynamicTimeFormat.MonthAndDayFormat(System.currentTimeMillis() + "", "MM月dd日 HH:mm"));

                    device_tv_bloodResourceType.setText(EquipmentResourceType.DETECTION.getName());
                    device_tv_heartResourceType.setText(EquipmentResourceType.DETECTION.getName());

                    mRecordType = "HIGH_BLOOD";
                    break;
                case 50:
                    // Builds the source label for the glucose panel. The base is always the
                    // DETECTION name, and the sugar type's Chinese name is added only when one was
                    // passed in.
                    StringBuilder typeName = new StringBuilder();
                    device_ll_bloodResultContainer.setVisibility(View.GONE);
                    device_ll_glucoseResultContainer.setVisibility(View.VISIBLE);
                    device_tv_inspectResultHit.setText("已完成血糖监测");
                    device_tv_glucoseValue.setText(mResultData.getSnDataEaka().getGlucose() + "");
                    ll_bloodGlucoseProgress.setValue(mResultData.getSnDataEaka().getGlucose());
                    device_tv_inspectBloodSugarTime.setText(DynamicTimeFormat.MonthAndDayFormat(System.currentTimeMillis() + "", "MM月dd日 HH:mm"));
                    typeName.append(EquipmentResourceType.DETECTION.getName());
                    // For example, with a sugar type the label becomes "<DETECTION name> | <sugar
                    // type name>". Without a sugar type it is just the DETECTION name.
                    if (!TextUtils.isEmpty(mSugarType)){
                        typeName.append(" | ");
                        typeName.append(GlucoseDetectType.getTransferCN(mSugarType));
                    }

                    // trim removes leading or trailing whitespace from the joined label before it
                    // is displayed.
                    device_tv_inspectSugarResourceType.setText(typeName.toString().trim());
                    // Recorded so the toolbar's right icon routes to the glucose inspection.
                    mRecordType = "DIABETES";
                    break;
            }
        }

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The view-model callbacks are no-ops, because the screen is filled only from the intent data
     * in initWidget.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }
}
