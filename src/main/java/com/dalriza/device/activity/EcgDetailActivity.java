/*
 * Shows one ECG report, fetched by the report number that ARouter injects into reportno. initView
 * sets up the toolbar and list, then hands the number to the view model, opens a loading dialog
 * and starts a fetch. When onLoadingFinish receives an EcgParseReportBean, it is kept for the
 * toolbar link and split into section beans for the adapter. Each onParseLoading call schedules
 * one more fetch 1500 ms later through mHalder, and mCycleCount caps these retries before the
 * screen gives up and closes.
 */
package com.dalriza.device.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgDetailAdapter;
import com.dalriza.device.bean.DeviceEcgDetailParseEffectBean;
import com.dalriza.device.bean.DeviceEcgDetailParseFileImageBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartParseBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartResultBean;
import com.dalriza.device.bean.DeviceEcgDetailParseIndexBean;
import com.dalriza.device.bean.EcgParseReportBean;
import com.dalriza.device.databinding.DeviceEcgDetailBinding;
import com.dalriza.device.mvvmview.IDeviceEcgDetailView;
import com.dalriza.device.mvvmviewmodel.DeviceEcgDetailViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class EcgDetailActivity extends MvvmBaseActivity<DeviceEcgDetailBinding, DeviceEcgDetailViewModel> implements IDeviceEcgDetailView {

    private DeviceEcgDetailAdapter mAdapter;

    /**
     * Set by the ARouter inject call in initImmersionBar and copied into the view model by
     * initModel.
     */
    @Autowired
    String reportno;
    /**
     * Last report received; it stays null until onLoadingFinish gets an EcgParseReportBean, and
     * while it is null the toolbar's right icon does nothing.
     */
    private EcgParseReportBean mBaseViewModel;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fills the @Autowired field reportno from the route's extras.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected DeviceEcgDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceEcgDetailViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_ecg_detail;
    }

    @Override
    protected void initView() {
        // initWidget runs before initModel so that mAdapter exists by the time a fetched report
        // reaches initInflateView.
        initTopbar();
        initWidget();
        initModel();
    }

    private void initTopbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
                // The web page gets the ecgUrl of the stored report's body data.
                if (mBaseViewModel != null)
                    ARouter.getInstance().build("/web/Web").withString("title", "详情").withString("url", mBaseViewModel.getBody().getData().getEcgUrl()).navigation();
            }
        });
    }

    private void initWidget() {
        mAdapter = new DeviceEcgDetailAdapter();
        viewDataBinding.deviceRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceRlvSwipe.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Each of the two item-child id pairs shows its own disclaimer toast; any other
                // clicked child view is ignored.
                if (view.getId() == R.id.device_tv_impress_heart_text || view.getId() == R.id.device_iv_parseAbout) {
                    ToastUtil.showToast("关于病情的描述系本软件结合医疗机器检查情况与大数据综合分析的结果,仅供您参考,可能由于网络或软件稳定性相关问题出现误差等情况,如您对相应检查结果及分析建议存在任何异议的,建议前往医院复诊确认。", 1);

                } else if (view.getId() == R.id.device_tv_parseIndexAbout || view.getId() == R.id.device_iv_parseIndexAbout) {
                    ToastUtil.showToast("心电测量指标是根据采集的心电图,测量各项心电指标得出的结果,测量指标结果和参考范围不一致并不一定代表心电图存在异常,如身体不适,请到医院进行详细检查。", 1);

                }
            }
        });
    }

    private void initModel() {
        viewModel.reportNo = reportno;
        // In this class the dialog is closed only in the handler's give-up branch.
        startDialogLoading();
        viewModel.initModel();
        viewModel.fetchEcgDetailInfo();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel mDatas) {
        // Results of any other BaseCustomViewModel type are ignored and leave mBaseViewModel
        // unchanged.
        if (mDatas instanceof EcgParseReportBean) {
            mBaseViewModel = (EcgParseReportBean) mDatas;
            initInflateView(mDatas);
        }
    }

    @Override
    public void onParseLoading() {
        // Any message reaching mHalder triggers a retry, since handleMessage never reads its what
        // value.
        mHalder.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHalder.sendEmptyMessage(134);
            }
        }, 1500);
    }

    private void initInflateView(BaseCustomViewModel mDatas) {
        List<BaseCustomViewModel> lists = new ArrayList<>();
        if (mDatas instanceof EcgParseReportBean) {
            EcgParseReportBean bean = ((EcgParseReportBean) mDatas);
            // A nonzero state gives only the file-image and effect sections. State 0 gives five
            // sections in a fixed order plus the footer.
            if (bean.getBody().getData().getState() != 0) {
                DeviceEcgDetailParseFileImageBean deviceEcgDetailParseFileImageBean = new DeviceEcgDetailParseFileImageBean();
                DeviceEcgDetailParseEffectBean deviceEcgDetailParseEffectBean = new DeviceEcgDetailParseEffectBean();
                deviceEcgDetailParseFileImageBean.setData(bean);
                deviceEcgDetailParseEffectBean.setData(bean);
                lists.add(deviceEcgDetailParseFileImageBean);
                lists.add(deviceEcgDetailParseEffectBean);
                // setNewData replaces whatever sections an earlier report put in the list.
                mAdapter.setNewData(lists);
            } else {
                DeviceEcgDetailParseFileImageBean deviceEcgDetailParseFileImageBean = new DeviceEcgDetailParseFileImageBean();
                DeviceEcgDetailParseHeartParseBean deviceEcgDetailParseHeartParseBean = new DeviceEcgDetailParseHeartParseBean();
                DeviceEcgDetailParseEffectBean deviceEcgDetailParseEffectBean = new DeviceEcgDetailParseEffectBean();
                DeviceEcgDetailParseHeartResultBean deviceEcgDetailParseHeartResultBean = new DeviceEcgDetailParseHeartResultBean();
                DeviceEcgDetailParseIndexBean deviceEcgDetailParseIndexBean = new DeviceEcgDetailParseIndexBean();
                deviceEcgDetailParseFileImageBean.setData(bean);
                deviceEcgDetailParseHeartParseBean.setData(bean);
                deviceEcgDetailParseEffectBean.setData(bean);
                deviceEcgDetailParseHeartResultBean.setData(bean);
                deviceEcgDetailParseIndexBean.setData(bean);

                lists.add(deviceEcgDetailParseFileImageBean);
                lists.add(deviceEcgDetailParseHeartParseBean);
                lists.add(deviceEcgDetailParseEffectBean);
                lists.add(deviceEcgDetailParseHeartResultBean);
                lists.add(deviceEcgDetailParseIndexBean);
                mAdapter.setNewData(lists);
                // The footer check stops repeated state-0 reports from stacking extra footers
                // under the list.
                if (!mAdapter.hasFooterLayout()) mAdapter.addFooterView(getEcgFooterView());
            }
        }
    }

    private View getEcgFooterView() {
        // Passing the list as parent with attach false gives the footer the right layout params
        // while leaving the attaching to the adapter.
        return LayoutInflater.from(this).inflate(R.layout.device_ecg_detail_footer_view, viewDataBinding.deviceRlvSwipe, false);
    }

    /**
     * Counts retries for the whole life of the activity and is never reset.
     */
    int mCycleCount = 0;
    // Polls the report again while it is still being analysed, giving up after three attempts
    Handler mHalder = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Trace: the first three messages find the count at 0, 1 and 2, fetch again and raise
            // it to 3. The fourth message stops the dialog, shows the toast and finishes, so at
            // most one fetch plus three retries happen.
            if (mCycleCount >= 3) {
                stopDialogLoading();
                ToastUtil.showToast("数据分析中,请稍候再试");
                finish();
                return;
            }
            mCycleCount++;
            viewModel.fetchEcgDetailInfo();
        }
    };


    @Override
    protected void onDestroy() {
        // Drops the pending 1500 ms runnable and any queued message, so no fetch or finish runs
        // after the activity is destroyed.
        mHalder.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }
}
