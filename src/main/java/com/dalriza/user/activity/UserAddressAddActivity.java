/*
 * Builds a five-row address form in a list, fills it in from an existing address when an
 * "addressItem" JSON extra arrives, and sends the entered values to UserAddressViewModel. initView
 * injects the router extras first, then parses the address, builds the rows and creates the region
 * picker dialog. Tapping the region row opens the dialog. Confirming the dialog updates both the
 * province/city/area fields and that row's text. The add button runs addAddressBook, which checks
 * the rows in order and passes a parameter map to createOrEditAddressItem. Any ApiResult that
 * reaches onLoadingFinish closes the screen.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.WheelAddressBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.AddressSelectorDialog;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddChoiceItemBean;
import com.dalriza.user.bean.UserAddressAddEditItemBean;
import com.dalriza.user.bean.UserAddressAddHasTitleEditItemBean;
import com.dalriza.user.bean.UserAddressAddSwitchItemBean;
import com.dalriza.user.bean.UserAddressBean;
import com.dalriza.user.databinding.UserActivityAddressAddBinding;
import com.dalriza.user.mvvmview.IUserAddressView;
import com.dalriza.user.mvvmviewmodel.UserAddressViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserAddressAddActivity extends MvvmBaseActivity<UserActivityAddressAddBinding, UserAddressViewModel>
        implements IUserAddressView, View.OnClickListener {
    private UserBuildAddressAdapter mAdapter;

    private AddressSelectorDialog mAddressSelectorDialog;

    /**
     * Set from the edited address in initData or from the dialog's confirm callback.
     * addAddressBook reads these fields rather than row 2's text, so both places must be updated
     * together.
     */
    private String province, city, area;
    /**
     * JSON of an existing address, filled by ARouter.inject in initView. When it is null the
     * screen stays in add mode.
     */
    @Autowired(name = "addressItem")
    String addressItem;

    /**
     * Null in add mode. It must be parsed before initRecyclerView runs, because initData reads it
     * to fill in the rows.
     */
    private UserAddressBean.Element element;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected UserAddressViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserAddressViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_address_add;
    }

    @Override
    protected void initView() {
        // Injection must come before initWidget, which decides between add and edit mode by
        // checking addressItem.
        ARouter.getInstance().inject(this);
        initTopBar();
        initWidget();

        viewModel.initModel();
    }

    private void initWidget() {
        // A non-null extra switches to edit mode: the toolbar and button are retitled, and the
        // address is parsed before initRecyclerView so initData can fill in the rows.
        if (this.addressItem != null) {
            element = JsonUtils.deserialize(addressItem, UserAddressBean.Element.class);
            viewDataBinding.toolbar.setTitle("修改收货地址");
            viewDataBinding.userAddressBtnAdd.setTitle("保存修改");

            viewModel.element = element;
        }
        initRecyclerView();
        initSmartLayout();
        // The dialog is created after the adapter. The row click handler reads
        // mAddressSelectorDialog only when a row is tapped, so it exists by then.
        initSelectAddress();

        viewDataBinding.userAddressBtnAdd.setOnClickListener(this);
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new UserBuildAddressAdapter();

        viewDataBinding.userRelativeRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRelativeRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRelativeRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, 1));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the region row, index 2 in initData's order, reacts to item clicks. Moving
                // rows means updating this index, onOkClick and addAddressBook together.
                if (position == 2) {
                    mAddressSelectorDialog.show();
                }
            }
        });

        initData();
    }

    /**
     * Builds the five rows in a fixed order: name, phone, region, detail address, default switch.
     * The click handler, the dialog callback and addAddressBook all depend on these positions.
     */
    private void initData() {
        List<BaseCustomViewModel> data = new ArrayList<>();
        UserAddressAddEditItemBean itemBean = new UserAddressAddEditItemBean(false, "姓名", "请输入您的姓名");
        UserAddressAddEditItemBean itemBean2 = new UserAddressAddEditItemBean(false, "联系电话", "请输入您的联系电话");
        UserAddressAddChoiceItemBean itemBean3 = new UserAddressAddChoiceItemBean(false, "选择地区", "省、市、区、街道");
        UserAddressAddHasTitleEditItemBean itemBean4 = new UserAddressAddHasTitleEditItemBean(false, "详细地址", "请输入您的详细地址（小区楼栋、乡村地名等）");
        UserAddressAddSwitchItemBean itemBean5 = new UserAddressAddSwitchItemBean(false, "设为默认地址", "");

        // Module keys become request parameter names in addAddressBook. The region row gets no key
        // because its values go out as separate province, city and area parameters.
        itemBean.setModuleKey("name");
        itemBean2.setModuleKey("phone");
        itemBean4.setModuleKey("detail");
        itemBean5.setModuleKey("isDefault");

        if (element != null) {
            Logger.i("修改地址:" + element.getDetail());
            // Joins the three parts with "、". For example, province A, city B and area C display
            // as "A、B、C".
            StringBuffer address = new StringBuffer()
                    .append(element.getProvince() + "、")
                    .append(element.getCity() + "、")
                    .append(element.getArea());
            // Copying these means an unchanged region still passes the region check in
            // addAddressBook when the edit is saved.
            province = element.getProvince();
            city = element.getCity();
            area = element.getArea();

            itemBean.setModuleValue(element.getName());
            itemBean2.setModuleValue(element.getPhone());
            itemBean3.setModuleValue(address.toString().trim());
            itemBean4.setModuleValue(element.getDetail());
            // The switch row holds whatever isDefault() returns, not a String. addAddressBook
            // passes it through without a cast.
            itemBean5.setModuleValue(element.isDefault());

        }

        data.add(itemBean);
        data.add(itemBean2);
        data.add(itemBean3);
        data.add(itemBean4);
        data.add(itemBean5);

        mAdapter.setNewData(data);
    }


    /**
     * Refresh resets the page to 1, closes the header after Constant.refreshDelayTime whatever the
     * result, and calls fetchAddressBook. Load-more is switched off here, so its listener does not
     * fire unless that setting changes.
     */
    private void initSmartLayout() {
        viewDataBinding.userRelativeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userRelativeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userRelativeSrlSwipe.setHeaderHeight(60f);
        viewDataBinding.userRelativeSrlSwipe.setFooterHeight(50f);
        viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userRelativeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.mCurrentPage = 1;
                viewDataBinding.userRelativeSrlSwipe.finishRefresh(Constant.refreshDelayTime);
                viewModel.fetchAddressBook();
            }
        });
        viewDataBinding.userRelativeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.mCurrentPage += 1;
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore(Constant.refreshDelayTime);
                viewModel.fetchAddressBook();
            }
        });
    }

    private void initSelectAddress() {
        mAddressSelectorDialog = new AddressSelectorDialog(this, new AddressSelectorDialog.OnWheelAddressClickListener() {
            @Override
            public void onOkClick(WheelAddressBean bean, int position) {
                // Uses the same format as initData, so picked and prefilled regions look alike.
                StringBuffer address = new StringBuffer()
                        .append(bean.getProvince() + "、")
                        .append(bean.getCity() + "、")
                        .append(bean.getArea());
                province = bean.getProvince();
                city = bean.getCity();
                area = bean.getArea();
                // Updates row 2 and notifies only that position, so the other rows are not
                // rebound.
                mAdapter.getData().get(2).setModuleValue(address.toString().trim());
                mAdapter.notifyItemChanged(2);
            }

        });
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Any ApiResult closes the screen, whatever its code. Other entity types are ignored.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel basicEntity) {
        if (basicEntity instanceof ApiResult) {
            finish();
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only when a view model was created.
        if (viewModel != null) {
            viewModel.detachUi();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_address_btn_add) {
            addAddressBook();
        }
    }

    /**
     * Walks the rows by index and stops at the first empty required field, showing a toast and
     * sending nothing. For example, with the name filled and the phone empty, the phone prompt
     * shows and createOrEditAddressItem is not called.
     */
    private void addAddressBook() {
        List<BaseCustomViewModel> data = mAdapter.getData();
        HashMap<String, Object> params = new HashMap<>();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    // Rows 0, 1 and 3 are cast to String, so their values must be strings or null.
                    if (TextUtils.isEmpty((String) data.get(i).getModuleValue())) {
                        ToastUtil.showToast("请输入您的姓名");
                        return;
                    } else {
                        params.put(data.get(i).getModuleKey(), (String) data.get(i).getModuleValue());
                    }
                } else if (i == 1) {
                    if (TextUtils.isEmpty((String) data.get(i).getModuleValue())) {
                        ToastUtil.showToast("请输入您的电话");
                        return;
                    } else {
                        params.put(data.get(i).getModuleKey(), (String) data.get(i).getModuleValue());
                    }
                } else if (i == 2) {
                    // Region is checked through the three fields, so text in row 2 alone does not
                    // count.
                    if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                        ToastUtil.showToast("请输入地区");
                        return;
                    }
                    params.put("province", province);
                    params.put("city", city);
                    params.put("area", area);
                } else if (i == 3) {
                    if (TextUtils.isEmpty((String) data.get(i).getModuleValue())) {
                        ToastUtil.showToast("请输入详细地址");
                        return;
                    } else {
                        params.put(data.get(i).getModuleKey(), (String) data.get(i).getModuleValue());
                    }
                } else if (i == 4) {
                    // The default flag is sent as-is under its "isDefault" key, with no check.
                    params.put(data.get(i).getModuleKey(), data.get(i).getModuleValue());
                }
            }
        } else {
            // An empty adapter sends nothing.
            return;
        }

        // Reached only after every required row has passed its check.
        viewModel.createOrEditAddressItem(params);
    }
}
