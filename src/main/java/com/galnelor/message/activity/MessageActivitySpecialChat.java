/*
 * Runs a one-to-one chat screen that loads history, sends text and polls for new messages.
 * initView reads the doctor's name and id from MMKV, gives the id to the view model, loads the
 * first page and starts a polling loop that fires every 10 seconds. The adapter keeps the newest
 * message at index 0. Loading more takes the last, oldest item's createTime as mStartTime to fetch
 * older messages, while polling and sending use item 0's createTime to fetch newer ones, which are
 * inserted at the front. Every view model result comes back through onLoadingFinish, which
 * dispatches on the bean type. isStop pauses polling fetches for two seconds after a send, and
 * onDestroy stops the loop and clears the cached avatar URLs.
 */
package com.galnelor.message.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.message.R;
import com.galnelor.message.adapter.MessageChatAdapter;
import com.galnelor.message.adapter.ScrollBoundaryDeciderAdapter;
import com.galnelor.message.bean.MessageChatBean;
import com.galnelor.message.bean.MessageChatEelement;
import com.galnelor.message.bean.MessageNewChatBean;
import com.galnelor.message.bean.MessageSendChatBean;
import com.galnelor.message.databinding.MessageActivityChatMessageBinding;
import com.galnelor.message.mvvmview.IMessageChatView;
import com.galnelor.message.mvvmviewmodel.MessageChatViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.ErrorCodeType;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsChatHeader;
import com.dalriza.common.view.GlobalClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 私聊对话页面
 */
public class MessageActivitySpecialChat extends MvvmBaseActivity<MessageActivityChatMessageBinding, MessageChatViewModel> implements IMessageChatView {

    private LinearLayoutManager mLinearManager;
    private MessageChatAdapter mChatAdapter;
    /**
     * Polling interval in milliseconds: 10000 gives one fetch every 10 seconds.
     */
    private long mDurationChatTime = 10000;
    /**
     * Set only by onLoadLimitSend and never cleared here, so after the server reports a limit
     * every later send is refused for the life of this activity.
     */
    private boolean isLimitSend = false;
    public static final int CYCLER_TIME_CODE = 1001;
    /**
     * True for the two seconds after sendText, or until a new-chat result arrives; timer ticks
     * still reschedule but skip their fetch.
     */
    private boolean isStop = false;
    /**
     * Stays empty unless initTopDoctorName finds stored doctor info with a non-empty name.
     */
    private String doctorUserId = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable makes ImmersionBar adjust the layout when the soft keyboard opens, so the
        // input field stays visible.
        ImmersionBar.with(this).keyboardEnable(true).keyboardEnable(true).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected MessageChatViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MessageChatViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_chat_message;
    }

    @Override
    protected void initView() {
        //初始化Clickevent
        viewDataBinding.setClickListener(new ClickEventListner());
        initTopDoctorName();
        initWidget();
        initToolbar();
        initRecyclerView();
        // initTopDoctorName already copied the id into the view model; it is assigned again after
        // initModel and before the first load, and stays empty when no doctor info was stored.
        viewModel.initModel();
        viewModel.doctorUserId = doctorUserId;
        viewModel.onLoadInitData();
        // The first poll fires one interval later, so the initial data comes only from
        // onLoadInitData.
        startTimer();
    }

    private void initTopDoctorName() {
        // Reads a JSON string under the key "doctorInfo"; if it is empty, the title and
        // doctorUserId keep their defaults.
        String doctorInfoStr = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");

        if (!TextUtils.isEmpty(doctorInfoStr)){
            BaseDoctorInfoBean bean = JsonUtils.deserialize(doctorInfoStr, BaseDoctorInfoBean.class);
            // The id is taken only together with a non-empty name, so stored info without a name
            // leaves doctorUserId empty.
            if (!TextUtils.isEmpty(bean.getDoctorUserName())){
                viewDataBinding.toolbar.setTitle(bean.getDoctorUserName());
                viewModel.doctorUserId = bean.getDoctorUserId();
                doctorUserId = bean.getDoctorUserId();
            }
        }
    }

    private void initToolbar(){
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                hideSoftKeyboard(MessageActivitySpecialChat.this);
                finish();
            }
            @Override
            public void clickRightIcon(View view) {
                ARouter.getInstance().build("/user/complaint").navigation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, and the keyboard is hidden afterwards.
        super.onBackPressed();
        hideSoftKeyboard(MessageActivitySpecialChat.this);
    }

    @Override
    public void hideSoftKeyboard(Activity mActivity) {
        // Hiding needs the focused view's window token; with nothing focused the call does
        // nothing.
        View view = mActivity.getCurrentFocus();
        if(view!=null)  {
            InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initRecyclerView() {
        mChatAdapter = new MessageChatAdapter();
        mLinearManager = new LinearLayoutManager(MessageActivitySpecialChat.this);
        //设置RecyclerView 布局
        mLinearManager.setStackFromEnd(true);
        // stackFromEnd with reverseLayout puts index 0, the newest message, at the bottom edge.
        // The scaleY(-1) here and the one on the refresh layout cancel out on screen, while inside
        // the flipped refresh layout the load-more footer appears at the top, where older history
        // belongs.
        mLinearManager.setReverseLayout(true);
        viewDataBinding.messageChatMessageRlvSwiper.setLayoutManager(mLinearManager);
        //设置RecyclerView Adapter
        viewDataBinding.messageChatMessageRlvSwiper.setAdapter(mChatAdapter);
        //纵向翻转RecyclerView
        viewDataBinding.messageChatMessageRlvSwiper.setScaleY(-1);
        //设置刷新头
        viewDataBinding.messageChatMessageSrlSwiper.setRefreshHeader(new GlobalClassicsChatHeader(this));
        // 设置加载尾
        viewDataBinding.messageChatMessageSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));
        // 设置不支持刷新
        viewDataBinding.messageChatMessageSrlSwiper.setEnableRefresh(false);
        // 设置支持自动加载更多
        viewDataBinding.messageChatMessageSrlSwiper.setEnableAutoLoadMore(true);
        viewDataBinding.messageChatMessageSrlSwiper.setEnableNestedScroll(false);
        viewDataBinding.messageChatMessageSrlSwiper.setEnableScrollContentWhenLoaded(true);
        viewDataBinding.messageChatMessageSrlSwiper.setScaleY(-1);
        // Because of the flips, the refresh-side edge check is the one that matches the visible
        // top, so canLoadMore reuses canRefresh.
        viewDataBinding.messageChatMessageSrlSwiper.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        // 设置上拉加载监听器
        viewDataBinding.messageChatMessageSrlSwiper.setOnLoadMoreListener(refreshlayout -> {
            viewDataBinding.messageChatMessageSrlSwiper.finishLoadMore(Constant.refreshDelayTime);
            // Older history is only requested while the view model reports a next page and the
            // list is not empty; an oldest item with an empty createTime stops the load.
            if (viewModel.hasNextPage && DataUtil.idNotNull(mChatAdapter.getData())){
                MessageChatEelement realStartObject = (MessageChatEelement) mChatAdapter.getData().get(mChatAdapter.getData().size() - 1);
                if (!TextUtils.isEmpty(realStartObject.getCreateTime())){
                    viewModel.mStartTime = realStartObject.getCreateTime();
                    viewModel.onLoadMore();
                }
            }
        });
    }


    private void initWidget(){
        viewDataBinding.messageEtInput.setOnEditorActionListener((v, actionId, event) -> {
            // Either the keyboard's send action or a key event with KEYCODE_UNKNOWN sends the
            // text; returning true consumes the action so the editor does not handle it further.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                sendText();
                if (mChatAdapter != null && mChatAdapter.getData().size() >= 1){
                    // Position 0 is the newest message, so this shows the bottom of the chat.
                    viewDataBinding.messageChatMessageRlvSwiper.scrollToPosition(0);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Together with startTimer this forms a self-renewing loop: each timer run sends
     * CYCLER_TIME_CODE, and handling it schedules the next run, until onDestroy removes every
     * callback and message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CYCLER_TIME_CODE){
                startTimer();
            }
        }
    };


    private void startTimer(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg= mHandler.obtainMessage();
                msg.what = CYCLER_TIME_CODE;
                // The next cycle is queued before the isStop check, so polling continues even
                // while fetches are being skipped.
                mHandler.sendMessage(msg);
                if (!isStop){
                    fetchNewsChatData();
                }
            }
        }, mDurationChatTime);
    }

    /**
     * With messages present it asks for anything newer than item 0's createTime; with an empty
     * list it reloads the first page instead.
     */
    private void fetchNewsChatData(){
        if (mChatAdapter.getData().size() > 0){
            MessageChatEelement realStartObject = (MessageChatEelement) mChatAdapter.getData().get(0);
            viewModel.mStartTime = realStartObject.getCreateTime();
            viewModel.fetchNewtChat();
        }else{
            viewModel.onLoadInitData();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel mDataBean) {
        // Null results are ignored.
        if (mDataBean == null){
            return;
        }
        if (mDataBean instanceof MessageChatBean){
            // On page 1 the list is replaced. The self and other-party avatar URLs are cached in
            // MMKV only when getToInfo is non-null and each URL is non-empty; onDestroy clears
            // both keys. Elements are copied into a List<BaseCustomViewModel> because that is the
            // adapter's element type.
            if (viewModel.mCurrentPage == 1){ //初始化数据
                MessageChatBean mData = (MessageChatBean) mDataBean;
                if (DataUtil.idNotNull(mData.getElements())){
                    if (mData.getExpand().getToInfo() != null){
                        if ( (!TextUtils.isEmpty(mData.getExpand().getSelfInfo().getAvatarUrl()))){
                            MmkvHelper.getInstance().getMmkv().encode("chat_self_avatar_url", mData.getExpand().getSelfInfo().getAvatarUrl());
                        }
                        if ( (!TextUtils.isEmpty(mData.getExpand().getToInfo().getAvatarUrl()))){
                            MmkvHelper.getInstance().getMmkv().encode("chat_to_avatar_url", mData.getExpand().getToInfo().getAvatarUrl());
                        }
                    }
                    List<BaseCustomViewModel> realList = new ArrayList<>();
                    realList.addAll(mData.getElements());
                    mChatAdapter.setNewData(realList);
                    viewDataBinding.messageChatMessageRlvSwiper.scrollToPosition(0);
                }
            }else{ //加载更多数据
                // Later pages close the load-more footer at once and append older messages at the
                // end, which shows at the top of the screen.
                viewDataBinding.messageChatMessageSrlSwiper.finishLoadMore();
                MessageChatBean mData = (MessageChatBean) mDataBean;
                if (DataUtil.idNotNull(mData.getElements())){
                    List<BaseCustomViewModel> realList = new ArrayList<>();
                    realList.addAll(mData.getElements());
                    mChatAdapter.addData(realList);
                }
            }
        }else if (mDataBean instanceof MessageSendChatBean){
            // After a send result, new messages are fetched right away whenever sendContent is
            // non-empty; isStop does not block this path.
            if (!TextUtils.isEmpty(viewModel.sendContent)){
                fetchNewsChatData();
            }
        }else if (mDataBean instanceof MessageNewChatBean){
            // A new-chat result ends the post-send pause early; new messages go in at index 0 and
            // the list scrolls to them.
            isStop = false;
            MessageNewChatBean mData = (MessageNewChatBean) mDataBean;
            if (DataUtil.idNotNull(mData.getElements())){
                mChatAdapter.addData(0,mData.getElements());
                if (mChatAdapter != null && mChatAdapter.getData().size() >= 1){
                    viewDataBinding.messageChatMessageRlvSwiper.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String error) {

    }

    @Override
    public void onLoadLimitSend(String errorCode) {
        // The flag is set before any hint is shown; a toast appears only when ErrorCodeType
        // returns non-empty text for the numeric code.
        isLimitSend = true;
        if (!TextUtils.isEmpty(String.valueOf(errorCode))){
            String msg = ErrorCodeType.getErrorHint(Integer.valueOf(errorCode));
            if (!TextUtils.isEmpty(msg)){
                ToastUtil.showToast(msg);
            }
        }
    }

    /**
     * 发送文字数据时
     */
    public void sendText() {
        // Input is trimmed, so blank or whitespace-only text does nothing and is left in the
        // field.
        String mStr = viewDataBinding.messageEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(mStr)) return;
        // When the limit is hit, a toast is shown and the typed text stays in the field.
        if (isLimitSend){
            ToastUtil.showToast("您已超出限制，暂时无法发送");
            return;
        }
        // sendContent must be set before sendMegToService, and onLoadingFinish reads it later. The
        // field is cleared at once whatever the send result, and polling fetches are paused for
        // 2000 ms.
        viewModel.sendContent = mStr;
        isStop = true;
        viewModel.sendMegToService();
        viewDataBinding.messageEtInput.setText("");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isStop = false;
            }
        },2000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages ends the polling loop and any pending isStop reset.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // Both cached avatar URLs are reset to "" so they are not carried over to the next chat
        // screen.
        MmkvHelper.getInstance().getMmkv().encode("chat_self_avatar_url", "");
        MmkvHelper.getInstance().getMmkv().encode("chat_to_avatar_url", "");
    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * Set as the binding's click listener in initView; clickBtnSendListener goes through the same
     * sendText path as the keyboard send action.
     */
    public class ClickEventListner{
        public void clickBtnSendListener(View v){
            sendText();
        }
    }

}
