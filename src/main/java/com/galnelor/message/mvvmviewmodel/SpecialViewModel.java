/*
 * Loads a paged list of special messages and reports each page to its view. initModel registers
 * this as the model's listener and starts a refresh at once, and onLoadMore asks for the next
 * page. onLoadFinish takes the page number from the response, decides whether more pages exist,
 * and chooses between content, empty and no-more states. onLoadFail rolls the page counter back so
 * a failed page can be retried.
 */
package com.galnelor.message.mvvmviewmodel;

import com.galnelor.message.bean.MessageSpeciMegBean;
import com.galnelor.message.mvvmmodel.SpecialMsgModel;
import com.galnelor.message.mvvmview.ISpecialMsgView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class SpecialViewModel extends MvmBaseViewModel<ISpecialMsgView, SpecialMsgModel> implements IPagingModelListener {

    public boolean hasNextPage = false;//下一页
    public int mCurrentPage = 1;
    public int mPageSize = 20;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }


    @Override
    public void initModel() {
        model = new SpecialMsgModel();
        model.register(this);
        // The first page is requested as soon as the model exists, so the view does not trigger
        // the initial load itself.
        tryToRefresh();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        // refresh takes no parameters, unlike onLoadMore, which passes page and pageSize.
        model.refresh();
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() != null) {
            getPageView().showContent();
            if (data instanceof MessageSpeciMegBean) {
                MessageSpeciMegBean bean = (MessageSpeciMegBean) data;
                if (DataUtil.idNotNull(bean.getElements())) {
                    // The page comes from the response rather than the local counter. For example,
                    // page 2 with totalPage 2 clears hasNextPage, so onLoadMoreEmpty is called
                    // before the data is delivered.
                    mCurrentPage = bean.getPage();
                    hasNextPage = !(mCurrentPage >= bean.getTotalPage());
                    if (!hasNextPage) {
                        getPageView().onLoadMoreEmpty();
                    }
                    getPageView().onLoadingFinish((BaseCustomViewModel) data);
                } else {
                    // An empty result on a later page changes nothing on screen.
                    if (mCurrentPage == 1) {
                        getPageView().showEmpty();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadFail(Object args) {
        // The counter never goes below 1, so a failed first refresh stays on page 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // Whatever the failure code, the page ends in its empty state.
        if (args.toString().equals("1004")) {
            //界面显示
            getPageView().showEmpty();
        } else {
            //界面错误显示
            getPageView().showEmpty();
        }
    }

    @Override
    public void onLoadMore() {
        mCurrentPage += 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.onLoadMore(params);
    }
}
