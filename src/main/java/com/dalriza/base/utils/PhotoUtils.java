package com.dalriza.base.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a picture from the album or takes one with the camera, and hands the result to the
 * listener: type 3 for the album, type 4 for the camera. The caller passes its onActivityResult on
 * to onActivityResult here.
 */
public class PhotoUtils {
    /**
     * Request codes of the album (2 and 3 both mean the album) and the camera.
     */
    public static final int REQUEST_ALBUM = 3;
    public static final int REQUEST_CAMERA = 4;

    private final OnPhotoResultListener mListener;
    /**
     * The caller's own code for this helper; the platform requests use the codes above.
     */
    private final int mCode;

    public PhotoUtils(OnPhotoResultListener listener, int code) {
        mListener = listener;
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Opens the album.
     */
    public void selectPicture(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * From Android Q: a new entry in the shared pictures for the camera to write to.
     */
    public Uri buildUri(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Below Android Q: an empty file in the app's pictures folder for the camera to write to; null
     * when it can't be made.
     */
    public File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, imageName());
        try {
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void takePicture(Fragment fragment, Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void takePictureWithQ(Fragment fragment, Uri outputUri) {
        takePicture(fragment, outputUri);
    }

    /**
     * The camera wrote to cameraUri; the album's choice is in data.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, Uri cameraUri) {
        if (mListener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.onPhotoCancel();
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            if (cameraUri != null) {
                mListener.onPhotoResult(cameraUri, REQUEST_CAMERA);
            } else {
                mListener.onPhotoCancel();
            }
        } else if (requestCode == 2 || requestCode == REQUEST_ALBUM) {
            Uri uri = data != null ? data.getData() : null;
            if (uri != null) {
                mListener.onPhotoResult(uri, REQUEST_ALBUM);
            } else {
                mListener.onPhotoCancel();
            }
        }
    }

    /**
     * The same, below Android Q, where the camera wrote to the file at cameraPath.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, String cameraPath) {
        Uri cameraUri = cameraPath != null ? Uri.fromFile(new File(cameraPath)) : null;
        onActivityResult(activity, requestCode, resultCode, data, cameraUri);
    }

    private static String imageName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
    }

    public interface OnPhotoResultListener {
        /**
         * @param type 3 album, 4 camera
         */
        void onPhotoResult(Uri uri, int type);

        void onPhotoCancel();
    }
}
