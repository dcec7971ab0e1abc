/*
 * Sends the chat screen's network requests and reports each outcome through the inherited
 * loadSuccess and loadFail, along with isRefresh. Three methods fetch from /patient/chat/subscribe
 * using query parameters from the caller and differ only in the bean type they parse. One method
 * posts a message as JSON to /patient/chat. Each call first moves the previous request handle into
 * a CompositeDisposable and then replaces it, so cancel can stop the latest request and dispose of
 * all earlier ones.
 */
package com.galnelor.message.mvvmmodel;

import com.galnelor.message.bean.MessageChatBean;
import com.galnelor.message.bean.MessageNewChatBean;
import com.galnelor.message.bean.MessageSendChatBean;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageChatModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void initLoad() {
    }

    public void onLoadInitData(Map<String, String> params) {
        // The old handle goes into the composite instead of being dropped, so cancel can still
        // dispose of a request that is running when a new one starts.
        if (disposable != null) disposables.add(disposable);
        disposable = EasyHttp.get("/patient/chat/subscribe")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageChatBean>() {
                    @Override
                    public void onSuccess(Object tag, MessageChatBean o) {
                        // isRefresh is read when the response arrives, not when the request was
                        // sent.
                        loadSuccess(tag, (T) o, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }
                });
    }

    public void onLoadMoreHistoryData(Map<String, String> params) {
        if (disposable != null) disposables.add(disposable);
        // Uses the same endpoint and callbacks as onLoadInitData; which page comes back depends
        // only on the params the caller passes.
        disposable = EasyHttp.get("/patient/chat/subscribe")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageChatBean>() {
                    @Override
                    public void onSuccess(Object tag, MessageChatBean t) {
                        loadSuccess(tag, (T) t, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }
                });
    }

    public void onSendContent(Map<String, String> data) {
        if (disposable != null) disposables.add(disposable);
        // The map is serialized with JsonUtils and sent as an application/json body rather than as
        // query parameters.
        disposable = EasyHttp.post("/patient/chat")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(data)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onSuccess(Object tag, ApiResult t) {
                        // A code other than "OK" is a refusal (1006: not friends), reported as the
                        // code. Success is reported as a new, empty MessageSendChatBean.
                        if (!"OK".equals(t.getCode())) { loadFail(tag, t.getCode(), isRefresh); return; }
                        MessageSendChatBean messageChatBean = new MessageSendChatBean();
                        loadSuccess(tag, (T) messageChatBean, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The numeric error code is converted to a string, which matches the
                        // string codes passed for refusals above.
                        loadFail(tag, String.valueOf(e.getCode()), isRefresh);
                    }
                });
    }

    public void fetchNewtChat(Map<String, String> data) {
        if (disposable != null) disposables.add(disposable);
        disposable = EasyHttp.get("/patient/chat/subscribe")
                .params(data)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageNewChatBean>() {
                    @Override
                    public void onSuccess(Object tag, MessageNewChatBean t) {
                        loadSuccess(tag, (T) t, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // The latest request is cancelled directly, because it only joins the composite once a
        // later request replaces it.
        EasyHttp.cancelSubscription(disposable);
        disposables.clear();
    }


}
