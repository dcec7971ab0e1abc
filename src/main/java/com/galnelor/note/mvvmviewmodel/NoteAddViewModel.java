package com.galnelor.note.mvvmviewmodel;

import android.os.Handler;
import android.os.Looper;

import com.galnelor.note.mvvmmodel.NoteAddModel;
import com.galnelor.note.mvvmview.INoteAddView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

/**
 * 添加/编辑笔记 ViewModel: uploads a picture (upload policy, then OSS), creates a note
 * (POST /patient/notes) or saves an edited one (PUT /patient/notes/{noteId}).
 */
public class NoteAddViewModel extends MvmBaseViewModel<INoteAddView, NoteAddModel> implements IModelListener {

    /**
     * The local picture that waits for its upload policy.
     */
    private String mLocalPath = "";
    /**
     * OSS reports an upload on its own thread; the page gets it on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new NoteAddModel();
        model.register(this);
    }

    /**
     * 上传图片: asks for an upload policy, then uploads the file at localPath with it.
     */
    public void fetchOssInfo(String localPath) {
        mLocalPath = localPath;
        model.fetchOssInfo();
    }

    public void createNote(Map<String, Object> createNoteMap) {
        model.createNote(createNoteMap);
    }

    public void editNote(Map<String, Object> editNoteMap) {
        model.editNote(editNoteMap);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel from, Object data) {
        if (data instanceof BaseOosUploadBean) {
            model.uploadImg((BaseOosUploadBean) data, mLocalPath);
        } else if (data instanceof BaseCustomViewModel) {
            mMainHandler.post(() -> {
                if (getPageView() != null) {
                    getPageView().onLoadingFinish((BaseCustomViewModel) data);
                }
            });
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel from, String prompt) {
        if (getPageView() == null) {
            return;
        }
        String message = prompt;
        // the upload policy request hands its error over as the exception's JSON (code 10001)
        if (prompt != null && prompt.startsWith("{")) {
            message = JsonUtils.deserialize(prompt, ApiException.class).getMessage();
        }
        getPageView().showFailure(message);
    }
}
