/*
 * Drives the personal notes page. It owns a NotePersonalModel, receives its results, and keeps the
 * paging state that load-more and calendar queries send. A loaded notes page updates the page
 * counter and tells the view to show content, an empty state or the end of the list, while delete
 * results go straight to the view. A failure during load-more undoes the page increment before the
 * view shows the error. initModel must run before any load method, since each of them calls model.
 */
package com.galnelor.note.mvvmviewmodel;

import com.galnelor.note.bean.NoteDeleteResultBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.mvvmmodel.NotePersonalModel;
import com.galnelor.note.mvvmview.INotePersonalView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人笔记页面 ViewModel
 */
public class NotePersonalViewModel extends MvmBaseViewModel<INotePersonalView, NotePersonalModel>  implements IPagingModelListener {
    /**
     * This is set only when a non-empty page arrives, and it is true while the returned page is
     * below totalPage.
     */
    public boolean hasNextPage = false;
    /**
     * 当前页
     */
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Stays true from onLoadMore until a NotePersonalBean or a failure arrives. onLoadFail uses it
     * to decide whether to undo the page increment.
     */
    private boolean mLoadingMore = false;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new NotePersonalModel();
        // Registering before getCacheDataAndLoad lets this listener receive the very first result.
        model.register(this);
        model.getCacheDataAndLoad();
    }
    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        mLoadingMore = false;
        mPageSize = 20;
        model.initLoad();
    }

    @Override
    public void onLoadFinish(Object data) {
     // The flag is cleared before the view check, so a detached page does not leave it stuck at
     // true.
     if (data instanceof NotePersonalBean) mLoadingMore = false;
     if(getPageView()!=null){
         if (data instanceof NotePersonalBean) {
             NotePersonalBean actionBean = (NotePersonalBean) data;
             boolean idNotNull = DataUtil.idNotNull(actionBean.getElements());
             if (idNotNull) {
                 mCurrentPage = actionBean.getPage();
                 // Example: page 3 of totalPage 3 sets hasNextPage to false, and the view is told
                 // there is nothing more to load. Page 2 of 3 leaves it true.
                 hasNextPage = mCurrentPage >= actionBean.getTotalPage() ? false : true;

                 getPageView().onLoadingFinish(actionBean);
                 getPageView().showContent();
                 if(!hasNextPage){
                     getPageView().onLoadMoreEmpty();
                 }
             } else {    // 若是第一页，显示空状态视图
                 // An empty page after the first is ignored, leaving the list and hasNextPage as
                 // they were.
                 if(mCurrentPage==1)  getPageView().showEmpty();
             }
         }else if (data instanceof NoteDeleteResultBean){
             getPageView().onLoadingFinish((BaseCustomViewModel)data);
         }
     }

    }

    /**
     * 重写 分页向下 滚动加载监听
     */
    @Override
    public void onLoadMore() {
        // The counter advances before the request and onLoadFail rolls it back.
        mCurrentPage++;
        mLoadingMore = true;
        Map<String, String> map = new HashMap<>();
        // contentType NEWS is sent by load-more and calendar queries but not by the model's own
        // initLoad.
        map.put("contentType", "NEWS");
        map.put("page",String.valueOf(mCurrentPage));
        map.put("pageSize",String.valueOf(mPageSize));

        model.onLoadMore(map);
    }

    /**
     * 删除 笔记记录
     * @param  noteId
     */
    public void deleteNote(String noteId) {
        model.delteNote( noteId);
    }

    /**
     * 日历详情笔记查询
     * @param selectedDate
     */
    public void onLoadCalendarData(long selectedDate) {

        // Paging is reset as in tryToRefresh, then page 1 is requested with selectedDate as both
        // startTime and endTime. mLoadingMore stays false, so a failure here leaves mCurrentPage
        // at 1.
        mCurrentPage = 1;
        mLoadingMore = false;
        mPageSize = 20;
        Map<String, String> map = new HashMap<>();
        map.put("contentType", "NEWS");
        map.put("page",String.valueOf(mCurrentPage));
        map.put("pageSize",String.valueOf(mPageSize));
        map.put("startTime",String.valueOf(selectedDate));
        map.put("endTime",String.valueOf(selectedDate));


        model.onLoadMore(map);
    }


    @Override
    public void onLoadFail(Object message) {
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        getPageView().showFailure((String) message);
    }
}
