/*
 * Presents a two-card menu of monitoring functions and routes each tile tap to a screen through
 * ARouter paths. initRecyclerView fills the list from initDeviceData, where card 1 holds daily and
 * 24-hour heart monitoring and card 2 holds blood pressure and blood glucose, and then attaches
 * the adapter and its callback. The callback receives a device type and an inspect type and picks
 * the route from them. The glucose tile first checks an authorization flag and then asks for a
 * glucose detection type in a list dialog before navigating. initView calls the view model's
 * initModel only after the list is set up.
 */
package com.dalriza.device.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.dialog.CommonListMethodUtil;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceMainInspectAdapter;
import com.dalriza.device.bean.DeviceMainInspectionBean;
import com.dalriza.device.databinding.DeviceActivityMainBinding;
import com.dalriza.device.mvvmviewmodel.DeviceEcgViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceMainActivity extends MvvmBaseActivity<DeviceActivityMainBinding, DeviceEcgViewModel> implements View.OnClickListener {
    private List<DeviceMainInspectionBean> mDatas;
    private DeviceMainInspectAdapter mAdapter;
    private CommonListMethodUtil mSugarTypeDialog;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected DeviceEcgViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceEcgViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_main;
    }

    @Override
    protected void initView() {
        initToolbar();
        initWidget();
        viewModel.initModel();
    }

    private void initWidget() {
        initRecyclerView();

    }

    private void initToolbar() {
        // Back closes this screen, and the right icon navigates to the "/device/deviceException"
        // route.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                DeviceMainActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {
                ARouter.getInstance().build("/device/deviceException").navigation();
            }
        });
    }

    private void initRecyclerView() {
        // mDatas is the list handed to the adapter; it holds the two cards from initDeviceData in
        // display order.
        mDatas = new ArrayList<>();
        mDatas.addAll(initDeviceData());

        mAdapter = new DeviceMainInspectAdapter();
        mAdapter.setNewData(mDatas);
        mAdapter.setmListener(new DeviceMainInspectAdapter.ICallBackInspectListener() {
            @Override
            public void choiceInspectType(int deviceType, int inspectType) {
                // Only the four pairs (1,0), (1,1), (2,0) and (2,1) lead anywhere, and any other
                // combination does nothing.
                if (deviceType == 1) {
                    if (inspectType == 0) {
                        ARouter.getInstance().build("/device/dailyInspection").navigation();
                    } else if (inspectType == 1) {
                        ARouter.getInstance().build("/device/hourInspection").navigation();
                    }
                } else if (deviceType == 2) {
                    if (inspectType == 0) {
                        // Blood pressure and blood glucose share the "deviceSnType" extra: "0"
                        // here and "1" on the glucose route, even though the two use different
                        // route paths.
                        ARouter.getInstance().build("/device/booldAlicnInspection").withString("deviceSnType", "0").navigation();
                    } else if (inspectType == 1) {
                        // The blood glucose tile is blocked by the isAuthDortano flag. When it is
                        // false, only a toast is shown and no type dialog opens.
                        if (!BaseApplication.getInstance().isAuthDortano) {
                            ToastUtil.showToast("授权失败,请联系工作人员");
                            return;
                        }
                        showBloodSugarType();
                    }
                }
            }
        });
        // The list is laid out vertically, with one card below the other.
        viewDataBinding.deviceMainRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceMainRlvSwipe.setAdapter(mAdapter);
    }

    private void showBloodSugarType() {
        // The same list feeds both the dialog and the selection callback, so index i picked in the
        // dialog refers to the label at position i.
        List<String> bloodSugarTypes = GlucoseDetectType.getTransferCNList();

        // A new dialog is built on every glucose tap instead of reusing the one already held in
        // mSugarTypeDialog.
        mSugarTypeDialog = new CommonListMethodUtil(this, true, true);
        mSugarTypeDialog.syncMehtodList(bloodSugarTypes);
        mSugarTypeDialog.syncChoiceType(-1);
        mSugarTypeDialog.setListener(new CommonListMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int i) {
                // Turns the chosen label back into its English type code with
                // GlucoseDetectType.getTransferEN and sends it as the "inspetType" extra, together
                // with "deviceSnType" set to "1".
                String typeCN = bloodSugarTypes.get(i);
                ARouter.getInstance().build("/device/booldInspection").withString("deviceSnType", "1").withString("inspetType", GlucoseDetectType.getTransferEN(typeCN)).navigation();
            }
        });
        mSugarTypeDialog.show();
    }

    private List<DeviceMainInspectionBean> initDeviceData() {
        List<DeviceMainInspectionBean> datas = new ArrayList<>();
        // The constructor values 1 and 2 are the same numbers that the choiceInspectType callback
        // tests as deviceType, and the order of elements within each card fixes which tile comes
        // first.
        DeviceMainInspectionBean heartInspection = new DeviceMainInspectionBean(1);
        List<DeviceMainInspectionBean.Element> list_heart = new ArrayList<>();
        heartInspection.setTitle("心电监测");
        DeviceMainInspectionBean.Element element1 = new DeviceMainInspectionBean.Element();
        DeviceMainInspectionBean.Element element2 = new DeviceMainInspectionBean.Element();
        element1.setSrc(R.mipmap.device_ic_fun_daily);
        element1.setTitle("日常监测");
        list_heart.add(element1);
        element2.setSrc(R.mipmap.device_ic_fun_inspetion24);
        element2.setTitle("24小时监测");
        list_heart.add(element2);
        heartInspection.setElements(list_heart);

        DeviceMainInspectionBean chronicDisease = new DeviceMainInspectionBean(2);
        chronicDisease.setTitle("慢病监测");
        List<DeviceMainInspectionBean.Element> list_chronicDisease = new ArrayList<>();
        DeviceMainInspectionBean.Element element3 = new DeviceMainInspectionBean.Element();
        DeviceMainInspectionBean.Element element4 = new DeviceMainInspectionBean.Element();
        element3.setSrc(R.mipmap.device_ic_fun_blood_pressure);
        element3.setTitle("血压监测");
        list_chronicDisease.add(element3);
        element4.setSrc(R.mipmap.device_ic_fun_blood_glucose);
        element4.setTitle("血糖监测");
        list_chronicDisease.add(element4);
        chronicDisease.setElements(list_chronicDisease);
        // The heart card is added first, so it is listed above the chronic disease card.
        datas.add(heartInspection);
        datas.add(chronicDisease);

        return datas;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
