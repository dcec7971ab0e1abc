/*
 * Shows a list of ringtone entries and lets the user choose one, then download it if needed.
 * initView sets up the toolbar, refresh layout and list, then initialises the view model and asks
 * it for the first page. Pages come back through onLoadingFinish, which marks the entry whose id
 * matches the MMKV key "user_music_bell_name" as selected before giving the list to the adapter.
 * The adapter's download callback stores the entry's url and id in fields so the permission result
 * can resume the download. onDestroy releases the SpeakServiceUtil player that the adapter's play
 * buttons use.
 */
package com.dalriza.user.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.SpeakServiceUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserMusicBellAdapter;
import com.dalriza.user.bean.UserRingBellBean;
import com.dalriza.user.databinding.UserActivityRingBinding;
import com.dalriza.user.mvvmview.IUserRingBellView;
import com.dalriza.user.mvvmviewmodel.UserRingBellViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 功能: 闹铃
 * 备注: 闹铃 -> 已使用,立即使用
 */
public class UserRingActivity extends MvvmBaseActivity<UserActivityRingBinding, UserRingBellViewModel> implements IUserRingBellView {

    /**
     * Only has to match between requestPermissions and onRequestPermissionsResult, so the callback
     * can tell this request apart from others.
     */
    private static final int REQUEST_PERMISSION_CODE = 291;

    private UserMusicBellAdapter mAdapter;

    /**
     * Set just before the permission request and read in onRequestPermissionsResult, so the entry
     * to download survives the asynchronous permission dialog.
     */
    private String mDownloadMusicUrl, mDownloadMusicId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected UserRingBellViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserRingBellViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_ring;
    }

    @Override
    protected void initView() {
        initWidget();
        setLoadSir(viewDataBinding.userSrlSwipe, R.mipmap.base_empty_person_document, "暂时没有播放音乐");
        // The model is initialised before the first refresh is requested. Results arrive later in
        // onLoadingFinish, not as a return value here.
        viewModel.initModel();
        viewModel.tryToRefresh();
    }

    private void initWidget() {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initToolbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new UserMusicBellAdapter(new UserMusicBellAdapter.MusicDownListener() {
            @Override
            public void downMusic(UserRingBellBean.Element element) {
                mDownloadMusicUrl = element.getUrl();
                mDownloadMusicId = element.getId();
                if (ContextCompat.checkSelfPermission(UserRingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // With storage permission already granted, the download starts at once. The
                    // file is named after the entry id plus ".mp3", for example id "12" gives
                    // "12.mp3", and goes in the app's own external music directory.
                    viewModel.downLoadMusic(element.getUrl(), element.getId() + ".mp3", getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
                } else {
                    // Without permission, read and write are both requested. The download is then
                    // retried from onRequestPermissionsResult using the stored url and id.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
                }
            }
        });
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, 1, true));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state rather than grantResults, so only a granted write
        // permission counts. In every other case the user sees the toast asking them to allow
        // access.
        if (requestCode == REQUEST_PERMISSION_CODE && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.downLoadMusic(mDownloadMusicUrl, mDownloadMusicId + ".mp3", getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        } else {
            ToastUtil.showToast("请允许授权");
        }
    }

    private void initRefreshLayout() {
        viewDataBinding.userSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userSrlSwipe.setFooterHeight(50);
        // Load-more starts off and is switched on later by onLoadingFinish only when the view
        // model reports another page.
        viewDataBinding.userSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh only closes the header after the configured delay. It does not
                // fetch the list again.
                viewDataBinding.userSrlSwipe.finishRefresh(Constant.refreshDelayTime);
            }
        });
        viewDataBinding.userSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is handled the same way: the footer closes after the delay and no data
                // is requested here.
                viewDataBinding.userSrlSwipe.finishLoadMore(Constant.refreshDelayTime);
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        if (viewModel != null) {
            viewModel.tryToRefresh();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // Other model types are ignored. For example, with saved id "7" and a first page holding
        // ids "3" and "7", only entry "7" gets its select flag before the list is shown.
        if (model instanceof UserRingBellBean) {
            String sPosition = MmkvHelper.getInstance().getMmkv().getString("user_music_bell_name", "");
            // Page 1 replaces the adapter's list. Any later page is appended, so earlier entries
            // and their flags stay.
            if (viewModel.mCurrentPage == 1) {
                UserRingBellBean bellBean = (UserRingBellBean) model;
                // An empty first page leaves the adapter untouched when DataUtil.idNotNull rejects
                // the list.
                if (DataUtil.idNotNull(bellBean.getElements())) {
                    // 判断是否有选择
                    if (!TextUtils.isEmpty(sPosition)) {
                        for (UserRingBellBean.Element element : bellBean.getElements()) {
                            if (element.getId().equals(sPosition)) {
                                element.setSelect(true);
                            }
                        }
                    }
                    mAdapter.setNewData(bellBean.getElements());
                }
            } else {
                // 加载更多数据
                // 判断是否有选择
                if (!TextUtils.isEmpty(sPosition)) {
                    for (UserRingBellBean.Element element : ((UserRingBellBean) model).getElements()) {
                        if (element.getId().equals(sPosition)) {
                            element.setSelect(true);
                        }
                    }
                }
                mAdapter.addData(((UserRingBellBean) model).getElements());
            }
            // Runs after each page of this type, so the footer follows the view model's
            // hasNextPage flag.
            viewDataBinding.userSrlSwipe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String failMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the shared player singleton, which may still be streaming a preview
        // started from the list.
        SpeakServiceUtil.getInstance().release();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

}
