/*
 * Drives a chat screen with one doctor. It builds request maps for the first page, older history,
 * newer messages and sending text, hands them to MessageChatModel, and routes each result back to
 * the view. The model reports through onLoadFinish or onLoadFail as the listener registered in
 * initModel, so initModel must run before any request, and detachUi unregisters it. mCurrentPage
 * and mLoadingMore are shared between onLoadMore and onLoadFail so that a failed history page can
 * be rolled back. Fetching newer messages always asks for page 1 and leaves that counter alone.
 * Results are told apart only by their bean class.
 */
package com.galnelor.message.mvvmviewmodel;

import com.galnelor.message.bean.MessageChatBean;
import com.galnelor.message.bean.MessageNewChatBean;
import com.galnelor.message.bean.MessageSendChatBean;
import com.galnelor.message.mvvmmodel.MessageChatModel;
import com.galnelor.message.mvvmview.IMessageChatView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class MessageChatViewModel extends MvmBaseViewModel<IMessageChatView, MessageChatModel> implements IPagingModelListener {

    public boolean hasNextPage = false;//下一页
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * True only while an onLoadMore request is in flight; onLoadFail reads it to decide whether to
     * undo the page step.
     */
    private boolean mLoadingMore = false;
    /**
     * The same anchor is sent with the first page, older pages and newer messages, so all three
     * requests page against one point in the conversation.
     */
    public String mStartTime = "";//分页依据
    public String mNewTime = "";//刷新依据

    public String SEND_TYPE = "TEXT";//类型
    public String SEND_IMG = "IMG";//类型


    public String sendContent = "";//留言内容
    public String sessionId = "";//会话ID
    public String doctorUserId = "";//医生ID


    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }


    @Override
    public void initModel() {
        model = new MessageChatModel();
        model.register(this);
    }


    public void onLoadInitData() {
        // Restarting at page 1 and clearing the flag means a later failure of this load does not
        // step the page back.
        mCurrentPage = 1;
        mLoadingMore = false;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("startTime", mStartTime);
        params.put("doctorUserId", doctorUserId);
        model.onLoadInitData(params);
    }

    public void sendMegToService() {
        // contentType is always SEND_TYPE, so only text is sent here; sendContent and doctorUserId
        // must be set by the caller beforehand.
        Map<String, String> params = new HashMap<>();
        params.put("contentType", SEND_TYPE);
        params.put("leaveContent", sendContent);
        params.put("doctorUserId", doctorUserId);
        model.onSendContent(params);
    }

    public void fetchNewtChat() {
        // A local page of 1 keeps mCurrentPage, which tracks the older-history position,
        // untouched.
        int newChatPage = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(newChatPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("startTime", String.valueOf(mStartTime));
        params.put("doctorUserId", doctorUserId);
        params.put("chatHistoryOperationType", "BOTTOM");
        model.fetchNewtChat(params);
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() != null) {
            if (data instanceof MessageChatBean) {
                MessageChatBean bean = ((MessageChatBean) data);
                mLoadingMore = false;
                if (DataUtil.idNotNull(bean.getElements())) {
                    // For example, page 2 of totalPage 5 gives true, and page 5 of 5 gives false.
                    // A page with no elements neither updates hasNextPage nor reaches the view.
                    hasNextPage = mCurrentPage < bean.getTotalPage();
                    getPageView().onLoadingFinish((BaseCustomViewModel) data);
                }
            } else if (data instanceof MessageSendChatBean) {
                getPageView().onLoadingFinish((BaseCustomViewModel) data);
            } else if (data instanceof MessageNewChatBean) {
                getPageView().onLoadingFinish((BaseCustomViewModel) data);
            }
        }
    }

    @Override
    public void onLoadFail(Object args) {
        // For example, if loading page 3 fails, the counter returns to 2, so the next onLoadMore
        // asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        // Code 1006 limits sending; any other failure is shown as its message.
        if (args.equals("1006")) {
            //未加好友
            if (getPageView() != null) {
                getPageView().onLoadLimitSend((String) args);
            }
        } else if (getPageView() != null) {
            getPageView().showFailure((String) args);
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent; onLoadFail steps it back if the request
        // fails.
        mCurrentPage += 1;
        mLoadingMore = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("startTime", mStartTime);
        params.put("doctorUserId", doctorUserId);
        params.put("chatHistoryOperationType", "TOP");
        model.onLoadMoreHistoryData(params);
    }

    @Override
    public void tryToRefresh() {

    }

}
