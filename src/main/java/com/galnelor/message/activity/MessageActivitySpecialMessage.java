/*
 * Shows the leave-a-message sessions in a pull-to-refresh list and pages them through
 * SpecialViewModel. initView wires the toolbar, the list, the refresh header and footer, and the
 * empty view, then shows the loading state and starts the model. Pulling down calls tryToRefresh
 * and pulling up calls onLoadMore. Each page comes back through onLoadingFinish, where
 * viewModel.mCurrentPage decides whether it replaces or extends the adapter's data, and
 * hasNextPage decides whether pull-up stays enabled. onLoadMoreEmpty, onLoadMoreFailure and
 * showEmpty end whatever refresh or load-more state is pending.
 */
package com.galnelor.message.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.message.R;
import com.galnelor.message.adapter.MessageSessionAdapter;
import com.galnelor.message.bean.MessageSpeciMegBean;
import com.galnelor.message.databinding.MessageActivitySpecialMessageBinding;
import com.galnelor.message.mvvmview.ISpecialMsgView;
import com.galnelor.message.mvvmviewmodel.SpecialViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;

import java.util.ArrayList;

/**
 * 留言列表 ("/message/Message"): the doctors the patient has left messages with, each with the last
 * message, paged from GET /patient/chat/session. Opened from the personal file when no doctor is
 * bound.
 */
public class MessageActivitySpecialMessage extends MvvmBaseActivity<MessageActivitySpecialMessageBinding, SpecialViewModel> implements ISpecialMsgView {

    /**
     * Created in initView with an empty list and filled only from onLoadingFinish.
     */
    private MessageSessionAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected SpecialViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SpecialViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // 0 is "_all" in the module's variable table; the layout declares no variables, and its
        // binding's setVariable ignores any id.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_special_message;
    }

    @Override
    protected void initView() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        mAdapter = new MessageSessionAdapter(new ArrayList<>());
        viewDataBinding.messageSessionRlvMessage.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.messageSessionRlvMessage.setAdapter(mAdapter);
        viewDataBinding.messageSessionSrlMessage.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.messageSessionSrlMessage.setRefreshFooter(new GlobalClassicsFooter(this));
        // Pull-up stays off until a page reports hasNextPage, so the footer cannot ask for more
        // before the first page has arrived.
        viewDataBinding.messageSessionSrlMessage.setEnableLoadMore(false);
        viewDataBinding.messageSessionSrlMessage.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());
        viewDataBinding.messageSessionSrlMessage.setOnLoadMoreListener(refreshLayout -> viewModel.onLoadMore());
        // The empty view covers the refresh layout, with the empty-message icon and the text 暂无留言.
        setLoadSir(viewDataBinding.messageSessionSrlMessage, R.mipmap.base_ic_empty_message, "暂无留言");
        showLoading();
        // registers the model and asks for the first page
        viewModel.initModel();
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        if (model instanceof MessageSpeciMegBean) {
            MessageSpeciMegBean bean = (MessageSpeciMegBean) model;
            // page 1 replaces the list, later pages append
            if (viewModel.mCurrentPage == 1) {
                mAdapter.setNewData(bean.getElements());
            } else {
                mAdapter.addData(bean.getElements());
            }
            // Both indicators are ended because a page may answer either a pull-down or a pull-up.
            viewDataBinding.messageSessionSrlMessage.finishRefresh();
            viewDataBinding.messageSessionSrlMessage.finishLoadMore();
            viewDataBinding.messageSessionSrlMessage.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.messageSessionSrlMessage.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // Passing false reports the load as failed to the footer; the rows already shown stay as
        // they are.
        viewDataBinding.messageSessionSrlMessage.finishLoadMore(false);
        ToastUtil.showToast(msg);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty result can answer either gesture, so both indicators are stopped here too.
        viewDataBinding.messageSessionSrlMessage.finishRefresh();
        viewDataBinding.messageSessionSrlMessage.finishLoadMore();
    }
}
