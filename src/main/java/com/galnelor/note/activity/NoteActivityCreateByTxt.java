/*
 * Screen for writing a note with a title, text with a live length counter out of 500, and up to
 * three pictures. It creates a note, or edits one when the intent carries a noteId other than
 * "-1", with the note's JSON passed as editData. Pictures come from the gallery or the camera
 * after a permission check and are uploaded through the view model's fetchOssInfo. They return as
 * UploadResultBean in onLoadingFinish, where they join the picture grid, whose first item is
 * always the add tile. Submitting sends the title, content and uploaded URLs, and a create or edit
 * result closes the screen.
 */
package com.galnelor.note.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.note.R;
import com.galnelor.note.bean.NoteAddPictureBean;
import com.galnelor.note.bean.NoteCreateReusltBean;
import com.galnelor.note.bean.NoteEditReusltBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.bean.UploadResultBean;
import com.galnelor.note.databinding.NoteActivityAddTxtBinding;
import com.galnelor.note.mvvmview.INoteAddView;
import com.galnelor.note.mvvmviewmodel.NoteAddViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PhotoQUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加图文笔记
 */
public class NoteActivityCreateByTxt extends MvvmBaseActivity<NoteActivityAddTxtBinding, NoteAddViewModel> implements INoteAddView {
    /**
     * The adapter holds the add tile plus photos, so the full state is mMaxPhotos + 1 items, which
     * is 4.
     */
    private final int mMaxPhotos  = 3;
    private List<NoteAddPictureBean> mPictures; //图片资源
    private PictrueAdapter mAdapter;

    private ChoiceFollowUpMethodUtil mFollowUpDialog;

    /**
     * Overwritten from the intent in initBundle, and compared with "-1" on submit to choose
     * between edit and create.
     */
    private String mNoteId = "-1"; //-1 新增笔记 其他编辑笔记
    private NotePersonalBean.ElementBean mEditData;

    private final int REQUEST_PERMISSION_WRITE_STORAGE_GRANT = 123;
    private final int REQUEST_PERMISSION_CAMERA_GRANT = 124;

    /**
     * Both request paths ask for storage and camera together, but each result handler checks only
     * its own permission.
     */
    private final String[] mPermission_storage = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.initModel();
    }

    @Override
    protected NoteAddViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NoteAddViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.note_activity_add_txt;
    }

    @Override
    protected void initView() {
        // initBundle must come after initWidget, because it adds edit pictures to the adapter that
        // initRecyclerLayout creates.
        initToolBar();
        initWidget();
        initBundle();
    }

    /**
     * 获取所有参数
     */
    private void initBundle() {
        mNoteId = getIntent().getStringExtra("noteId");
        if (!mNoteId.equals("-1")) {
            mEditData = JsonUtils.deserialize(getIntent().getStringExtra("editData"), NotePersonalBean.ElementBean.class);
            viewDataBinding.noteAddEtNoteTitle.editText.setText(mEditData.getTitle());
            viewDataBinding.noteAddEtContent.setText(mEditData.getContent());
            viewDataBinding.toobar.setTitle("修改笔记");
            viewDataBinding.noteAddTvCreateNote.setTitle("确定修改");
            if (mEditData.getImageUrl().size() > 0) {
                for (String imeg : mEditData.getImageUrl()) {
                    if (!TextUtils.isEmpty(imeg)) {
                        NoteAddPictureBean pictureBean = new NoteAddPictureBean();
                        pictureBean.setDelete(false);
                        pictureBean.setFilePath(imeg);
                        // 已上传的图片地址，提交时沿用
                        pictureBean.setHttpPath(imeg);
                        mAdapter.addData(pictureBean);
                        // Recounted after each add. For example, two stored images give an adapter
                        // size of 3 and show "2/3".
                        modifyPhotoCount();
                    }
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        initRecyclerLayout();
        String currentTime = CalendarUtil.getCustomDate("yyyy.MM.dd HH:mm");
        viewDataBinding.noteAddTvCreateTime.setText(currentTime);

        // Entry order matters: choicePhotoByUser reads index 0 as the gallery and 1 as the camera.
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        List<String> types = new ArrayList<>();
        types.add("相册");
        types.add("相机");
        mFollowUpDialog.syncMehtodList(types);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int type) {
                mFollowUpDialog.dismiss();
                choicePhotoByUser(type);
            }
        });
        //计算文字
        viewDataBinding.noteAddEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The counter shows the raw length, for example "hello" gives "5/500". Nothing
                    // here stops input past 500.
                    viewDataBinding.noteAddTvHintLimit.setText(s.toString().length() + "/500");
                } else {
                    viewDataBinding.noteAddTvHintLimit.setText("0/500");
                }
            }
        });

        //创建笔记
        viewDataBinding.noteAddTvCreateNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //笔记标题
                String title = viewDataBinding.noteAddEtNoteTitle.editText.getText().toString().trim();
                //传递笔记内容
                String content = viewDataBinding.noteAddEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast("标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入笔记内容");
                    return;
                }
                Map<String, Object> body = new HashMap<>();
                body.put("title", title);
                body.put("content", content);
                //传递图片
                List<String> data = new ArrayList<>();
                // Items with an empty file path add nothing, and each picture contributes its
                // uploaded HTTP path, not its local one.
                if (mAdapter.getData().size() > 0) {
                    for (NoteAddPictureBean picture : mAdapter.getData()) {
                        if (!TextUtils.isEmpty(picture.getFilePath())) {
                            data.add(picture.getHttpPath());
                        }
                    }
                    // imageUrl is put only when the adapter has items; otherwise the body carries
                    // just title and content, plus noteId when editing.
                    body.put("imageUrl", data);
                }
                if (!mNoteId.equals("-1")) {
                    //编辑笔记
                    body.put("noteId", mNoteId);
                    viewModel.editNote(body);
                } else {
                    //创建笔记
                    viewModel.createNote(body);
                }
            }
        });
    }

    //修改图片个数
    private void modifyPhotoCount() {
        if (mAdapter != null) {
            // Subtracting 1 leaves out the add tile. For example, size 4 shows "3/3", and the
            // floor of 0 keeps an empty list at "0/3".
            int count = mAdapter.getData().size() - 1;
            if (count <= 0) {
                count = 0;
            }
            viewDataBinding.noteAddTvPictureCount.setText(count + "/" + mMaxPhotos);
        }
    }

    private void initRecyclerLayout() {
        mPictures = new ArrayList<>();
        // This first bean is the add tile at position 0 that convert and the click handler treat
        // specially.
        mPictures.add(new NoteAddPictureBean());
        mAdapter = new PictrueAdapter(mPictures);
        viewDataBinding.noteAddRlvPictrues.setNestedScrollingEnabled(false);

        viewDataBinding.noteAddRlvPictrues.setLayoutManager(new GridLayoutManager(NoteActivityCreateByTxt.this, 3));
        viewDataBinding.noteAddRlvPictrues.setAdapter(mAdapter);
        // Three columns with 30 spacing match the three-photo limit, so a full set fills the row
        // after the add tile.
        viewDataBinding.noteAddRlvPictrues.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
    }

    private void initToolBar() {
        viewDataBinding.toobar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }


    /**
     * 用户开启相机或者相册权限
     */
    private void choicePhotoByUser(int type) {
        // type is the index chosen in the two-entry dialog. When permission is missing, the picker
        // opens from onRequestPermissionsResult instead.
        if (Build.VERSION.SDK_INT >= 23) {
            if (type == 0) {
                // 相册
                if (ContextCompat.checkSelfPermission(NoteActivityCreateByTxt.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NoteActivityCreateByTxt.this, mPermission_storage, REQUEST_PERMISSION_WRITE_STORAGE_GRANT);
                } else {
                    PhotoQUtil.getInstance().dispatchSelectPictureIntent(NoteActivityCreateByTxt.this);
                }
            } else if (type == 1) {
                //相机
                if (ContextCompat.checkSelfPermission(NoteActivityCreateByTxt.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NoteActivityCreateByTxt.this, mPermission_storage, REQUEST_PERMISSION_CAMERA_GRANT);
                } else {
                    PhotoQUtil.getInstance().dispatchTakeLargePictureIntent(NoteActivityCreateByTxt.this);
                }
            }
        }
    }

    /**
     * 用户选择权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is read again rather than taken from grantResults, and on success the
        // same picker as in choicePhotoByUser is opened.
        if (requestCode == REQUEST_PERMISSION_CAMERA_GRANT) {
            if (ContextCompat.checkSelfPermission(NoteActivityCreateByTxt.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                PhotoQUtil.getInstance().dispatchTakeLargePictureIntent(NoteActivityCreateByTxt.this);
            } else {
                ToastUtil.showToast("请授权拍照拍照权限");
            }
        } else if (requestCode == REQUEST_PERMISSION_WRITE_STORAGE_GRANT) {
            if (ContextCompat.checkSelfPermission(NoteActivityCreateByTxt.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                PhotoQUtil.getInstance().dispatchSelectPictureIntent(NoteActivityCreateByTxt.this);
            } else {
                ToastUtil.showToast("请授权读取文件权限");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // 相机拍摄后获取图片
            Bitmap getData = (Bitmap) data.getExtras().get("data");

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(PhotoQUtil.getInstance().currentPhotoPath)) {
                // The upload result comes back through onLoadingFinish as an UploadResultBean.
                viewModel.fetchOssInfo(PhotoQUtil.getInstance().currentPhotoPath);
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //用户选择本地图片后解析出图片路径
            String path = PhotoQUtil.getInstance().parseApiImagePath(NoteActivityCreateByTxt.this, data);
            if (!TextUtils.isEmpty(path))
                viewModel.fetchOssInfo(path);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PhotoQUtil singleton's state so a stale photo path does not carry into the
        // next screen.
        PhotoQUtil.getInstance().clear();
    }

    /**
     * 选择图片Adapter
     */
    private class PictrueAdapter extends BaseQuickAdapter<NoteAddPictureBean, BaseViewHolder> {

        public PictrueAdapter(@Nullable List<NoteAddPictureBean> data) {
            super(R.layout.note_item_add_picture, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoteAddPictureBean item) {
            // Captured when the row is bound, so the item click below checks the position from
            // binding time.
            int position = helper.getLayoutPosition();
            //第一个使用默认显示
            if (position != 0) {
                Logger.i("添加图片");
                if (!TextUtils.isEmpty(item.getFilePath())) {
                    CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.note_iv_cover), item.getFilePath(), R.mipmap.base_small_placeholder);
                }
                helper.setVisible(R.id.note_iv_delete, true);
            }
            helper.getView(R.id.note_iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除后位置会变化，取点击时的位置
                    mAdapter.remove(helper.getLayoutPosition());
                    // 计算个数
                    modifyPhotoCount();
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        // With 4 items the three photos are already taken, so the source dialog
                        // does not open.
                        if (mAdapter.getData().size() >= mMaxPhotos+1) {
                            ToastUtil.showToast("最多只能选择3张图片");
                            return;
                        }
                        mFollowUpDialog.show();
                    }
                }
            });
        }
    }


    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // Either result means the server accepted the note, so the screen closes.
        if (model instanceof NoteCreateReusltBean || model instanceof NoteEditReusltBean) {
            finish();
        } else if (model instanceof UploadResultBean) {
            // Checked again here because uploads started before the grid filled can still arrive
            // after it is full.
            if (mAdapter.getData().size() >= mMaxPhotos + 1) {
                ToastUtil.showToast("最多只能选择3张图片");
                return;
            }
            NoteAddPictureBean picture = new NoteAddPictureBean();
            picture.setDelete(false);
            UploadResultBean bean = ((UploadResultBean) model);
            picture.setFilePath(bean.getLocalPath());
            picture.setHttpPath(bean.getHttpPath());
            mAdapter.addData(picture);
            modifyPhotoCount();
        }
    }

    @Override
    public void onLoadMoreFailure(String failureMsg) {

    }

    @Override
    public void showFailure(String failureMsg) {
        // Failures are shown only as a toast, so the form keeps its input for another try.
        ToastUtil.showToast(failureMsg);
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
