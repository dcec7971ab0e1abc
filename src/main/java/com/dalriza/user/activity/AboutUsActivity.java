/*
 * Shows an "about us" screen as a four-row list whose rows, picked by position, open the
 * recommendation screen, a customer-service call dialog, or the user agreement and privacy policy
 * pages through the "/web/Web" route. initView sets up the back button, fills the list from
 * initData and builds the call dialog. The click handler depends on the row order that initData
 * produces, so the two must change together. The dialog and the list of numbers it dials are
 * created once and reused on every tap of the service row.
 */
package com.dalriza.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.dialog.CallDialogUtil;
import com.dalriza.base.utils.IntentUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserAboutItemBean;
import com.dalriza.user.databinding.UserActivityAboutUsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 关于我们
 */
public class AboutUsActivity extends MvvmBaseActivity<UserActivityAboutUsBinding, IMvvmBaseViewModel> {

    /**
     * Created in initWidget; the order of its items decides which position the click handler
     * treats as which row.
     */
    private AboutAdapter mAdapter;
    private CallDialogUtil mCallDialogUtil;
    /**
     * Numbers handed to the call dialog; index 0 is the one dialled when the dialog reports reason
     * type 0.
     */
    private List<String> mCallDatas = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColorTransformEnable(false)
                .keyboardEnable(false).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color ).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about_us;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * No binding variable and no view model are supplied, so the screen is driven only by its view
     * binding and the listeners set in initView.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void initView() {
        // initDialog can run after initWidget because the row click handler reads mCallDialogUtil
        // only when a row is tapped, not while it is being registered.
        initTopBar();
        initWidget();
        initDialog();
    }

    private void initDialog() {
        // The dialog gets its number list through syncMehtodList before its listener is set, so it
        // already has entries to show on the first tap.
        mCallDialogUtil = new CallDialogUtil(this, true, true);
        mCallDatas.add("0000-00000000");
        mCallDialogUtil.syncMehtodList(mCallDatas);
        mCallDialogUtil.setListener(new CallDialogUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int reasonType) {
                // The dialog is dismissed for every selection; only reason type 0 goes on to place
                // a call, and any other type just closes it.
                mCallDialogUtil.dismiss();
                if (reasonType == 0) {
                    // Dials the same number that initData shows as the hint of the
                    // customer-service row.
                    IntentUtil.callPhoneMethod(AboutUsActivity.this, mCallDatas.get(0));
                }
            }
        });
    }

    private void initWidget() {
        mAdapter = new AboutAdapter();
        viewDataBinding.userActivityRlvAbout.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userActivityRlvAbout.setAdapter(mAdapter);
        mAdapter.setNewData(initData());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow initData's order: 0 about us, 1 customer service, 2 user
                // agreement, 3 privacy policy; any other position does nothing.
                if (position == 0) {
                    startActivity(new Intent(AboutUsActivity.this,
                            UserRecommendActivity.class));
                } else if (position == 1) {
                    // 联系客服
                    mCallDialogUtil.show();

                } else if (position == 2) {
                    //用户协议
                    ARouter.getInstance().build("/web/Web").
                            withString("title","用户协议").
                            withString("url", "https://privacy.example/user.html").navigation();
                } else if (position == 3) {
                    // 隐私政策
                    ARouter.getInstance().build("/web/Web").
                            withString("title","隐私政策").
                            withString("url", "https://privacy.example/privacy.html").navigation();
                }
            }
        });
    }

    private void initTopBar() {
        // Back closes the screen; the right icon callback is left empty, so taps on it have no
        // effect.
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    /**
     * Builds the rows in display order; only the customer-service row has a non-empty hint, and it
     * appears as the number beside the title.
     */
    private List<UserAboutItemBean> initData() {
        List<UserAboutItemBean> list = new ArrayList<>();
        UserAboutItemBean propagate = new UserAboutItemBean();
        propagate.setItemTitle("关于我们");
        propagate.setItemTitleHint("");

        UserAboutItemBean version = new UserAboutItemBean();
        version.setItemTitle("联系客服");
        version.setItemTitleHint("0000-00000000");

        UserAboutItemBean userAgreement = new UserAboutItemBean();
        userAgreement.setItemTitle("用户协议");
        userAgreement.setItemTitleHint("");

        UserAboutItemBean privacyPolicy = new UserAboutItemBean();
        privacyPolicy.setItemTitle("隐私政策");
        privacyPolicy.setItemTitleHint("");

        list.add(propagate);
        list.add(version);
        list.add(userAgreement);
        list.add(privacyPolicy);
        return list;
    }

    public class AboutAdapter extends BaseQuickAdapter<UserAboutItemBean, BaseViewHolder> {

        public AboutAdapter() {
            super(R.layout.user_item_about);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserAboutItemBean item) {
            if (item instanceof UserAboutItemBean) {
                helper.setText(R.id.user_about_title, item.getItemTitle());
                helper.setText(R.id.user_about_hint, item.getItemTitleHint());
            }
        }
    }
}
