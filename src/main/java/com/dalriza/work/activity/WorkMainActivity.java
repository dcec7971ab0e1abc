/*
 * Shows one day's work plans in a pull-to-refresh list, with a header card for the date and the
 * day's task progress. The view model loads the data and reports back through the IWorkMainView
 * callbacks: onLoadingFinish fills the list and the header, and showEmpty/showContent toggle the
 * empty layout. A long press opens a floating menu at the last touch point. Its item leads to a
 * reason picker, and the chosen reason is sent with the pressed plan's id to requestCancelPlans.
 * The calendar popup sets the view model's query date and reloads.
 */
package com.dalriza.work.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.popupwindow.PopupCalendarWindow;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.work.R;
import com.dalriza.work.adapter.WorkPlansAdapter;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.dalriza.work.databinding.WorkActivityMainPlansBinding;
import com.dalriza.work.databinding.WorkActivityMainPlansHeaderBinding;
import com.dalriza.work.dialog.CancelWorkReasonUtil;
import com.dalriza.work.mvvmview.IWorkMainView;
import com.dalriza.work.mvvmviewmodel.WorkMainViewModel;
import com.noober.menu.FloatMenu;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkMainActivity extends MvvmBaseActivity<WorkActivityMainPlansBinding, WorkMainViewModel>
        implements IWorkMainView {
    /**
     * Created once in getHeadView. onLoadingFinish writes the progress text and bar here, and the
     * calendar callback writes the date texts.
     */
    private WorkActivityMainPlansHeaderBinding mHeaderBinding;
    /**
     * Filled from a string-array resource. Its last entry stands for a free-text reason, which
     * selectReasonType routes to mCancelReasonUtil instead of sending the entry text.
     */
    private List<String> mFollowUpMethods = new ArrayList<>();
    private WorkPlansAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so onLoadingFinish clears and refills it in
     * place; showEmpty replaces it with a new list.
     */
    private List<BaseCustomViewModel> mDatas = new ArrayList<>();
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    private CancelWorkReasonUtil mCancelReasonUtil;
    /**
     * Adapter position of the last long-pressed plan. Both cancel callbacks read it to fetch the
     * plan id, so it must be set before either dialog is shown.
     */
    private int mSelectPosition = 0;
    private PopupCalendarWindow mPopupCalendarWindow;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN, written by dispatchTouchEvent and used to
     * place the floating menu.
     */
    private Point point = new Point();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading view shows until the view model delivers its first result.
        showLoading();
    }

    @Override
    protected WorkMainViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WorkMainViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Attaches the click handler object to the binding and returns 0 as the variable id.
        viewDataBinding.setClickListener(new WorkMainClickEventListener());
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_main_plans;
    }

    @Override
    protected void initView() {
        viewDataBinding.setClickListener(new WorkMainClickEventListener());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        viewDataBinding.workActivityMainRlvPlans.setLayoutManager(manager);
        mAdapter = new WorkPlansAdapter(mDatas);
        viewDataBinding.workActivityMainRlvPlans.setAdapter(mAdapter);
        // The date/progress header becomes the first row of the list, above the plan items.
        mAdapter.addHeaderView(getHeadView());
        mPopupCalendarWindow = new PopupCalendarWindow(this);
        //原因选择弹框
        mCancelReasonUtil = new CancelWorkReasonUtil(this, true, true);
        // Free-text path: the typed reason is sent together with the id of the plan at
        // mSelectPosition.
        mCancelReasonUtil.setMListener(new CancelWorkReasonUtil.ICallBackListener() {
            @Override
            public void clickSure(String content) {
                Map<String, String> map = new HashMap<>();
                map.put("id", ((WorkMainPlansBean.ElementBean) mAdapter.getItem(mSelectPosition)).getId());
                map.put("cancelReason", content);
                viewModel.requestCancelPlans(map);
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored first, because the later dialog callbacks have no other way to know which
                // plan was pressed.
                mSelectPosition = position;
                FloatMenu floatMenu = new FloatMenu(WorkMainActivity.this);
                floatMenu.items("删除");
                // Anchored at the finger position recorded on ACTION_DOWN of this same press.
                floatMenu.show(point);
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // The menu holds a single item, so any click opens the reason picker.
                        mFollowUpDialog.show();
                        floatMenu.dismiss();
                    }
                });
                return false;
            }
        });

        initRefreshLayout();
        initFollowUpDialog();
    }

    private void initRefreshLayout() {
        viewDataBinding.workActivityMainSrlPlans.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.workActivityMainSrlPlans.setRefreshFooter(new GlobalClassicsFooter(this));
        // Header and footer heights are 60 and 50.
        viewDataBinding.workActivityMainSrlPlans.setHeaderHeight(60);
        viewDataBinding.workActivityMainSrlPlans.setFooterHeight(50);
        // Stays off until onLoadingFinish enables it according to viewModel.hasNextPage.
        viewDataBinding.workActivityMainSrlPlans.setEnableLoadMore(false);
        viewDataBinding.workActivityMainSrlPlans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after Constant.refreshDelayTime, whatever the request
                // outcome.
                viewDataBinding.workActivityMainSrlPlans.finishRefresh(Constant.refreshDelayTime);
                // The pull gesture shows its own indicator, so the view model is told not to show
                // its loading dialog.
                viewModel.isShowLoadingDialog = false;
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.workActivityMainSrlPlans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.isShowLoadingDialog = false;
                viewDataBinding.workActivityMainSrlPlans.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });
    }

    // 取消原因
    private void initFollowUpDialog() {
        // addAll appends to the list; initView calls this once, so the reasons are loaded a single
        // time.
        mFollowUpMethods.addAll(Arrays.asList(getResources().getStringArray(R.array.base_work_plan_cancel_reasons)));
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        mFollowUpDialog.syncMehtodList(mFollowUpMethods);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int followway) {
                // With a four-entry array, index 3 opens the free-text dialog, while indexes 0 to
                // 2 send that entry's text as cancelReason.
                if (followway == mFollowUpMethods.size()-1) {
                    mCancelReasonUtil.show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", ((WorkMainPlansBean.ElementBean) mAdapter.getItem(mSelectPosition)).getId());
                    map.put("cancelReason", mFollowUpMethods.get(followway));
                    viewModel.requestCancelPlans(map);
                }
                // Runs in both branches, so the picker closes whether or not the text dialog
                // opens.
                mFollowUpDialog.dismiss();
            }
        });
    }

    private View getHeadView() {
        Date date = new Date();
        // Inflated with the RecyclerView for layout params but not attached; the adapter adds it
        // as its header.
        mHeaderBinding = WorkActivityMainPlansHeaderBinding.inflate(LayoutInflater.from(this), viewDataBinding.workActivityMainRlvPlans, false);
        mHeaderBinding.workMainTvYearMonth
                .setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(date.getTime()), "MM月dd日"));
        mHeaderBinding.workMainTvYear.setText(DynamicTimeFormat.ConverToDate(date.getTime(), "yyyy年"));
        mHeaderBinding.workMainTvWeek.setText(CalendarUtil.getWeekDay());
        // Reset to 0 until onLoadingFinish supplies the real count and total.
        mHeaderBinding.workMainPbProgress.setProgress(0);
        return mHeaderBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from the
        // screens started below.
        viewModel.initModel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared when the screen stops, so a later background load does not pop the loading
        // dialog.
        viewModel.isShowLoadingDialog = false;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadMoreFailure(String message) {
    }

    @Override
    public void onLoadMoreEmpty() {
        // Guard so that repeated empty pages add the no-more footer only once.
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof WorkMainPlansBean) {
            // Page 1 replaces the whole list and drops any no-more footer; later pages append to
            // it.
            if (viewModel.mCurrentPage == 1) {
                if (mAdapter.hasFooterLayout()) {
                    mAdapter.removeAllFooterView();
                }
                if (mDatas.size() > 0) {
                    mDatas.clear();
                }
                mDatas.addAll(((WorkMainPlansBean) baseCustomViewModel).getElements());
                mAdapter.setNewData(mDatas);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addData(((WorkMainPlansBean) baseCustomViewModel).getElements());
            }
            // Load-more is re-enabled only while the view model reports a further page.
            viewDataBinding.workActivityMainSrlPlans.setEnableLoadMore(viewModel.hasNextPage);
            // 设置头部
            int expand = 0;
            // expand is parsed as an int; null or empty text gives 0, and non-numeric text would
            // throw NumberFormatException. Example: expand "3" with totalSize 8 shows "今日任务 3/8",
            // and the bar gets max 8 and progress 3.
            if(((WorkMainPlansBean) baseCustomViewModel).getExpand() != null && !android.text.TextUtils.isEmpty(((WorkMainPlansBean) baseCustomViewModel).getExpand().getExpand())){
                expand = Integer.valueOf(((WorkMainPlansBean) baseCustomViewModel).getExpand().getExpand());
            }
            mHeaderBinding.workMainTvTaskProcess.setText("今日任务 " + expand + "/"
                    + ((WorkMainPlansBean) baseCustomViewModel).getTotalSize());
            mHeaderBinding.workMainPbProgress.setMax(((WorkMainPlansBean) baseCustomViewModel).getTotalSize());
            mHeaderBinding.workMainPbProgress.setProgress(expand);

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is recorded, before super dispatches it, so the point is set before any
        // long press can fire.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) event.getRawX();
            point.y = (int) event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showEmpty() {
        // The footer, the empty layout and a fresh empty list reset the screen. Reassigning mDatas
        // keeps later clear/addAll calls working on the list the adapter holds.
        if (mAdapter.hasFooterLayout()) {
            mAdapter.removeAllFooterView();
        }
        viewDataBinding.workMainLlEmpty.setVisibility(View.VISIBLE);
        mDatas = new ArrayList<>();
        mAdapter.setNewData(mDatas);
    }

    @Override
    public void showContent() {
        viewDataBinding.workMainLlEmpty.setVisibility(View.GONE);
    }

    /**
     * Instance handed to the layout binding; its methods serve as the screen's click handlers.
     */
    public class WorkMainClickEventListener {
        public void IclikBack(View view) {
            WorkMainActivity.this.finish();
        }

        public void IclickCalendar(View view) {
            // The listener is set each time the popup opens. It rewrites the header for the chosen
            // day and zeroes the progress until the reload arrives.
            mPopupCalendarWindow.setmListener(new PopupCalendarWindow.IPopupDateCallback() {
                @Override
                public void onDateChange(long d) {
                    Date date = new Date(d);
                    mHeaderBinding.workMainTvYearMonth
                            .setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(date.getTime()), "MM月dd日"));
                    mHeaderBinding.workMainTvYear.setText(DynamicTimeFormat.ConverToDate(date.getTime(), "yyyy年"));
                    mHeaderBinding.workMainTvWeek.setText(CalendarUtil.getWeekDayByDate(d));
                    mHeaderBinding.workMainPbProgress.setProgress(0);
                    mHeaderBinding.executePendingBindings();
                    // The query date is set before initLoad so the reload fetches the chosen day;
                    // the loading dialog is shown for this explicit change.
                    viewModel.queryDate = d;
                    viewModel.isShowLoadingDialog = true;
                    viewModel.initLoad();
                    mPopupCalendarWindow.dismiss();
                }
            });
            // Opens below the tapped view with no offset.
            mPopupCalendarWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
        }

        public void IclickAddScheme(View view) {
            // Opens the add-plan screen; onResume calls initModel on return.
            Intent intent = new Intent(WorkMainActivity.this, WorkAddPlansActivity.class);
            startActivity(intent);
        }

        public void IClickQueryAllScheme(View view) {
            Intent intent = new Intent(WorkMainActivity.this, WorkAllPlansActivity.class);
            startActivity(intent);
        }
    }


}
