/*
 * Fetches and deletes the user's notes over HTTP for a paged list, reporting each result and error
 * through the paging base class together with its isRefresh flag. initLoad fetches /patient/notes
 * with no parameters, onLoadMore fetches the same endpoint with query parameters from the caller,
 * and delteNote removes one note by id. Each kind of request keeps its own disposable so that
 * cancel can stop all three.
 */
package com.galnelor.note.mvvmmodel;

import com.galnelor.note.bean.NoteDeleteResultBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 我的笔记 页面数据请求
 */
public class NotePersonalModel<T> extends BasePagingModel<T> {
    /**
     * Each field holds only the latest request of its kind. A newer call replaces the handle, so
     * cancel reaches only the most recent request of each kind.
     */
    private Disposable disposable;
    private Disposable disposableMore;
    private Disposable disposableDelete;

    @Override
    public void initLoad() {
        // No paging or filter parameters are sent here. Those go only through onLoadMore.
        disposable=EasyHttp.get("/patient/notes")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<NotePersonalBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        // isRefresh is passed on as it stands; within this class, only refresh()
                        // sets it.
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, NotePersonalBean combinedData) {
                        loadSuccess(tag, (T) combinedData, isRefresh);
                    }
                });


    }

    public void onLoadMore(Map<String, String> map) {
        disposableMore=  EasyHttp.get("/patient/notes")
                .params(map)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<NotePersonalBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, NotePersonalBean elementBean) {
                        loadSuccess(tag, (T) elementBean, isRefresh);
                    }
                });
    }

    public void delteNote(String  noteId ) {
        // Example: noteId abc gives DELETE /patient/notes/abc, with the id appended as given.
        disposableDelete=     EasyHttp.delete("/patient/notes/"+noteId)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<NoteDeleteResultBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, NoteDeleteResultBean noteDeleteResultBean) {
                        loadSuccess(tag, (T) noteDeleteResultBean, isRefresh);
                    }
                });


    }
    /**
     * 下拉刷新
     */
    public void refresh() {
        // The flag is set before initLoad is reused, so the callbacks of that load report
        // isRefresh as true.
        isRefresh = true;
        initLoad();
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposableMore);
        EasyHttp.cancelSubscription(disposableDelete);

    }
}
