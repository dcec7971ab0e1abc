/*
 * Sends the address requests with EasyHttp and reports each outcome through BasePagingModel's
 * loadSuccess and loadFail, passing the base class's isRefresh flag unchanged. The list request
 * parses a UserAddressBean. Create and edit build a JSON body and go through execute, while delete
 * goes straight to resultCallBack. Every request writes the single disposable field, which cancel
 * uses.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UserAddressBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.BaseBodyRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The shipping addresses (UrlConfig.HTTP_PATIENT_ADDRESS_BOOK): GET the list, POST a new one,
 * PUT /{id} the fields to change, DELETE /{id}. The changes answer an ApiResult, passed on when
 * its code is "OK" and as a failure with its message otherwise.
 */
public class UserAddressModel<T> extends BasePagingModel<T> {
    /**
     * The requests share this field, so cancel stops only the one started last.
     */
    private Disposable disposable;

    /**
     * Create posts to this path as it stands. Edit and delete append "/" and the id.
     */
    private String addressUrl = "/patient/address";

    @Override
    protected void initLoad() {
    }

    public void fetchAddressBook(Map<String, String> loadParams) {
        // Query parameters come from loadParams. A cache key is set, but NO_CACHE means every call
        // goes to the network.
        disposable = EasyHttp.get(addressUrl)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(loadParams)
                .execute(new SimpleCallBack<UserAddressBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, UserAddressBean userAddressBean) {
                        // The bean is cast unchecked to the model's T, so the listener receives
                        // the list as an Object.
                        loadSuccess(tag, (T) userAddressBean, isRefresh);
                    }
                });
    }

    public void createAddress(Map<String, Object> addressParams) {
        // Only the fields in addressParams are sent; no page parameters are added here.
        execute(EasyHttp.post(addressUrl).requestBody(jsonBody(addressParams)));
    }

    public void editAddress(String addressId, Map<String, Object> addressParams) {
        // The id is a path segment, for example id "7" gives "/patient/address/7".
        execute(EasyHttp.put(addressUrl + "/" + addressId).requestBody(jsonBody(addressParams)));
    }

    public void deleteAddress(String addressId) {
        // Sends no body; only the id in the path names the address.
        disposable = EasyHttp.delete(addressUrl + "/" + addressId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(resultCallBack());
    }

    private static RequestBody jsonBody(Map<String, Object> params) {
        // MediaType carries no charset, so okhttp encodes the JSON string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params));
    }

    private void execute(BaseBodyRequest<?> request) {
        // Sets NO_CACHE for create and edit and replaces any earlier disposable.
        disposable = request.cacheMode(CacheMode.NO_CACHE).execute(resultCallBack());
    }

    private SimpleCallBack<ApiResult> resultCallBack() {
        return new SimpleCallBack<ApiResult>() {
            @Override
            public void onError(Object tag, ApiException e) {
                loadFail(tag, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object tag, ApiResult result) {
                // The comparison ignores case, so "ok" passes as well. Any other code, including
                // null, makes the change fail, with the server's message.
                if ("OK".equalsIgnoreCase(result.getCode())) {
                    loadSuccess(tag, (T) result, isRefresh);
                } else {
                    loadFail(tag, result.getMessage(), isRefresh);
                }
            }
        };
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancels only the request whose disposable was stored last.
        EasyHttp.cancelSubscription(disposable);
    }
}
