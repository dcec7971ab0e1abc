/*
 * Loads an ECG report by report number for the current user and routes the outcome to the view.
 * fetchEcgDetailInfo checks connectivity first; when offline it shows a toast and stops the
 * loading dialog without calling the model. A successful EcgParseReportBean stops the dialog and
 * is handed to the view. On failure the message is parsed as a JSON ApiException. A message
 * containing the analysis marker puts the view into its parsing state, and any other message is
 * toasted and ends the loading dialog.
 */
package com.dalriza.device.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.EcgParseReportBean;
import com.dalriza.device.mvvmmodel.DeviceEcgDetailModel;
import com.dalriza.device.mvvmview.IDeviceEcgDetailView;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;

public class DeviceEcgDetailViewModel extends MvmBaseViewModel<IDeviceEcgDetailView, DeviceEcgDetailModel> implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();

        if( model != null ){
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceEcgDetailModel();
        model.register(this);
    }

    /**
     * reportNo must be set before this call; it is sent together with the stored user id.
     */
    public void fetchEcgDetailInfo(){
        if (!NetworkUtil.isNetworkAvailable()){
            ToastUtil.showToast("请检查网络是否连接");
            if (getPageView() != null){
                getPageView().stopDialogLoading();
            }
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("reportNo" , reportNo);
        map.put("userId" , MmkvHelper.getInstance().getMmkv().decodeString("userId", ""));
        ((DeviceEcgDetailModel)model).fetchEcgDetailInfo(map);
    }

    @Override
    public void onLoadFinish(Object request, BaseModel model, Object data) {
        // Data of any other type is ignored, and the loading dialog stays up.
        if( getPageView() != null && data instanceof EcgParseReportBean){
            // 请求数据成功  网络请求结束
            getPageView().stopDialogLoading();

            // 解析成功
            getPageView().onLoadingFinish((BaseCustomViewModel)data);

        }
    }

    @Override
    public void onLoadFail(Object request, BaseModel baseModel, String msg) {

        if (getPageView() != null){
            // An empty failure message leaves the view unchanged.
            if (!TextUtils.isEmpty(msg)) {
                ApiException apiException = JsonUtils.deserialize(msg, ApiException.class);
                // The dialog is left open in this branch because the report is still being
                // analysed rather than failed.
                if (apiException.getMessage().contains("分析")) {
                    if (getPageView() != null) {
                        getPageView().onParseLoading();
                    }
                } else {
                    ToastUtil.showToast(apiException.getMessage());
                    getPageView().stopDialogLoading();
                }
            }
        }


    }
    public String reportNo;

}
