/*
 * Shows a fixed list of five complaint reasons as selectable rows and posts the texts of the
 * selected ones. initView builds the list, hooks the post button and initialises the view model. A
 * click runs checkPostComplaint, which gathers the selected reasons into a "content" list and
 * calls postComplaint. onLoadingFinish shows a thank-you toast and closes the screen only when the
 * ApiResult code is "OK".
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserComplaintAdapter;
import com.dalriza.user.bean.UserComplaintBean;
import com.dalriza.user.databinding.UserActivityComplaintBinding;
import com.dalriza.user.mvvmview.IComplaintView;
import com.dalriza.user.mvvmviewmodel.UserComplaintViewModel;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserComplaintActivity extends MvvmBaseActivity<UserActivityComplaintBinding, UserComplaintViewModel>
        implements IComplaintView, View.OnClickListener {
    private UserComplaintAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
        initWidget();
        initClickListener();

        viewModel.initModel();
    }

    private void initWidget() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, 1, false));

        mAdapter = new UserComplaintAdapter();
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);

        // Selection state lives in each UserComplaintBean. checkPostComplaint reads it back from
        // the adapter's data.
        mAdapter.setNewData(initData());
    }

    /**
     * Every reason starts unselected, so the user must pick at least one before posting.
     */
    private List<UserComplaintBean> initData() {
        List<UserComplaintBean> data = new ArrayList<>();
        UserComplaintBean itemBean = new UserComplaintBean("冒充他人", false);
        UserComplaintBean itemBean1 = new UserComplaintBean("含广告、恶意营销", false);
        UserComplaintBean itemBean2 = new UserComplaintBean("侮辱、诋毁、人身攻击", false);
        UserComplaintBean itemBean3 = new UserComplaintBean("散布谣言", false);
        UserComplaintBean itemBean4 = new UserComplaintBean("发布不适当内容", false);
        data.add(itemBean);
        data.add(itemBean1);
        data.add(itemBean2);
        data.add(itemBean3);
        data.add(itemBean4);
        return data;
    }

    private void initClickListener() {
        viewDataBinding.userBtnPost.setOnClickListener(this);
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


    @Override
    protected UserComplaintViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserComplaintViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_complaint;
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel basicEntity) {
        // The code is compared ignoring case. Any other result, or a non-ApiResult entity, leaves
        // the screen open.
        if (basicEntity instanceof ApiResult && ((ApiResult) basicEntity).getCode().equalsIgnoreCase("OK")) {
            ToastUtil.showToast("提交成功，感谢您的监督");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_btn_post) {
            checkPostComplaint();
        }
    }

    /**
     * Several reasons can be sent at once. For example, with the second and fourth rows selected,
     * content holds those two reason strings in list order.
     */
    private void checkPostComplaint() {
        Map<String, Object> params = new HashMap<>();
        List<String> contentList = new ArrayList<>();
        List<UserComplaintBean> data = mAdapter.getData();
        boolean isSelect = false;
        for (UserComplaintBean item : data) {
            if (item.isSelect()) {
                isSelect = true;
                contentList.add(item.getReason());
            }
        }

        // No selection means a toast and no request.
        if (!isSelect) {
            ToastUtil.showToast("请选择投诉原因");
            return;
        }

        // Sent as a list of strings, not a joined string.
        params.put("content", contentList);

        viewModel.postComplaint(params);
    }
}
