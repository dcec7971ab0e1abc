/*
 * Drives the bell page. tryToRefresh and onLoadMore set mCurrentPage and fetch that page through
 * the model. onLoadFinish sorts replies by type: list pages go to the page view, and download
 * progress goes to the loading dialog. downLoadMusic records the file name before it starts,
 * because the finished-download branch needs that name to store the chosen bell. Each download
 * that leaves states 0 and 1 ends with a refresh from page 1.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserMusicProgressBean;
import com.dalriza.user.bean.UserRingBellBean;
import com.dalriza.user.mvvmmodel.UserRingBellModel;
import com.dalriza.user.mvvmview.IUserRingBellView;

import java.util.HashMap;
import java.util.Map;

/**
 * 铃声: the bell list, and the download of a bell chosen but not yet on the device. The download's
 * progress shows in the loading dialog; once it is done the bell is the one in use
 * ("user_music_bell_name", the id that the file "<id>.mp3" is saved under).
 */
public class UserRingBellViewModel extends MvmBaseViewModel<IUserRingBellView, UserRingBellModel> implements IPagingModelListener {

    /**
     * Pages are counted from 1. A non-empty reply replaces mCurrentPage with the page number the
     * server reports.
     */
    public int mCurrentPage = 1, mPageSize = 20;
    public boolean hasNextPage = false;
    /**
     * The file name of the download in progress, "<id>.mp3".
     */
    private String mDownloadName;

    @Override
    public void initModel() {
        model = new UserRingBellModel();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        fetchMusicList();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        fetchMusicList();
    }

    private void fetchMusicList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchMusicList(params);
    }

    public void downLoadMusic(String url, String saveName, String savePath) {
        // Stored before the request starts. A second download started before the first finishes
        // replaces the name.
        mDownloadName = saveName;
        model.fetchMusicDown(url, saveName, savePath);
    }

    @Override
    public void onLoadFinish(Object result) {
        if (getPageView() == null) {
            return;
        }
        if (result instanceof UserRingBellBean) {
            UserRingBellBean listBean = (UserRingBellBean) result;
            if (DataUtil.idNotNull(listBean.getElements())) {
                mCurrentPage = listBean.getPage();
                // For example, page 2 of totalPage 3 gives true. Page 3 of 3 gives false, so the
                // page view is told there is nothing more to load.
                hasNextPage = mCurrentPage < listBean.getTotalPage();
                getPageView().showContent();
                getPageView().onLoadingFinish(listBean);
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else if (mCurrentPage == 1) {
                getPageView().showEmpty();
            }
        } else if (result instanceof UserMusicProgressBean) {
            UserMusicProgressBean progress = (UserMusicProgressBean) result;
            // States 0 and 1 keep the dialog open with the hint as its text. Any other state
            // closes the dialog and shows the hint as a toast.
            if (progress.getState() == 0 || progress.getState() == 1) {
                getPageView().startDialogTextLoading(progress.getHint());
            } else {
                getPageView().stopDialogLoading();
                ToastUtil.showToast(progress.getHint());
                if (progress.getState() == 2) {
                    // Only state 2 stores the bell. For example, "12.mp3" is stored as "12".
                    MmkvHelper.getInstance().getMmkv().encode("user_music_bell_name", mDownloadName.replace(".mp3", ""));
                }
                // The list marks the bell in use again from what is stored.
                tryToRefresh();
            }
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() == null) {
            return;
        }
        getPageView().showFailure(String.valueOf(error));
        // A failed first page switches to the empty state. A failed later page steps the page
        // back, so loading from page 2 asks for page 3, fails, returns to 2, and the next
        // onLoadMore asks for page 3 again.
        if (mCurrentPage == 1) {
            getPageView().showEmpty();
        } else {
            mCurrentPage--;
            getPageView().onLoadMoreFailure(String.valueOf(error));
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops model replies from reaching this view model after its page is
            // detached.
            model.unRegister(this);
        }
    }
}
