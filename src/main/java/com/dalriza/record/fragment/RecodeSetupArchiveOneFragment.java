/*
 * Builds the first step of an archive-filing form: a step header above a list of 18 field items,
 * prefilled from the host activity's existing archive when there is one. Tapping a row opens a
 * chooser (photo source, address wheel, or a single-choice list), writes the pick into that item's
 * module value and refreshes the row. An avatar goes from album or camera through onActivityResult
 * and PhotoUtils, then Luban compression, then a Handler message that asks the view model for
 * upload settings, then onLoadingFinish, which starts the OSS upload and stores the returned URL
 * in the avatar item. fetchValidParams later flattens the items into a key-value map, turning the
 * Chinese labels of enum fields back into their English values.
 */
package com.dalriza.record.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.WheelAddressBean;
import com.dalriza.base.dialog.AddressSelectorDialog;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.BloodType;
import com.dalriza.base.type.EducationType;
import com.dalriza.base.type.LiveType;
import com.dalriza.base.type.MarriageStatus;
import com.dalriza.base.utils.FileManager;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PhotoUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.oos.config.OssManager;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingAddressDetailItemBean;
import com.dalriza.record.bean.RecordFilingBloodTypeItemBean;
import com.dalriza.record.bean.RecordFilingBmiItemBean;
import com.dalriza.record.bean.RecordFilingHeightItemBean;
import com.dalriza.record.bean.RecordFilingIdCardItemBean;
import com.dalriza.record.bean.RecordFilingMaritalItemBean;
import com.dalriza.record.bean.RecordFilingNameItemBean;
import com.dalriza.record.bean.RecordFilingNationItemBean;
import com.dalriza.record.bean.RecordFilingPeopleNameItemBean;
import com.dalriza.record.bean.RecordFilingPermanentItemBean;
import com.dalriza.record.bean.RecordFilingPhoneItemBean;
import com.dalriza.record.bean.RecordFilingPlaneItemBean;
import com.dalriza.record.bean.RecordFilingProfessionItemBean;
import com.dalriza.record.bean.RecordFilingSelectAddresstemBean;
import com.dalriza.record.bean.RecordFilingSelectPhotoItemBean;
import com.dalriza.record.bean.RecordFilingStandardCultureItemBean;
import com.dalriza.record.bean.RecordFilingWeightItemBean;
import com.dalriza.record.bean.RecordFilingWorkUnitItemBean;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupOneBinding;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildSimpleArchiveViewModel;
import com.dalriza.record.view.BuildArchiveStepView;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 录档  基本信息搜集
 */
public class RecodeSetupArchiveOneFragment extends MvvmLazyFragment<RecordFragmentArchiveSetupOneBinding, RecordBuildSimpleArchiveViewModel> implements View.OnClickListener, IRecordBuildSimpleArchiveView {

    /**
     * Assigned at the start of onFragmentFirstVisible, before any init step, because
     * initRecyclerView and the permission checks read it; it is null until then.
     */
    private Context mContext;
    /**
     * Threshold handed to Luban's ignoreBy, so small files can pass through without being
     * recompressed.
     */
    private final int compassSize = 100;
    /**
     * Created in initRecyclerView; the header view added there means adapter row numbers are one
     * higher than data indexes.
     */
    private RecordBuildArchiveBaseInfoAdapter mAdapter;
    /**
     * Filled in a fixed order by initData and handed to the adapter; that order is what the
     * position constants and click handling rely on.
     */
    private List<BaseCustomViewModel> mBaseInfos = new ArrayList<>();
    /**
     * Data index of the avatar item: initData adds name, idCard and phone first, so selectPhoto
     * lands at index 3. Changing the order of the adds in initData needs this value changed too.
     */
    private int mItemAvatorPosition = 3;

    //地址拼接保存
    private String mProvince;
    /**
     * City and area are kept apart from the displayed address text because fetchValidParams
     * submits province, city and area as separate keys, not the item's text.
     */
    private String mCity;
    private String mArea;
    /**
     * Album/camera chooser built in initPhotoUtil; its pick is passed to choicePhotoByUser.
     */
    private ChoiceFollowUpMethodUtil mFollowUpDialog;

    private PhotoUtils photoUtils;
    //文件管理
    private FileManager fileManager;
    // 图片路径，拍摄后存放图片的临时路径
    private String mCamerFilePath;
    // 图片Uri。
    private Uri mImageUri;
    // 最近一次选择的照片方式，权限授予后继续使用
    private int mPhotoTag;

    /**
     * Message code that mHandler reacts to once a compressed file is ready, to start fetching
     * upload settings.
     */
    private static final int AWS_UPLOAD_BEGING = 10001;

    /**
     * Compressed image from Luban's onSuccess; beginUpAvator uploads from its absolute path.
     */
    private File mTargetFile;
    /**
     * Both permissions are requested together under request code 1 whichever one is missing;
     * onRequestPermissionsResult re-checks what the stored choice needs.
     */
    private final String[] mPermission_storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    public RecodeSetupArchiveOneFragment() {
    }

    /**
     * Stores the given position in the arguments under the key "type".
     */
    public static RecodeSetupArchiveOneFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        RecodeSetupArchiveOneFragment fragment = new RecodeSetupArchiveOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: initView creates mAdapter, which initClick and initData use; initData's
     * setNewData needs the adapter and header in place; the view model is started last, once the
     * list exists.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mContext = getContext();
        initView();
        initPhotoUtil();
        initClick();
        initData();
        viewModel.initModel();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    private void initView() {
        initRecyclerView();
    }

    /**
     * Sets up the file helper, the album/camera chooser, and the PhotoUtils callback that
     * compresses each returned image and starts the upload chain.
     */
    private void initPhotoUtil() {
        fileManager = new FileManager(getContext());
        //初始化选择弹窗
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(getContext(), true, true);
        List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("相机");
        mFollowUpDialog.syncMehtodList(list);
        // 0 is the album and 1 the camera, in the order of the list above.
        mFollowUpDialog.setListener(type -> choicePhotoByUser(type));
        // The callback turns the returned Uri into a File, since Luban needs a File, then
        // compresses it; a null or missing file stops the chain with no message.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri, int type) {
                //由于压缩插件需要File文件,所以获取文件路径后获取文件对象
                File file = null;
                //相机
                if (type == 4) {
                    // Type 4 is the camera result: the Uri is resolved to a file path through
                    // FileUtil.
                    String photoPath = FileUtil.getFilePathByUri(getContext(), uri);
                    file = new File(photoPath);
                    //相册
                } else if (type == 3) {
                    // Type 3 is the album result: the Uri path is used directly first.
                    if (!TextUtils.isEmpty(uri.toString())) {
                        file = new File(uri.getPath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android 10 and above the raw Uri path may not be a real file, so
                            // when it does not exist the path is looked up through FileManager
                            // instead.
                            if (!file.exists()) {
                                // 获取文件所在真实的路径。
                                file = new File(fileManager.getRealPathFromUri(uri));
                            }
                        }
                    }
                }
                //防止出现不存在文件
                if (file != null) {
                    // Luban writes its output beside the source file, in the same parent
                    // directory, with compression gear 3.
                    if (file.exists()) {
                        //压缩策略
                        Luban.with(getContext())
                                .load(file)
                                .setTargetDir(file.getParent())
                                .ignoreBy(compassSize)
                                .putGear(3) // 调整压缩比例
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File toFile) {
                                        // The result is parked in a field and the next step is
                                        // posted to mHandler, so the loading dialog and view-model
                                        // call run on the Handler's thread.
                                        mTargetFile = toFile;
                                        mHandler.sendEmptyMessage(AWS_UPLOAD_BEGING);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Compression failures only show a toast, run on the UI
                                        // thread; no upload starts and no loading dialog was
                                        // opened yet.
                                        PictureThreadUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("图片压缩失败");
                                            }
                                        });
                                    }
                                }).launch();
                    }
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        }, 6002);
    }

    // 选择照片方式
    private void choicePhotoByUser(int Tag) {
        // Kept so onRequestPermissionsResult can replay this choice once permission is granted.
        mPhotoTag = Tag;
        if (Tag == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Album (tag 0) needs only storage write permission on Android 6 and above; below
                // that, permissions are granted at install and the picker opens directly.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //如果没有写sd卡权限
                    requestPermissions(mPermission_storage, 1);
                } else {
                    photoUtils.selectPicture(this);
                }
            } else {
                photoUtils.selectPicture(this);
            }
        } else if (Tag == 1) {
                // Camera (tag 1) needs both camera and storage permission; each missing one
                // triggers the same combined request, and the chooser is re-run after the grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //如果没有相机权限
                    requestPermissions(mPermission_storage, 1);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //如果没有写sd卡权限
                    requestPermissions(mPermission_storage, 1);
                } else {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no app can handle the capture intent, nothing happens and no message is
                    // shown.
                    if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android 10 and above the output Uri comes from PhotoUtils and
                            // mCamerFilePath is not updated.
                            mImageUri = photoUtils.buildUri(getActivity());
                        } else {
                            File photoFile = photoUtils.createImageFile(mContext);
                            if (photoFile != null) {
                                mCamerFilePath = photoFile.getAbsolutePath();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    mImageUri = FileProvider.getUriForFile(mContext,
                                            mContext.getPackageName() + ".FileProvider",
                                            photoFile);
                                } else {
                                    mImageUri = Uri.fromFile(photoFile);
                                }
                            }
                        }

                        // The capture starts only when an output Uri exists; the Android 10 path
                        // uses a separate PhotoUtils entry point.
                        if (mImageUri != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                photoUtils.takePictureWithQ(this, mImageUri);
                            } else {
                                photoUtils.takePicture(this, mImageUri);
                            }
                        }
                    }
                }
        }
    }

    /**
     * Uploads mTargetFile as an avatar with the settings bean from the view model; results arrive
     * on the uploader's callbacks and are moved to the UI thread before touching views.
     */
    private void beginUpAvator(BaseOosUploadBean mOssBean) {
        //加入到上传队列
        OssManager ossManager = new OssManager(mOssBean, AliUpType.AVATAR, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String uploadPath, String url) {
                //阿里云反馈的上传事件需要回到UI线程
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the loading dialog opened by mHandler when the settings fetch
                        // began.
                        stopDialogLoading();
                        // The local file at the reported upload path is deleted if it is still
                        // there.
                        File file = new File(uploadPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        //给adapter增加数据
                        mAdapter.getData().get(mItemAvatorPosition).setModuleValue(url);
                        // Data index 3 (the avatar item) is adapter row 4, because the step header
                        // occupies row 0.
                        mAdapter.notifyItemChanged(mItemAvatorPosition + 1);
                    }
                });
            }

            @Override
            public void onFailure(String failReason) {
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopDialogLoading();
                        // The uploader's failure reason is shown as is; the avatar item keeps its
                        // previous value.
                        ToastUtil.showToast(failReason);
                    }
                });

            }

            @Override
            public void onProgress(int shouldUpdateProgress, long currentSize, long totalSize) {
            }
        });
        // Requires mTargetFile to be set, which holds because this runs only after compression
        // succeeded and the settings arrived.
        ossManager.upload(mTargetFile.getAbsolutePath());
    }



    private void initClick() {
        viewDataBinding.recordBtnStepNext.setOnClickListener(this);
        // The position given is the data index; the header is not counted.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows are told apart by item class; rows of any other class do nothing on tap and are
            // edited inside their own views.
            BaseCustomViewModel item = mAdapter.getData().get(position);
            if (item instanceof RecordFilingSelectPhotoItemBean) {
                mFollowUpDialog.show();
            } else if (item instanceof RecordFilingSelectAddresstemBean) {
                // Address row opens the wheel dialog; the four enum rows share one single-choice
                // dialog fed with that enum's label map.
                initSelectAddress(position);
            } else if (item instanceof RecordFilingPermanentItemBean) {
                initSingleDialog(position, LiveType.getTransferMapDialogList());
            } else if (item instanceof RecordFilingBloodTypeItemBean) {
                initSingleDialog(position, BloodType.getTransferMapDialogList());
            } else if (item instanceof RecordFilingStandardCultureItemBean) {
                initSingleDialog(position, EducationType.getTransferMapDialogList());
            } else if (item instanceof RecordFilingMaritalItemBean) {
                initSingleDialog(position, MarriageStatus.getTransferMapDialogList());
            }
        });
    }

    /**
     * Creates the 18 items, tags each with the key it is submitted under, prefills them from the
     * activity's archive when one exists, and hands the list to the adapter. The address-select
     * and BMI items get no key here.
     */
    private void initData() {
        RecordFilingNameItemBean name = new RecordFilingNameItemBean();
        name.setModuleKey("name");
        RecordFilingIdCardItemBean idCard = new RecordFilingIdCardItemBean();
        idCard.setModuleKey("idCard");
        RecordFilingPhoneItemBean phone = new RecordFilingPhoneItemBean();
        phone.setModuleKey("phone");
        RecordFilingSelectPhotoItemBean selectPhoto = new RecordFilingSelectPhotoItemBean();
        selectPhoto.setModuleKey("avatarUrl");
        RecordFilingSelectAddresstemBean selectPermanentAddress = new RecordFilingSelectAddresstemBean();
        RecordFilingAddressDetailItemBean addressDetail = new RecordFilingAddressDetailItemBean();
        addressDetail.setModuleKey("address");
        RecordFilingHeightItemBean height = new RecordFilingHeightItemBean();
        height.setModuleKey("height");
        RecordFilingWeightItemBean weight = new RecordFilingWeightItemBean();
        weight.setModuleKey("weight");
        RecordFilingBmiItemBean bmi = new RecordFilingBmiItemBean();
        RecordFilingPlaneItemBean planeItemBean = new RecordFilingPlaneItemBean();
        planeItemBean.setModuleKey("contact");
        RecordFilingPermanentItemBean permanentItemBean = new RecordFilingPermanentItemBean();
        permanentItemBean.setModuleKey("liveType");
        RecordFilingNationItemBean nationItemBean = new RecordFilingNationItemBean();
        nationItemBean.setModuleKey("ethnic");
        RecordFilingBloodTypeItemBean bloodTypeItemBean = new RecordFilingBloodTypeItemBean();
        bloodTypeItemBean.setModuleKey("bloodType");
        RecordFilingStandardCultureItemBean standardCultureItemBean = new RecordFilingStandardCultureItemBean();
        standardCultureItemBean.setModuleKey("educationType");
        RecordFilingProfessionItemBean professionItemBean = new RecordFilingProfessionItemBean();
        professionItemBean.setModuleKey("job");
        RecordFilingMaritalItemBean maritalItemBean = new RecordFilingMaritalItemBean();
        maritalItemBean.setModuleKey("marriageStatus");
        RecordFilingWorkUnitItemBean workUnitItemBean = new RecordFilingWorkUnitItemBean();
        workUnitItemBean.setModuleKey("employer");
        RecordFilingPeopleNameItemBean peopleNameItemBean = new RecordFilingPeopleNameItemBean();
        peopleNameItemBean.setModuleKey("createUserName");

        ////////////////////////注入//////////////////////////////////////////////////////////////
        if (((RecordFilingActivity) getActivity()).mArchivesMango != null) {
            // Assumes the host is a RecordFilingActivity; its archive field is the source of the
            // prefilled values.
            ArchivesMongoDTO mArchivesMongoDTO = ((RecordFilingActivity) getActivity()).mArchivesMango;
            // Name is skipped when empty as well as null; the other fields are skipped only when
            // null.
            if (!TextUtils.isEmpty(mArchivesMongoDTO.getName())) {
                name.setModuleValue(mArchivesMongoDTO.getName());
            }
            if (mArchivesMongoDTO.getIdCard() != null) {
                idCard.setModuleValue(mArchivesMongoDTO.getIdCard());
            }
            if (mArchivesMongoDTO.getPhone() != null) {
                phone.setModuleValue(mArchivesMongoDTO.getPhone());
            }
            if (mArchivesMongoDTO.getAvatarUrl() != null) {
                selectPhoto.setModuleValue(mArchivesMongoDTO.getAvatarUrl());
            }
            if (mArchivesMongoDTO.getAddress() != null) {
                addressDetail.setModuleValue(mArchivesMongoDTO.getAddress());
            }
            if (mArchivesMongoDTO.getHeight() != null) {
                height.setModuleValue(mArchivesMongoDTO.getHeight());
            }
            if (mArchivesMongoDTO.getWeight() != null) {
                weight.setModuleValue(mArchivesMongoDTO.getWeight());
            }
            if (mArchivesMongoDTO.getContact() != null) {
                planeItemBean.setModuleValue(String.valueOf(mArchivesMongoDTO.getContact()));
            }
            if (mArchivesMongoDTO.getLiveType() != null) {
                // Stored enum values are shown as Chinese labels through getTransferCN;
                // fetchValidParams turns them back with getTransferEN.
                permanentItemBean.setModuleValue(LiveType.getTransferCN(mArchivesMongoDTO.getLiveType()));
            }
            if (mArchivesMongoDTO.getEthnic() != null) {
                nationItemBean.setModuleValue(mArchivesMongoDTO.getEthnic());
            }
            if (mArchivesMongoDTO.getBloodType() != null) {
                bloodTypeItemBean.setModuleValue(BloodType.getTransferCN(mArchivesMongoDTO.getBloodType()));
            }
            if (mArchivesMongoDTO.getEducationType() != null) {
                standardCultureItemBean.setModuleValue(EducationType.getTransferCN(mArchivesMongoDTO.getEducationType()));
            }
            if (mArchivesMongoDTO.getJob() != null) {
                professionItemBean.setModuleValue(String.valueOf(mArchivesMongoDTO.getJob()));
            }
            if (mArchivesMongoDTO.getMarriageStatus() != null) {
                maritalItemBean.setModuleValue(MarriageStatus.getTransferCN(mArchivesMongoDTO.getMarriageStatus()));
            }
            if (mArchivesMongoDTO.getEmployer() != null) {
                workUnitItemBean.setModuleValue(mArchivesMongoDTO.getEmployer());
            }
            if (mArchivesMongoDTO.getCreateUserName() != null) {
                peopleNameItemBean.setModuleValue(String.valueOf(mArchivesMongoDTO.getCreateUserName()));
            }

            // The address is restored only when a province exists. Example: province "A", city
            // "B", area "C" builds "A B C"; with no area it builds "A B " with a trailing space,
            // which is not empty and so is shown.
            if (mArchivesMongoDTO.getProvince() != null) {
                mProvince = mArchivesMongoDTO.getProvince();
                if (mArchivesMongoDTO.getCity() != null) {
                    mCity = mArchivesMongoDTO.getCity();
                }
                if (mArchivesMongoDTO.getArea() != null) {
                    mArea = mArchivesMongoDTO.getArea();
                }
                StringBuffer mAddressBuilder = new StringBuffer();
                if (!TextUtils.isEmpty(mProvince)) {
                    mAddressBuilder.append(mProvince + " ");
                }
                if (!TextUtils.isEmpty(mCity)) {
                    mAddressBuilder.append(mCity + " ");
                }
                if (!TextUtils.isEmpty(mArea)) {
                    mAddressBuilder.append(mArea);
                }
                if (!TextUtils.isEmpty(mAddressBuilder.toString())) {
                    selectPermanentAddress.setModuleValue(mAddressBuilder.toString());
                }
            }
        }
        ///////////////////////////end///////////////////////////////////////////////////////////////
        mBaseInfos.add(name);
        mBaseInfos.add(idCard);
        mBaseInfos.add(phone);
        mBaseInfos.add(selectPhoto);
        mBaseInfos.add(selectPermanentAddress);
        mBaseInfos.add(addressDetail);
        mBaseInfos.add(height);
        mBaseInfos.add(weight);
        mBaseInfos.add(bmi);
        mBaseInfos.add(planeItemBean);
        mBaseInfos.add(permanentItemBean);
        mBaseInfos.add(nationItemBean);
        mBaseInfos.add(bloodTypeItemBean);
        mBaseInfos.add(standardCultureItemBean);
        mBaseInfos.add(professionItemBean);
        mBaseInfos.add(maritalItemBean);
        mBaseInfos.add(workUnitItemBean);
        mBaseInfos.add(peopleNameItemBean);
        // List order here fixes each item's data index, which mItemAvatorPosition and the click
        // positions depend on.
        mAdapter.setNewData(mBaseInfos);
    }

    private void initRecyclerView() {
        // Uses mContext, so it must run after mContext is assigned in onFragmentFirstVisible.
        viewDataBinding.recordBuildArchiveRlvBaseInfo.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecordBuildArchiveBaseInfoAdapter();
        viewDataBinding.recordBuildArchiveRlvBaseInfo.setAdapter(mAdapter);
        viewDataBinding.recordBuildArchiveRlvBaseInfo.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, false,
                true));
        // The header takes adapter row 0, which is why every notifyItemChanged in this class adds
        // one to the data index.
        mAdapter.addHeaderView(getHeadView());
    }

    /**
     * Shows a single-choice dialog built from the given label map and writes the chosen label into
     * the item at the given data index.
     */
    private void initSingleDialog(int position, Map<String, String> map) {
        ListSingleCnDialogMethodUtil mListSingleCnDialogMethodUtil = new ListSingleCnDialogMethodUtil(getContext(), true, true);
        mListSingleCnDialogMethodUtil.syncMehtodList(map);
        mListSingleCnDialogMethodUtil.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String Type) {
                // The Chinese label itself is stored; it is converted to its English value only
                // when params are collected.
                mAdapter.getData().get(position).setModuleValue(Type);
                // Example: the marital item sits at data index 15, so row 16 is refreshed.
                mAdapter.notifyItemChanged(position + 1);
            }
        });
        mListSingleCnDialogMethodUtil.show();
    }

    private void initSelectAddress(int position) {
        //城市管理
        AddressSelectorDialog addressSelectorDialog = new AddressSelectorDialog(getContext(),
                new AddressSelectorDialog.OnWheelAddressClickListener() {
                    @Override
                    public void onOkClick(WheelAddressBean wheelAddressBean, int id) {
                        // Picked parts are joined with "、": province "A", city "B", area "C" gives
                        // "A、B、C". Parts that come back empty leave the older mProvince, mCity or
                        // mArea values in place, though they are left out of the shown text.
                        StringBuffer mAddressBuilder = new StringBuffer();
                        if (!TextUtils.isEmpty(wheelAddressBean.getProvince())) {
                            mProvince = wheelAddressBean.getProvince();
                            mAddressBuilder.append(mProvince + "、");
                        }
                        if (!TextUtils.isEmpty(wheelAddressBean.getCity())) {
                            mCity = wheelAddressBean.getCity();
                            mAddressBuilder.append(mCity + "、");
                        }
                        if (!TextUtils.isEmpty(wheelAddressBean.getArea())) {
                            mArea = wheelAddressBean.getArea();
                            mAddressBuilder.append(mArea);
                        }
                        // The click handler sends only this item class here, so the cast holds for
                        // the position it passes.
                        RecordFilingSelectAddresstemBean bean = (RecordFilingSelectAddresstemBean)
                                mAdapter.getData().get(position);
                        bean.setModuleValue(mAddressBuilder.toString());
                        mAdapter.notifyItemChanged(position + 1);
                    }
                });
        addressSelectorDialog.show();
    }

    /**
     * Step view marked as step 1; added once as the list header in initRecyclerView.
     */
    public View getHeadView() {
        BuildArchiveStepView mBuildArchiveStepView = new BuildArchiveStepView(getContext());
        mBuildArchiveStepView.setProgressStep(1);
        return mBuildArchiveStepView;
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark status bar text on top of the base class setup.
        super.initImmersionBar();
        //初始化标题栏颜色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_archive_setup_one;
    }


    @Override
    protected RecordBuildSimpleArchiveViewModel getViewModel() {
        // Scoped to this fragment, so the fragment's own view model handles fetchOssInfo and
        // reports back through onLoadingFinish.
        return ViewModelProviders.of(this).get(RecordBuildSimpleArchiveViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void onClick(View view) {
        // Only the next-step button is registered with this listener.
        if (view.getId() == R.id.record_btn_stepNext) {
            checkOneStep();
        }
    }

    //进入下一步
    private void checkOneStep() {
        ((RecordFilingActivity) getActivity()).switchViewPager(1);
    }

    /**
     * Created with no Looper argument, so it handles messages on the Looper of the thread that
     * builds the fragment.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AWS_UPLOAD_BEGING) {
                // Shows the loading dialog before asking for upload settings; it is closed in
                // beginUpAvator's success and failure callbacks.
                startDialogLoading();
                viewModel.fetchOssInfo();
            }
        }
    };

    /***
     * 把列表中的值整理成提交参数，枚举项转换为英文值
     */
    public Map<String, Object> fetchValidParams() {
        // LinkedHashMap keeps the keys in the list's item order.
        Map<String, Object> param = new LinkedHashMap<>();
        final List<BaseCustomViewModel> data = mAdapter.getData();
        for (BaseCustomViewModel temp : data) {
            // The address row is submitted as separate province, city and area keys from the
            // fields, each left out when empty, not as its display text.
            if (temp instanceof RecordFilingSelectAddresstemBean) {
                if (!TextUtils.isEmpty(mProvince)) {
                    param.put("province", mProvince);
                }
                if (!TextUtils.isEmpty(mCity)) {
                    param.put("city", mCity);
                }
                if (!TextUtils.isEmpty(mArea)) {
                    param.put("area", mArea);
                }
            } else if (temp instanceof RecordFilingPermanentItemBean) {
                // Each enum row is sent as the English value mapped from its Chinese label, and
                // only when the label is non-null and non-empty.
                if (temp.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    param.put(temp.getModuleKey(), LiveType.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp instanceof RecordFilingBloodTypeItemBean) {
                if (temp.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    param.put(temp.getModuleKey(), BloodType.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp instanceof RecordFilingStandardCultureItemBean) {
                if (temp.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    param.put(temp.getModuleKey(), EducationType.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp instanceof RecordFilingMaritalItemBean) {
                if (temp.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    param.put(temp.getModuleKey(), MarriageStatus.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else {
                // Every other row is sent as the string form of its value under its module key,
                // skipped when the value is null or empty.
                if (temp.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    param.put(temp.getModuleKey(),
                            String.valueOf(temp.getModuleValue()));
                }
            }
        }
        return param;
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel cacheItemBean) {
        //拿到上传配置后接手
        if (cacheItemBean instanceof BaseOosUploadBean) {
            // The settings bean is cached as JSON in MMKV under "OSS_BEAN" before the upload
            // starts.
            MmkvHelper.getInstance().getMmkv().encode("OSS_BEAN", JsonUtils.serialize(cacheItemBean));
            //开始上传
            beginUpAvator((BaseOosUploadBean) cacheItemBean);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled pick leaves the avatar
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                case 3:
                    // Codes 2 and 3 get the saved Uri on Android 10 and above, but the saved file
                    // path below that, matching how choicePhotoByUser stored the camera target.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        photoUtils.onActivityResult(getActivity(), requestCode, resultCode, data, mImageUri);
                    } else {
                        photoUtils.onActivityResult(getActivity(), requestCode, resultCode, data, mCamerFilePath);
                    }
                    break;
                // 如果是调用相机拍照时
                case 4:
                    // Code 4 is handed the saved Uri on every Android version.
                    photoUtils.onActivityResult(getActivity(), requestCode, resultCode, data, mImageUri);
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            // Storage permission is always required; camera is checked only for the camera choice,
            // since mPhotoTag 0 short-circuits the second check.
            boolean granted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && (mPhotoTag == 0 || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
            if (granted) {
                // Replays the stored choice so the picker or camera opens without another tap; if
                // permission is still missing, nothing happens.
                choicePhotoByUser(mPhotoTag);
            }
        }
    }

}
