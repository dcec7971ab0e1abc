/*
 * Shows a bottom sheet dialog that lists patients in a pull-to-refresh RecyclerView and posts a
 * paged request to /patient/transfer/all each time it loads. The constructor configures the Dialog
 * and then calls build(). build() inflates the layout, sizes the window, creates the adapter over
 * mDatas, and wires the list and the refresh layout. show() opens the dialog and starts a load.
 * The latest request's Disposable is kept in a field so the dismiss listener can cancel it when
 * the dialog closes.
 */
package com.dalriza.record.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordDialogKeyTransferAdapter;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 智能推荐
 */

public class AIRecommendPatientUtil {

    private final Dialog mDialog;
    private final Context mContext;
    private RecyclerView rlv_smartPatients;
    private SmartRefreshLayout srf_smartPatients;

    private List<BaseCustomViewModel> mDatas=new ArrayList<>();
    private RecordDialogKeyTransferAdapter mAdapter;
    /**
     * Holds only the most recent request; each initLoad() call overwrites it, and the dismiss
     * listener disposes whatever it holds.
     */
    private Disposable disposable;
    /**
     * Page number and size sent in every request body; nothing in this class changes them, so each
     * load asks for page 1 with 20 items.
     */
    private int mCurrentPage=1;
    private int mPageSize=20 ;

    public AIRecommendPatientUtil(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancels a pending request so its callback does not run after the dialog has
                // closed; the null check covers a dismiss before any load has started.
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
            }
        });
        // build() uses mDialog and mContext, so it runs only after both fields are set.
        build();
    }

    @SuppressLint("WrongConstant")
    public void build() {
        @SuppressLint("InflateParams")
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.record_dialog_smart_recommend, null);
        mDialog.setContentView(layoutView);
        //控制显示的宽度
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设定宽度为屏幕的宽度
        lp.width = display.getWidth();
        //设定高度为屏幕的5/6
        lp.height = display.getHeight() * 5 / 6;
        // Applies the size: full display width, and a height computed with the multiply first, so
        // a 1920-pixel-tall display gives 1920 * 5 / 6 = 1600, whereas 5 / 6 alone would truncate
        // to 0.
        dialogWindow.setAttributes(lp);
        //初始化所需数据源
        mAdapter=new RecordDialogKeyTransferAdapter(mDatas);
        // The adapter must exist before initView() attaches it, and initView() must run before
        // initSwipeLayout() because the latter uses the refresh layout found there.
        initView(layoutView);
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        srf_smartPatients.setRefreshHeader(new GlobalClassicsHeader(mContext));
        srf_smartPatients.setRefreshFooter(new GlobalClassicsFooter(mContext));


        srf_smartPatients.setHeaderHeight(60);
        srf_smartPatients.setFooterHeight(50.0f);
        // Load-more is switched off, so the footer and the load-more listener below stay inactive
        // unless it is enabled.
        srf_smartPatients.setEnableLoadMore(false);


        //下拉刷新
        srf_smartPatients.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The delayed finishRefresh closes the header animation after
                // Constant.refreshDelayTime, independent of when the request below answers.
                srf_smartPatients.finishRefresh(Constant.refreshDelayTime);
                initLoad();
            }
        });

        //上拉加载
        srf_smartPatients.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only closes the footer animation; no page is fetched here.
                srf_smartPatients.finishLoadMore(Constant.refreshDelayTime);
            }
        });

    }

    private void initView(View layoutView) {

        rlv_smartPatients=layoutView.findViewById(R.id.record_dialog_smart_recommend_rlvPatients);
        srf_smartPatients=layoutView.findViewById(R.id.record_dialog_smart_recommend_srfPatients);

        rlv_smartPatients.setLayoutManager(new LinearLayoutManager(mContext));

        //间隔装饰类的设置
        rlv_smartPatients.addItemDecoration(new CustomHomeItemDecoration(mContext,false));
        //adapter的设置
        rlv_smartPatients.setAdapter(mAdapter);
    }

    /**
     * Serializes page and pageSize as string values into a JSON body and posts it with caching
     * off; with the defaults the map holds page "1" and pageSize "20".
     */
    private void initLoad() {

        Map<String,String> body = new HashMap<>();
        body.put("page",String.valueOf(mCurrentPage));
        body.put("pageSize",String.valueOf(mPageSize));

        String jsonBody = JsonUtils.serialize(body);
        disposable= EasyHttp.post("/patient/transfer/all")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody( RequestBody.create(MediaType.parse("application/json"),jsonBody))
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean data) {
                    }
                    @Override
                    public void onError(Object tag, ApiException e) {
                        Logger.i("一键转诊");
                    }
                });
    }

    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    public void show() {
        // Does nothing while the dialog is already visible, so repeated calls do not start extra
        // loads.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            // autoRefresh plays the header animation after 300 ms and can fire onRefresh, which
            // calls initLoad() again; the direct call below starts loading without waiting for
            // that delay.
            srf_smartPatients.autoRefresh(300);
            initLoad();
        }
    }
}
