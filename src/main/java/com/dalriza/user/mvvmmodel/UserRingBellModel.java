/*
 * Fetches the paged music list and downloads a chosen track to a file, reporting both through the
 * paging base callbacks. The download turns each event into a UserMusicProgressBean whose state is
 * 0 on start, 1 while in progress, 2 on completion and 3 on error. All of these are sent through
 * loadSuccess, so a listener follows the download by reading the state. The list and the download
 * keep separate subscriptions, and cancel disposes both.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.user.bean.UserMusicProgressBean;
import com.dalriza.user.bean.UserRingBellBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserRingBellModel<T> extends BasePagingModel<T> {
    /**
     * The list fetch uses this field and the download uses its own, so cancel stops both.
     */
    private Disposable disposable;

    private Disposable downloadDisposable;

    private String musicUrl = "/patient/music/list";


    @Override
    protected void initLoad() {

    }

    public void fetchMusicList(Map<String, String> loadParams) {
        GetRequest getRequest = EasyHttp.get(musicUrl)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(loadParams);
        disposable = getRequest.execute(new SimpleCallBack<UserRingBellBean>() {
            @Override
            public void onError(Object tag, ApiException e) {
                loadFail(tag, e.getMessage(),isRefresh);
            }

            @Override
            public void onSuccess(Object tag, UserRingBellBean userRingBellBean) {
                // isRefresh is passed through from the paging base, while the download callbacks
                // use the overload without it.
                loadSuccess(tag, (T) userRingBellBean,isRefresh);
            }
        });
    }

    public void fetchMusicDown(String url, String saveName, String savePath) {
        // The first argument to downLoad is null, and the file is written under savePath with the
        // name saveName. syncRequest(false) keeps the download asynchronous.
        downloadDisposable = EasyHttp.downLoad(null, url)
                .cacheMode(CacheMode.NO_CACHE)
                .syncRequest(false)//是否同步请求
                .saveName(saveName)
                .savePath(savePath)
                .execute(new DownloadProgressCallBack<Object>() {
                    @Override
                    public void onStart(Object tag) {
                        Logger.i("onStart-开始下载");
                        UserMusicProgressBean userMusicProgressBean=new UserMusicProgressBean();
                        userMusicProgressBean.setState(0);
                        userMusicProgressBean.setHint("开始下载");
                        loadSuccess(tag,(T)userMusicProgressBean);
                    }

                    @Override
                    public void onComplete(String path) { //path 即保存的路径
                        Logger.i("onComplete-" + path);
                        UserMusicProgressBean userMusicProgressBean=new UserMusicProgressBean();
                        userMusicProgressBean.setState(2);
                        userMusicProgressBean.setHint("下载完成");
                        // The completion and progress events receive no tag, so null is passed
                        // here, while the start and error events forward the tag they receive.
                        loadSuccess(null,(T)userMusicProgressBean);
                    }

                    @Override
                    public void onError(Object tag,ApiException e) {
                        Logger.i("onError-下载错误");
                        UserMusicProgressBean userMusicProgressBean=new UserMusicProgressBean();
                        userMusicProgressBean.setState(3);
                        userMusicProgressBean.setHint("下载失败");
                        // Failures are reported through loadSuccess with state 3 rather than
                        // through loadFail, so a listener must read the state to see that the
                        // download failed.
                        loadSuccess(tag,(T)userMusicProgressBean);
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Computes the percent of bytes received in float arithmetic. For example,
                        // 512 of 2048 bytes gives 512*100/2048 = 25.0, which the hint shows as
                        // 25.00 followed by a percent sign.
                        float progress=bytesRead*100f/contentLength;
                        UserMusicProgressBean userMusicProgressBean=new UserMusicProgressBean();
                        userMusicProgressBean.setState(1);
                        userMusicProgressBean.setHint("下载"+String.format("%.2f",progress)+"%");
                        Logger.i("下载:"+userMusicProgressBean.getHint());
                        loadSuccess(null,(T)userMusicProgressBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        // Disposes the download subscription separately, so an unfinished download is stopped
        // together with the list request.
        EasyHttp.cancelSubscription(downloadDisposable);
    }
}
