/*
 * Shows a fixed list of seven reference documents, each a title paired with a web address, in a
 * vertical RecyclerView. initView sets up the toolbar, whose back button closes the screen and
 * whose right icon does nothing, and then builds the adapter directly from initData. The view
 * model is obtained because the base class requires it, but the list comes only from local data
 * and the IDeviceInspectionView callbacks are empty.
 */
package com.dalriza.device.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceInspectionReferenceAdapter;
import com.dalriza.device.bean.DeviceInspectReferenceBean;
import com.dalriza.device.databinding.DeviceActivityInspectionReferenceBinding;
import com.dalriza.device.mvvmview.IDeviceInspectionView;
import com.dalriza.device.mvvmviewmodel.DeviceInspectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceReferencePactActivity extends MvvmBaseActivity<DeviceActivityInspectionReferenceBinding, DeviceInspectionViewModel> implements IDeviceInspectionView {
    private DeviceInspectionReferenceAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected DeviceInspectionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceInspectionViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_inspection_reference;
    }

    @Override
    protected void initView() {
        initToolBar();
        initRecyclerView();
    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * ------------------------------- 设置toolBar-------------------------------
     */
    private void initToolBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                DeviceReferencePactActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initRecyclerView() {
        // The adapter gets its data at construction, so the list is complete on the first layout
        // and is not reloaded anywhere else in this class.
        mAdapter = new DeviceInspectionReferenceAdapter(initData());
        viewDataBinding.deviceMainRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceMainRlvSwipe.setAdapter(mAdapter);
    }


    /**
     * Left empty, since the list shown does not depend on results from the view model.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {

    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    private List<DeviceInspectReferenceBean> initData() {
        // The order of addition is the display order, and each entry is built with its displayed
        // name first and its address second.
        List<DeviceInspectReferenceBean> datas = new ArrayList<>();
        datas.add(new DeviceInspectReferenceBean("《中国糖尿病防治指南（一）》", "http://www.cds.org.cn/znygs/148.html"));
        datas.add(new DeviceInspectReferenceBean("《中国糖尿病护理及教育指南》介绍", "http://www.cds.org.cn/znygs/44.html"));
        datas.add(new DeviceInspectReferenceBean("《糖尿病患者心率减速力与心率变异性分析》", "https://www.ixueshu.com/document/e9d0c5b740fa8306d70f16bee3aa6795318947a18e7f9386.html"));
        datas.add(new DeviceInspectReferenceBean("《老年糖尿病合并冠心病患者的心率变异性分析》", "https://www.ixueshu.com/document/a1a89c49bc6bff800319c42154a221c9318947a18e7f9386.html"));
        datas.add(new DeviceInspectReferenceBean("《中年人群高尿酸血症与高血压关系的研究》", "https://www.ixueshu.com/document/2e1c32172b661dd868450d1bd7d9fd9c318947a18e7f9386.html"));
        datas.add(new DeviceInspectReferenceBean("《心率变异性研究进展》", "https://www.ixueshu.com/document/8fa326a775a771d8129c4a024b69b2bc318947a18e7f9386.html"));
        datas.add(new DeviceInspectReferenceBean("《心率减速力的临床应用研究与新进展》", "https://www.ixueshu.com/document/a1a89c49bc6bff800319c42154a221c9318947a18e7f9386.html"));
        // Returns a new list on each call, and initRecyclerView calls it once.
        return datas;
    }
}
