/*
 * Fetches patient info with a GET to "/patient/info" and forwards the result to BaseModel's
 * loadSuccess or loadFail. The request is cached under the class's simple name. The Disposable
 * from execute is kept so cancel can end the subscription.
 */
package com.dalriza.main.mvvmmodel;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.model.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

public class MainModel<T> extends BaseModel<T> {
  private Disposable disposable;

  @Override
  protected void initLoad() {
    GetRequest getRequest = EasyHttp.get("/patient/info")
        .cacheKey(this.getClass().getSimpleName());
    disposable = getRequest.execute(new SimpleCallBack<BaseDoctorInfoBean>() {
      @Override
      public void onError(Object tag, ApiException e) {
        loadFail(tag, e.getMessage());
      }

      @Override
      public void onSuccess(Object tag, BaseDoctorInfoBean t) {
        // This is an unchecked cast, so the response bean is handed on as T, and T must be
        // BaseDoctorInfoBean for callers to read it.
        loadSuccess(tag, (T) t);
      }
    });
  }

  @Override
  public void cancel() {
    super.cancel();
    EasyHttp.cancelSubscription(disposable);
  }
}
