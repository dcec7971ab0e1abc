/*
 * Shows a paged list of push messages under a header that counts unread messages and shows up to
 * five sender avatars. initView wires the toolbar, list and refresh layout, shows the loading
 * state and asks the view model for data. Results come back through onLoadingFinish, which
 * replaces the list on page 1, appends on later pages, and turns load-more on or off from
 * viewModel.hasNextPage. Pull-to-refresh calls tryToRefresh and drops the "no more" footer, while
 * an empty load-more page adds that footer once. Tapping a CHAT item first asks the view model to
 * mark it read when it has an id, then opens the chat screen.
 */
package com.galnelor.message.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.message.R;
import com.galnelor.message.adapter.MessageSpecialAdapter;
import com.galnelor.message.bean.MessagePushMsgBean;
import com.galnelor.message.databinding.MessageActivityPushMessageBinding;
import com.galnelor.message.databinding.MessageItemSpecialHeadViewBinding;
import com.galnelor.message.mvvmview.IPushMsgView;
import com.galnelor.message.mvvmviewmodel.PushMsgViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送列表界面
 */
public class MessageActivityPushMessage extends MvvmBaseActivity<MessageActivityPushMessageBinding, PushMsgViewModel> implements IPushMsgView {

    private MessageSpecialAdapter mAdapter;
    /**
     * Only the empty starting list handed to the adapter; later pages are set or appended through
     * the adapter, so read items from mAdapter.getData() rather than from this field.
     */
    private List<MessagePushMsgBean.MsgElementBean> mDatas = new ArrayList<>();
    /**
     * Created in getHeaderView during initRecyclerView; onLoadingFinish and inflateHeadView write
     * into it, so the list must be set up before any data arrives.
     */
    private MessageItemSpecialHeadViewBinding mHeaderViewBinding;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected PushMsgViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PushMsgViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_push_message;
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
        // The list is built before the refresh layout and before initModel, because the refresh
        // listener and onLoadingFinish both use mAdapter and the header binding.
        initRecyclerView();
        initSmartLayout();
        //设置LoadSir
        setLoadSir(viewDataBinding.messagePushSrlMessage, R.mipmap.base_ic_empty_message, "暂无消息");
        showLoading();
        //初始化数据
        viewModel.initModel();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onRestart() {
        // autoRefresh fires the refresh listener below, so coming back to this screen, for example
        // from the chat page, reloads the list through tryToRefresh.
        super.onRestart();
        //自动刷新重置
        viewDataBinding.messagePushSrlMessage.autoRefresh();
    }

    /**
     * Inflates a new header binding on each call and overwrites the field; it is only called once,
     * from initRecyclerView.
     */
    private View getHeaderView(){
        mHeaderViewBinding = MessageItemSpecialHeadViewBinding.inflate(LayoutInflater.from(this));
        return mHeaderViewBinding.getRoot();
    }

    private void initSmartLayout() {
        //设置刷新头
        viewDataBinding.messagePushSrlMessage.setRefreshHeader(new GlobalClassicsHeader(this));
        // 设置加载尾
        viewDataBinding.messagePushSrlMessage.setRefreshFooter(new GlobalClassicsFooter(this));
        // SmartRefreshLayout takes these heights in dp.
        viewDataBinding.messagePushSrlMessage.setHeaderHeight(60);
        viewDataBinding.messagePushSrlMessage.setFooterHeight(50);
        //开始禁止上拉加载
        viewDataBinding.messagePushSrlMessage.setEnableLoadMore(false);
        //设置下拉刷新功能
        viewDataBinding.messagePushSrlMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed after Constant.refreshDelayTime no matter how the request
                // ends; the request itself runs separately through the view model.
                viewDataBinding.messagePushSrlMessage.finishRefresh(Constant.refreshDelayTime);
                viewModel.tryToRefresh();
                // A footer left by onLoadMoreEmpty would otherwise stay under the reloaded first
                // page; it can be added again if a later page comes back empty.
                if (mAdapter.hasFooterLayout()){
                    mAdapter.removeAllFooterView();
                }
            }
        });
        // 设置上拉加载监听器
        viewDataBinding.messagePushSrlMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Like refresh, the footer animation stops after the fixed delay, independent of
                // the load result.
                viewDataBinding.messagePushSrlMessage.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new MessageSpecialAdapter(mDatas);
        viewDataBinding.messagePushRlvMessage.setLayoutManager(new LinearLayoutManager(MessageActivityPushMessage.this));
        viewDataBinding.messagePushRlvMessage.setAdapter(mAdapter);
        mAdapter.setNewData(mDatas);
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessagePushMsgBean.MsgElementBean realBean = mAdapter.getData().get(position);
                // Only items classified CHAT react to a tap; all other classifications are
                // ignored.
                if (realBean.getRemindClassify().equals("CHAT")){
                    //点击了推送消息【聊天】，还需要进行一次已读推送接口禁止重复推送
                    if (!TextUtils.isEmpty(realBean.getId())){
                        viewModel.alreadPushMsg(realBean.getId());
                    }
                    Intent intent = new Intent(MessageActivityPushMessage.this, MessageActivitySpecialChat.class);
                    MessageActivityPushMessage.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Writes the unread count from getExpand().getExpand() and gathers avatar URLs in list order,
     * skipping empty ones and stopping at five. For example, avatars [a, "", b, c, d, e, f] give
     * [a, b, c, d, e]. The pile view is only updated when DataUtil.idNotNull accepts the element
     * list.
     */
    private void inflateHeadView(MessagePushMsgBean mDataBean) {
        mHeaderViewBinding.messageItemTvUnReadMsgCount.setText("你有" + mDataBean.getExpand().getExpand() + "条未读消息");
        List<String> datas = new ArrayList<>();
        if (DataUtil.idNotNull(mDataBean.getElements())){
            for (MessagePushMsgBean.MsgElementBean item :
                    mDataBean.getElements()) {
                if (TextUtils.isEmpty(item.getFromAvatarUrl())){
                    continue;
                }
                // This check runs after the empty-URL skip, so empty avatars never count toward
                // the limit of five.
                if (datas.size() >= 5){
                    break;
                }else {
                    datas.add(item.getFromAvatarUrl());
                }
            }
            mHeaderViewBinding.messageItemPileView.setAvertImages(datas);
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel mDataBean) {
        // Result types other than MessagePushMsgBean are ignored.
        if (mDataBean instanceof MessagePushMsgBean){
            MessagePushMsgBean mData = (MessagePushMsgBean) mDataBean;
            // When DataUtil.idNotNull rejects the elements, nothing changes here, including
            // whether load-more is enabled.
            if (DataUtil.idNotNull(mData.getElements())){
                // Page 1 replaces the list and refills the header; later pages are appended, and
                // afterwards load-more is enabled only while the view model reports a next page.
                if (viewModel.mCurrentPage == 1){
                    String unReadCount = String.valueOf(mData.getExpand());
                    // inflateHeadView, called just after, sets this same text again from
                    // getExpand().getExpand(), so its value is what stays on screen.
                    mHeaderViewBinding.messageItemTvUnReadMsgCount.setText("你有" + unReadCount + "条未读消息");
                    //正常加载数据
                    mAdapter.setNewData(mData.getElements());
                    inflateHeadView(mData);
                }else {
                    mAdapter.addData(mData.getElements());
                }
                //设置是否关闭上拉加载
                viewDataBinding.messagePushSrlMessage.setEnableLoadMore(viewModel.hasNextPage);
            }
        }
    }

    @Override
    public void onLoadMoreFailure(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void onLoadMoreEmpty() {
        // The guard keeps repeated empty pages from stacking several "no more" footers.
        if (!mAdapter.hasFooterLayout()){
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }
}
