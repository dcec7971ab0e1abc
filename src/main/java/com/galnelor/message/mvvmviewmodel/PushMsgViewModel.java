/*
 * Loads the push records page by page through PushMsgModel and passes each result to the attached
 * IPushMsgView. initModel creates and registers the model and loads the first page, and detachUi
 * unregisters it. mCurrentPage follows the last page that came back with elements. onLoadMore asks
 * for the page after it, and tryToRefresh resets it to 1. onLoadFinish and onLoadFail turn model
 * results into content, empty, end-of-list or failure calls on the view.
 */
package com.galnelor.message.mvvmviewmodel;

import com.galnelor.message.bean.MessagePushMsgBean;
import com.galnelor.message.mvvmmodel.PushMsgModel;
import com.galnelor.message.mvvmview.IPushMsgView;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages the push records (GET /patient/push/record) and marks one as read
 * (POST /patient/push/record/read).
 */
public class PushMsgViewModel extends MvmBaseViewModel<IPushMsgView, PushMsgModel> implements IPagingModelListener {

    public boolean hasNextPage = false;//下一页
    /**
     * The page the last result was; the view replaces its list on page 1 and appends otherwise.
     */
    public int mCurrentPage = 1;
    public int mPageSize = 20;

    @Override
    public void detachUi() {
        super.detachUi();
        // Without unregistering, the model would keep reporting to this view model after its view
        // is gone.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new PushMsgModel();
        model.register(this);
        // the first page (initLoad asks for page 1 of 20)
        model.getCacheDataAndLoad();
    }

    @Override
    public void tryToRefresh() {
        // Resetting before the request lets the view treat the refreshed result as page 1 and
        // replace its list.
        mCurrentPage = 1;
        model.refresh();
    }

    @Override
    public void onLoadMore() {
        Map<String, String> params = new HashMap<>();
        // The next page number comes from the last page received. After page 2 has loaded, this
        // asks for page 3 with 20 rows.
        params.put("page", String.valueOf(mCurrentPage + 1));
        params.put("pageSize", String.valueOf(mPageSize));
        model.onLoadMore(params);
    }

    /**
     * 推送消息已读
     */
    public void alreadPushMsg(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Only the record id is sent; the view hears nothing back from this call.
        model.onPushAlread(params);
    }

    @Override
    public void onLoadFinish(Object data) {
        // Results arriving after the view detached, or of any other type, are dropped.
        if (getPageView() == null || !(data instanceof MessagePushMsgBean)) {
            return;
        }
        MessagePushMsgBean bean = (MessagePushMsgBean) data;
        getPageView().showContent();
        if (DataUtil.idNotNull(bean.getElements())) {
            // The page the server answered, e.g. page 3 of 3 ends the paging.
            mCurrentPage = bean.getPage();
            hasNextPage = mCurrentPage < bean.getTotalPage();
            getPageView().onLoadingFinish(bean);
            if (!hasNextPage) {
                getPageView().onLoadMoreEmpty();
            }
        } else if (bean.getPage() <= 1) {
            getPageView().showEmpty();
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() == null) {
            return;
        }
        // At page 1 the failure also replaces the list with the empty state. On later pages only
        // the failure message is passed on.
        if (mCurrentPage == 1) {
            getPageView().showEmpty();
        }
        getPageView().onLoadMoreFailure(String.valueOf(error));
    }
}
