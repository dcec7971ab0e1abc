package com.dalriza.base.dialog;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The single-choice dialog of ListSingleCnDialogMethodUtil, listing a map's keys (the Chinese
 * labels); tapping a row reports that key's value (its English code) and closes the dialog.
 */
public class ListSingleEnDialogMethodUtil {

    private final ListSingleCnDialogMethodUtil mDialog;

    public ICallBackListener listener;

    private Map<String,String> mDefaultDatas = new HashMap<>();

    public ListSingleEnDialogMethodUtil(Context mContext, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        mDialog = new ListSingleCnDialogMethodUtil(mContext, isCancelable, isCanceledOnTouchOutside);
        // The dialog reports the displayed key; the value passed on is the map value of that key.
        mDialog.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String key) {
                if (listener != null) {
                    listener.selectReasonType(mDefaultDatas.get(key));
                }
            }
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * The keys become the rows in keySet order; the values are what a tap reports.
     */
    public void syncMehtodList(Map<String,String> methodList) {
        mDefaultDatas = methodList;
        mDialog.syncMehtodList(methodList);
    }

    public void show() {
        mDialog.show();
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public interface ICallBackListener {
        void selectReasonType(String type);
    }
}
