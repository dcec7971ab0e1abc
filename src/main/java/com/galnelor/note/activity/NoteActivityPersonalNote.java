/*
 * Shows the patient's notes grouped under one title row per day, with pull-to-refresh and paging.
 * NotePersonalViewModel loads the pages, and onLoadingFinish turns each page into title and note
 * rows. It replaces the adapter's data on page 1 and appends on later pages. mLastDay carries the
 * current day across pages. The toolbar's right icon and a tap on a note both open
 * NoteActivityCreateByTxt. The delete child click goes through the view model, and its result
 * triggers a refresh.
 */
package com.galnelor.note.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.note.R;
import com.galnelor.note.adapter.Note_adapter_personalNote;
import com.galnelor.note.bean.NoteDeleteResultBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.bean.NoteTitleProviderBean;
import com.galnelor.note.databinding.NoteActivityPersonalNoteBinding;
import com.galnelor.note.mvvmview.INotePersonalView;
import com.galnelor.note.mvvmviewmodel.NotePersonalViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的笔记 ("/note/Note"): the notes newest first under a title for each day, paged from
 * GET /patient/notes. "新建" opens NoteActivityCreateByTxt for a new note (noteId "-1"), a tap on a
 * note opens it for editing (noteId and editData), and "删除" deletes it.
 */
public class NoteActivityPersonalNote extends MvvmBaseActivity<NoteActivityPersonalNoteBinding, NotePersonalViewModel> implements INotePersonalView {

    private Note_adapter_personalNote mAdapter;
    /**
     * The day of the last note shown, so a page that goes on with that day adds no second title.
     */
    private String mLastDay = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected NotePersonalViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NotePersonalViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.note_activity_personal_note;
    }

    @Override
    protected void initView() {
        // The back arrow closes the page, and the right icon starts a new note with id "-1" and no
        // edit data.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
                openNote("-1", null);
            }
        });
        mAdapter = new Note_adapter_personalNote();
        viewDataBinding.noteRlvPersonalNote.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.noteRlvPersonalNote.setAdapter(mAdapter);
        // Title rows are skipped by the instanceof check, so only note rows open the editor. The
        // note is passed as JSON.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().get(position) instanceof NotePersonalBean.ElementBean) {
                NotePersonalBean.ElementBean note = (NotePersonalBean.ElementBean) mAdapter.getData().get(position);
                openNote(note.getId(), JsonUtils.serialize(note));
            }
        });
        // No type check here. The row at this position must be a NotePersonalBean.ElementBean, or
        // the cast throws.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NotePersonalBean.ElementBean note = (NotePersonalBean.ElementBean) mAdapter.getData().get(position);
            viewModel.deleteNote(note.getId());
        });
        viewDataBinding.noteSrlPersonalNote.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.noteSrlPersonalNote.setRefreshFooter(new GlobalClassicsFooter(this));
        // Load-more stays off until a page reports that another page exists.
        viewDataBinding.noteSrlPersonalNote.setEnableLoadMore(false);
        viewDataBinding.noteSrlPersonalNote.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());
        viewDataBinding.noteSrlPersonalNote.setOnLoadMoreListener(refreshLayout -> viewModel.onLoadMore());
        // Sets the empty state's image and text for the refresh layout. showLoading covers the
        // list until the first result arrives.
        setLoadSir(viewDataBinding.noteSrlPersonalNote, R.mipmap.note_ic_empty_note, "暂无笔记");
        showLoading();
        // registers the model and loads the first page
        viewModel.initModel();
    }

    /**
     * Back from creating or editing a note: the list is loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        viewModel.tryToRefresh();
    }

    /**
     * The editor gets "editData" only for an existing note. A new note is sent with its id alone.
     */
    private void openNote(String noteId, String editData) {
        Intent intent = new Intent(this, NoteActivityCreateByTxt.class);
        intent.putExtra("noteId", noteId);
        if (editData != null) {
            intent.putExtra("editData", editData);
        }
        startActivity(intent);
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        if (model instanceof NotePersonalBean) {
            NotePersonalBean bean = (NotePersonalBean) model;
            // page 1 replaces the list, later pages append
            boolean firstPage = viewModel.mCurrentPage == 1;
            if (firstPage) {
                mLastDay = "";
            }
            List<BaseCustomViewModel> rows = new ArrayList<>();
            for (NotePersonalBean.ElementBean note : bean.getElements()) {
                // The day is the first 10 characters of createTime. A value of 10 characters or
                // fewer is used whole, so two notes share a title only when those prefixes match.
                String day = note.getCreateTime().length() > 10 ? note.getCreateTime().substring(0, 10) : note.getCreateTime();
                // Notes arrive newest first, so a title row is added each time the day changes. A
                // note on the same day as the previous page's last note gets no second title.
                if (!day.equals(mLastDay)) {
                    rows.add(new NoteTitleProviderBean(day));
                    mLastDay = day;
                }
                rows.add(note);
            }
            // setNewData drops the earlier rows; addData keeps them and appends this page.
            if (firstPage) {
                mAdapter.setNewData(rows);
            } else {
                mAdapter.addData(rows);
            }
            viewDataBinding.noteSrlPersonalNote.finishRefresh();
            viewDataBinding.noteSrlPersonalNote.finishLoadMore();
            // Both the refresh and load-more indicators are stopped, then load-more is enabled
            // only if the view model saw a further page.
            viewDataBinding.noteSrlPersonalNote.setEnableLoadMore(viewModel.hasNextPage);
        } else if (model instanceof NoteDeleteResultBean) {
            // After a delete, the list reloads from page 1 so titles and rows are rebuilt without
            // the removed note.
            viewModel.tryToRefresh();
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        // Called when the last page has arrived; load-more stays off until a later page reports
        // more.
        viewDataBinding.noteSrlPersonalNote.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showFailure(String errorMessage) {
        super.showFailure(errorMessage);
        // Stops both indicators, which otherwise would keep spinning after a failed refresh or
        // load.
        viewDataBinding.noteSrlPersonalNote.finishRefresh();
        viewDataBinding.noteSrlPersonalNote.finishLoadMore();
    }
}
