/*
 * Shows one category of patient health records as a paged list with pull-to-refresh, where the
 * category comes from an integer type. The type is stored in the fragment arguments and read on
 * first visibility. It picks the empty-state text and indexes two parallel arrays that set the
 * view model's keyWord and status before the first refresh. The view model reports back through
 * the IRecordMainClassifyView callbacks, which replace or append list data and toggle load-more. A
 * scroll listener tells a shared listener when a scroll gesture starts and when scrolling stops.
 */
package com.dalriza.record.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMainClassifyAdapter;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;
import com.dalriza.record.databinding.RecordFragmentMainClassifyBinding;
import com.dalriza.record.mvvmview.IRecordMainClassifyView;
import com.dalriza.record.mvvmviewmodel.RecordMainClassifyViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主页 医生 我的患者档案
 */
public class RecodeClassifyFragment
        extends MvvmLazyFragment<RecordFragmentMainClassifyBinding, RecordMainClassifyViewModel>
        implements IRecordMainClassifyView {

    /**
     * The adapter is given this same list instance, and a page-1 result refills it in place, so
     * the adapter and this field stay one list.
     */
    private List<BaseCustomViewModel> mDatas=new ArrayList<>(); //初始化数据源
    private RecordMainClassifyAdapter mAdapter;

    /**
     * Static, so every instance uses the listener passed to the most recent getInstance call.
     */
    private static HealthyRecodeFragment.IScorllMoveListener mScorrllListener;

    /**
     * Goes true on the first drag or settle and back to false on idle, so the listener gets false
     * once per gesture instead of once per state change.
     */
    private boolean isRecycleViewScroll; //是否recycleView在滑动中，避免每次滑动都触发回调
    /**
     * While either flag is true, drag and settle do not report to the listener.
     */
    private boolean isTop, isBottom; //是否到顶部或者底部
    private boolean isAnimatorEnd=false;

    //当前的tag 区分不同分类页
    private int mType; //  0 全体 1 待确认 2 转诊中 3 已转诊 4 未转诊
    /**
     * Indexed by mType together with mStatusType, five entries each for types 0 to 4. For example,
     * type 2 gives keyWord "record" and status "ING". A type outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException in initView.
     */
    private String[] mQueryTyps={"all","wait","record","record","record"};
    private String[] mStatusType={"","WAIT","ING","END","NONE"};
    /**
     * Default for type 0. onFragmentFirstVisible replaces it to match the actual type.
     */
    private String mHintEmpty="您还没有患者的健康档案\n快去添加吧~";

    /**
     * The type goes into the arguments Bundle, so the platform restores it when it recreates the
     * fragment. The listener is kept only in the static field.
     */
    public static RecodeClassifyFragment getInstance(int type,HealthyRecodeFragment.IScorllMoveListener listener){
        mScorrllListener=listener;
        Bundle args=new Bundle();
        args.putInt("type",type);
        RecodeClassifyFragment fragment= new RecodeClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // getArguments returns null for an instance not built through getInstance, which makes
        // this line throw. The type must be read before initView, because initView indexes the
        // query arrays with it.
        mType=getArguments().getInt("type");
        if(mType==0) mHintEmpty="您还没有患者的健康档案\n快去添加吧~";
        else if(mType==1) mHintEmpty="当前没有待确认的用户";
        else if(mType==2) mHintEmpty="当前没有转诊中的用户";
        else if(mType==3) mHintEmpty="当前没有已转诊的用户";
        else if(mType==4) mHintEmpty="当前没有未转诊的用户";

        // Runs only on the first time the fragment becomes visible, so no data is requested for
        // tabs the user never opens.
        initView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //白底黑字
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_main_classify;
    }

    @Override
    protected RecordMainClassifyViewModel getViewModel() {
        // Scoped to this fragment, so each category tab has its own view model with its own paging
        // state.
        return ViewModelProviders.of(this).get(RecordMainClassifyViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    public void filterCaseData(Map<String,String> map){
        // Resetting the page to 1 makes the next onLoadingFinish replace the list instead of
        // appending to it.
        viewModel.mCurrentPage=1;
        viewModel.filterCase(map);
    }

    private void initView(){
        // The adapter and refresh layout are set up before tryToRefresh starts loading, so the
        // result callbacks have views to update.
        initRecyclerView();
        initSmartLayout();
        // keyWord and status are set before initModel and tryToRefresh run.
        viewModel.keyWord=mQueryTyps[mType];
        viewModel.status=mStatusType[mType];
        viewModel.initModel();
        viewModel.tryToRefresh();
    }



    private void initSmartLayout(){
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setHeaderHeight(60f);
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setFooterHeight(50f);

        // Load-more stays off until a result reports hasNextPage.
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setEnableLoadMore(false);

        //访问网络，获取数据
        viewDataBinding.recordFragmentMainClassifySrlSwripe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after Constant.refreshDelayTime, whether or not the request
                // has finished.
                viewDataBinding.recordFragmentMainClassifySrlSwripe.finishRefresh(Constant.refreshDelayTime);
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.recordFragmentMainClassifySrlSwripe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Like the header, the footer closes on a fixed delay while the view model fetches
                // the next page.
                viewDataBinding.recordFragmentMainClassifySrlSwripe.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });

    }

    //设置adapter
    private void initRecyclerView(){
        //初始化适配器
        mAdapter = new RecordMainClassifyAdapter(new RecordMainClassifyAdapter.ITransferListener() {
            @Override
            public void toTransfer(String param) {
                //转诊；创建转诊 请求
                viewModel.requestTransfer(param);
            }
        });
        viewDataBinding.recordFragmentMainClassifyRlLibrary.setAdapter(mAdapter);
        // Binds the shared mDatas list to the adapter.
        mAdapter.setNewData(mDatas);
        viewDataBinding.recordFragmentMainClassifyRlLibrary.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recordFragmentMainClassifyRlLibrary.addItemDecoration(new
                CustomHomeItemDecoration(getContext(),false));

        //设置滑动监听
        viewDataBinding.recordFragmentMainClassifyRlLibrary.addOnScrollListener(new MyScrollListener());
    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel datas) {
        // All three bean types are handled the same way, and any other type is ignored. On page 1
        // the shared list is cleared, refilled and redrawn. Later pages are appended through
        // addData. For example, page 1 with 10 elements gives a list of 10, and then page 2 with 5
        // gives 15.
        if(datas instanceof RecordTransferMainClassifyBean ){
            if(viewModel.mCurrentPage==1){
                if(mDatas.size()>0) mDatas.clear();
                mDatas.addAll(((RecordTransferMainClassifyBean) datas).getElements());
                mAdapter.setNewData(mDatas);
                mAdapter.notifyDataSetChanged();
            }
            else{
                mAdapter.addData(((RecordTransferMainClassifyBean) datas).getElements());
            }
            // Lets the footer trigger another page only while the view model reports more pages.
            viewDataBinding.recordFragmentMainClassifySrlSwripe.setEnableLoadMore(viewModel.hasNextPage);
        }else if(datas instanceof RecordTransferWaitClassifyBean){
            if(viewModel.mCurrentPage==1){
                if(mDatas.size()>0) mDatas.clear();
                mDatas.addAll(((RecordTransferWaitClassifyBean) datas).getElements());
                mAdapter.setNewData(mDatas);
                mAdapter.notifyDataSetChanged();
            }
            else{
                mAdapter.addData(((RecordTransferWaitClassifyBean) datas).getElements());
            }
            viewDataBinding.recordFragmentMainClassifySrlSwripe.setEnableLoadMore(viewModel.hasNextPage);
        }else if(datas instanceof RecordTransferRecodeClassifyBean){
            if(viewModel.mCurrentPage==1){
                if(mDatas.size()>0) mDatas.clear();
                mDatas.addAll(((RecordTransferRecodeClassifyBean) datas).getElements());
                mAdapter.setNewData(mDatas);
                mAdapter.notifyDataSetChanged();
            }
            else{
                mAdapter.addData(((RecordTransferRecodeClassifyBean) datas).getElements());
            }
            viewDataBinding.recordFragmentMainClassifySrlSwripe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    //token过期的处理
    @Override
    public void relogin(){
        // Clears the stored login flag, opens the login route and closes the host activity, so the
        // user cannot navigate back to this screen.
        MmkvHelper.getInstance().getMmkv().encode("isLogin",false);
        ARouter.getInstance().build("/login/Login").navigation();
        getActivity().finish();
    }

    @Override
    public void onLoadMoreEmpty() {
        // The footer check keeps repeated empty pages from stacking several no-more footers.
        if(!mAdapter.hasFooterLayout()){
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void showEmpty() {
        // The adapter shows this view when the list has no items.
        mAdapter.setEmptyView(getEmptyView());
    }

    //设置空白页
    private View getEmptyView(){
        // The view is inflated against the RecyclerView for layout params but not attached,
        // because the adapter adds it.
        View emptyView= LayoutInflater.from(getContext()).inflate(R.layout.base_empty_person_document,
                viewDataBinding.recordFragmentMainClassifyRlLibrary,false);
        ImageView ivEmpty=emptyView.findViewById(R.id.iv_emptyIcon);
        TextView tvEmpty=emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.base_empty_person_document);
        // The hint text was chosen from mType in onFragmentFirstVisible.
        tvEmpty.setText(mHintEmpty);
        return emptyView;
    }

    /**
     * Turns RecyclerView scroll states into one false call when scrolling starts and one true call
     * when it stops.
     */
    private class MyScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState){
                // Idle always reports true, even without an earlier false, and re-arms the
                // start-of-gesture report.
                case RecyclerView.SCROLL_STATE_IDLE:
                    isRecycleViewScroll=false;
                    if(mScorrllListener!=null) mScorrllListener.relatvieFlatRobotView(true);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    if(!isRecycleViewScroll && !isBottom && !isTop){
                        isRecycleViewScroll=true;
                        if(mScorrllListener!=null) mScorrllListener.relatvieFlatRobotView(false);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    // Settling uses the same guard as dragging, so a fling that follows a drag
                    // does not report a second time.
                    if(!isRecycleViewScroll && !isBottom && !isTop){
                        isRecycleViewScroll=true;
                        if(mScorrllListener!=null) mScorrllListener.relatvieFlatRobotView(false);
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //到达底部
            if(!recyclerView.canScrollVertically(1)){

            }
            //到达顶部
            if(!recyclerView.canScrollVertically(-1)){

            }
        }
    }
}
