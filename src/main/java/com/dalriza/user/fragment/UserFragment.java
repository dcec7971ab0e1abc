/*
 * Builds an account screen as one vertical list of action rows, with a static footer and a header
 * holding the profile, two shortcut tiles and an unread-message badge. onFragmentFirstVisible runs
 * initView, which creates the header binding, and then initData, which fills that header from the
 * profile JSON cached in MMKV under doctorInfo, before starting the view model. Row taps are
 * dispatched by title text to routes, dialogs or view-model requests. The view model answers
 * through the IUserView callbacks at the end of the class, which cache the profile, open the shop
 * page or return to login.
 */
package com.dalriza.user.fragment;

import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonListMethodUtil;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppManager;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.user.R;
import com.dalriza.user.activity.AboutUsActivity;
import com.dalriza.user.bean.UserFunctionsBean;
import com.dalriza.user.bean.UserLoginOutBean;
import com.dalriza.user.bean.UserScordAuthBean;
import com.dalriza.user.bean.UserUnregisterBean;
import com.dalriza.user.databinding.UserFragmentUserBinding;
import com.dalriza.user.databinding.UserLayoutHeadViewBinding;
import com.dalriza.user.mvvmview.IUserView;
import com.dalriza.user.mvvmviewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserFragment extends MvvmLazyFragment<UserFragmentUserBinding, UserViewModel> implements IUserView {

    /**
     * Header binding created in getHeadView. initData and onFragmentResume write into it, so it
     * must exist before either runs.
     */
    private UserLayoutHeadViewBinding mInfoBinding;
    private UserFunctionsAdapter mFunAdapter;

    /**
     * Set to an empty bean in getHeadView and replaced by the deserialized cache in initData when
     * a cached profile exists.
     */
    private BaseDoctorInfoBean mDoctorInfoBean;

    private UserToolsAdapter mAdapter;
    /**
     * Row order here is display order. convert uses the unregister row's place relative to the end
     * of this list to decide its divider.
     */
    private List<UserFunctionsBean> mFunctions = new ArrayList<>();

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initView must come first, because initData writes into mInfoBinding and only getHeadView
        // creates it.
        initView();
        initData();

        viewModel.initModel();
    }

    /**
     * Sends the app version code as a string, plus the device type, to the view model. The answer
     * comes back through fetchScoreAuthSuccess, which opens the returned URL.
     */
    private Map<String, String> requestScoreAuth() {
        Map<String, String> params = new HashMap<>();
        params.put("version", AppUtils.getVersionCode() + "");
        params.put("deviceType", "ANDROID");
        viewModel.getShoppingAuth(params);
        return params;
    }

    private void initView() {


        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_clan, "我的亲属"));
        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_notify,"系统通知"));
        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_favorite, "积分商城"));
        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_location, "我的收货地址"));
        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_ring, "铃声选择"));
        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_funcation_me, "关于我们"));
        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_exit, "退出账号"));
        mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_exit, "注销账号"));
        // The environment switcher is appended last and only when Constant.isDebug is set. When it
        // is present, the unregister row is no longer the last data item.
        if (Constant.isDebug) {
            mFunctions.add(new UserFunctionsBean(R.mipmap.user_ic_function_transfer_clinic, "切换环境"));
        }
        mAdapter = new UserToolsAdapter(mFunctions);
        viewDataBinding.userRlvTools.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.userRlvTools.setAdapter(mAdapter);

        // The header and footer take extra adapter positions, which convert corrects for with
        // getHeaderLayoutCount.
        mAdapter.addHeaderView(getHeadView());
        mAdapter.addFooterView(getFootView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position is used as an index into the data list. The branches below compare
                // against the exact title strings added above, so a renamed title must be changed
                // in initView, here and in convert together.
                UserFunctionsBean bean = (UserFunctionsBean) adapter.getData().get(position);
                if (bean.getFunctionTitle().equals("我的亲属")) {
                    ARouter.getInstance().build("/user/relative").navigation();
                } else if (bean.getFunctionTitle().equals("系统通知")) {
                    ARouter.getInstance().build("/systemMessage/Message").navigation();
                } else if (bean.getFunctionTitle().equals("积分商城")) {
                    // Does not navigate directly; navigation waits for fetchScoreAuthSuccess.
                    requestScoreAuth();
                } else if (bean.getFunctionTitle().equals("我的收货地址")) {
                    ARouter.getInstance().build("/user/addressBook").navigation();
                } else if (bean.getFunctionTitle().equals("铃声选择")) {
                    ARouter.getInstance().build("/user/ring").navigation();
                } else if (bean.getFunctionTitle().equals("关于我们")) {
                    getContext().startActivity(new Intent(getContext(), AboutUsActivity.class));
                } else if (bean.getFunctionTitle().equals("退出账号")) {
                    buildExitDialog();
                } else if (bean.getFunctionTitle().equals("切换环境")) {
                    buildSwitchDialog();
                } else if (bean.getFunctionTitle().equals("注销账号")) {
                    showUnregisterAccountDialog();
                }
            }
        });
    }

    private View getFootView() {
        // Passing the list as parent with attach set to false gives the footer RecyclerView layout
        // params while leaving the attaching to the adapter.
        return LayoutInflater.from(getContext()).inflate(R.layout.user_layout_foot_view, viewDataBinding.userRlvTools, false);
    }

    private void initData() {
        // An absent or empty cache leaves the header as inflated, with no name, phone or avatar
        // set here.
        String doctor = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
        if (!TextUtils.isEmpty(doctor)) {
            mDoctorInfoBean = JsonUtils.deserialize(doctor, BaseDoctorInfoBean.class);
            mInfoBinding.userTvMasterName.setText(mDoctorInfoBean.getName());
            mInfoBinding.userTvMasterPhone.setText(mDoctorInfoBean.getPhone());
            // The avatar is only requested when a URL is present, with base_small_placeholder as
            // the placeholder image.
            if (!TextUtils.isEmpty(mDoctorInfoBean.getAvatarUrl()))
            CommonBindingAdapters.imageHolderUrl(mInfoBinding.userIvAvatar, mDoctorInfoBean.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);

            if (!TextUtils.isEmpty(mDoctorInfoBean.getName()))
                mInfoBinding.userTvMasterName.setText(mDoctorInfoBean.getName());
            if (!TextUtils.isEmpty(mDoctorInfoBean.getPhone()))
                mInfoBinding.userTvMasterPhone.setText(mDoctorInfoBean.getPhone());
        }
    }

    private View getHeadView() {
        // Each entry is a drawable resource id. The list order fixes the tile positions handled in
        // the click listener below.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.user_ic_fuction_one);
        list.add(R.mipmap.user_ic_fuction_two);
        mDoctorInfoBean = new BaseDoctorInfoBean();
        mFunAdapter = new UserFunctionsAdapter(list);
        // Inflated against the list for layout params but not attached; the adapter adds the
        // returned root as its header.
        mInfoBinding = UserLayoutHeadViewBinding.inflate(LayoutInflater.from(getContext()), viewDataBinding.userRlvTools, false);
        // ImmersionBar offsets the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, mInfoBinding.toolbar);
        // Two columns put both tiles on one row.
        mInfoBinding.userRlvMeFunction.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mInfoBinding.userRlvMeFunction.setAdapter(mFunAdapter);
        mFunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (position == 0) {
                    ARouter.getInstance().build("/user/myDoctor").navigation();
                } else if (position == 1) {
                    ARouter.getInstance().build("/device/Inspection").navigation();
                }
            }
        });
        // The message icon opens the same route as the system-notification row.
        mInfoBinding.userIvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/systemMessage/Message").navigation();
            }
        });

        return mInfoBinding.getRoot();
    }

    private void buildExitDialog() {
        CommonSetupWidget dialogUtil = new CommonSetupWidget(getContext(), true, true);
        dialogUtil.setTitle("退出账号");
        dialogUtil.setContent("您确认要退出您的当前账号吗");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定退出");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
                // The dialog closes before the request is sent. On success, loginOutSuccess takes
                // the user to login.
                viewModel.loginOut();
            }
        });
        dialogUtil.show();
    }


    private void showUnregisterAccountDialog() {
        CommonSetupWidget dialogUtil = new CommonSetupWidget(getContext(), true, true);
        dialogUtil.setTitle("注销账号");
        dialogUtil.setContent("确定要注销账号吗？");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
                // Success is reported through unregisterSuccess, which shows a toast and leaves
                // for login.
                viewModel.unregister();
            }
        });
        dialogUtil.show();
    }


    private void buildSwitchDialog() {
        // The dialog's choice index is the position in this string array. Index 0 stores false in
        // the environment flag and index 1 stores true.
        String[] items = getContext().getResources().getStringArray(R.array.user_me_environment);
        CommonListMethodUtil dialog = new CommonListMethodUtil(getContext(), true, true);
        dialog.syncMehtodList(Arrays.asList(items));
        dialog.syncChoiceType(0);
        dialog.setListener(new CommonListMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int type) {
                // Any other index leaves the flag as it was but still clears the login state and
                // restarts below.
                if (type == 0) {
                    MmkvHelper.getInstance().getMmkv().encode("debug_transefer_state", false);
                } else if (type == 1) {
                    MmkvHelper.getInstance().getMmkv().encode("debug_transefer_state", true);
                }
                // Clearing isLogin means the relaunched app starts logged out under the chosen
                // environment.
                MmkvHelper.getInstance().getMmkv().encode("isLogin", false);
                ARouter.getInstance().build("/login/Login").navigation();
                // Relaunch the app so the selected environment is picked up
                Intent intent = getActivity()
                        .getPackageManager()
                        .getLaunchIntentForPackage(getActivity().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                System.gc();
                System.exit(0);
                AppManager.getInstance().finishAllActivity();
                Process.killProcess(Process.myPid());
            }
        });
        dialog.show();
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_user;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserViewModel getViewModel() {
        // Scoped to this fragment, so the same UserViewModel instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String errorMessage) {

    }


    /**
     * Renders each action row: its title, its icon, an optional trailing version text and, for the
     * unregister row, a divider that depends on whether that row is the last item.
     */
    private class UserToolsAdapter extends BaseQuickAdapter<UserFunctionsBean, BaseViewHolder> {

        public UserToolsAdapter(List<UserFunctionsBean> data) {
            super(R.layout.user_fragment_item_tool, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserFunctionsBean item) {
            helper.setText(R.id.user_tv_functionDescribe, item.getFunctionTitle());
            helper.setImageResource(R.id.user_iv_decor, item.getResId());
            if (item.getFunctionTitle().equals("注销账号")) {
                // getLayoutPosition counts the header, so subtracting getHeaderLayoutCount gives
                // the data index. For example, with one header and eight rows, the unregister row
                // sits at layout position 8, which is data index 7 and equals size minus 1. Under
                // this library's setGone, false shows the divider and true hides it.
                if (helper.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1) {
                    helper.setGone(R.id.v_line, false);
                } else {
                    helper.setGone(R.id.v_line, true);
                }
                helper.setGone(R.id.user_tv_version, true);
            } else if (item.getFunctionTitle().equals("关于我们")) {
                // Rows are recycled, so every branch sets the version view's visibility
                // explicitly. Otherwise a reused row would keep another row's version text.
                helper.setVisible(R.id.user_tv_version, true);
                helper.setText(R.id.user_tv_version, "版本:" + AppUtils.getVersionName(getContext()));
            } else if (item.getFunctionTitle().equals("切换环境")) {
                helper.setVisible(R.id.user_tv_version, true);
                // Shows the value of Constant.getBaseUrl(), so the active environment can be read
                // off the row.
                helper.setText(R.id.user_tv_version, Constant.getBaseUrl());
            } else {
                helper.setGone(R.id.user_tv_version, true);
            }
        }
    }

    private class UserFunctionsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public UserFunctionsAdapter(List<Integer> data) {
            super(R.layout.user_fragment_item_function, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // item is a drawable resource id from getHeadView's list.
            helper.setImageResource(R.id.user_item_iv_functionRes, item);
        }
    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // decodeInt yields 0 when the key is absent, and 0 hides the badge.
        int count = MmkvHelper.getInstance().getMmkv().decodeInt("message_unread_count");
        if (count > 0) {
            mInfoBinding.userTvMsgCount.setVisibility(View.VISIBLE);
            // Caps the badge text: a count of 150 shows 99+, while 5 shows 5.
            if (count > 99) {
                mInfoBinding.userTvMsgCount.setText("99+");
            } else {
                mInfoBinding.userTvMsgCount.setText(String.valueOf(count));
            }
        } else {
            mInfoBinding.userTvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void fetchDoctorInfoSuccess(BaseCustomViewModel baseHttpDataModel) {
        // The result is cached as JSON under doctorInfo and then read back by initData as a
        // BaseDoctorInfoBean, so the header and the next first visit draw on the same source.
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(baseHttpDataModel));
        initData();
    }



    @Override
    public void fetchScoreAuthSuccess(UserScordAuthBean authBean) {
        // authBean.getData() is used as the page URL, and the title is fixed to the shop row's
        // label.
        ARouter.getInstance().build("/web/Web")
                .withString("title", "积分商城")
                .withString("url", authBean.getData())
                .navigation();
    }

    @Override
    public void unregisterSuccess(UserUnregisterBean bean) {
        ToastUtil.showToast("注销成功");
        // Same exit path as loginOutSuccess: route to login, run the app's exit routine, then
        // finish the hosting activity.
        ARouter.getInstance().build("/login/Login").navigation();
        UserInfoUtil.getInstance().exitApp();
        getActivity().finish();
    }

    @Override
    public void loginOutSuccess(UserLoginOutBean userLoginOutBean) {
        ARouter.getInstance().build("/login/Login").navigation();
        UserInfoUtil.getInstance().exitApp();
        getActivity().finish();
    }
}
