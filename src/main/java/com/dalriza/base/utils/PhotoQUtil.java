package com.dalriza.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the album (request code 1) or takes a full-size one with the camera
 * (request code 2, written to currentPhotoPath). The caller's onActivityResult reads the album's
 * choice with parseApiImagePath, and the camera's file from currentPhotoPath.
 */
public class PhotoQUtil {
    public static final int REQUEST_SELECT_PICTURE = 1;
    public static final int REQUEST_TAKE_LARGE_PICTURE = 2;

    private static final PhotoQUtil INSTANCE = new PhotoQUtil();

    /**
     * The file the camera writes to; null when no picture was asked for.
     */
    public String currentPhotoPath;

    private PhotoQUtil() {
    }

    public static PhotoQUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 打开相册
     */
    public void dispatchSelectPictureIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PICTURE);
    }

    /**
     * 拍照: the camera writes the full-size picture to a new file, whose path is currentPhotoPath.
     */
    public void dispatchTakeLargePictureIntent(Activity activity) {
        File file = newPictureFile(activity, "IMG_" + System.currentTimeMillis() + ".jpg");
        currentPhotoPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_LARGE_PICTURE);
    }

    /**
     * The path of the picture the album returned: a file's own path, or a copy of the content in
     * the app's pictures folder; null when there is none or it can't be read.
     */
    public String parseApiImagePath(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newPictureFile(activity, "PICK_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.i("parseApiImagePath: " + e);
            return null;
        }
    }

    /**
     * Forgets the camera's file.
     */
    public void clear() {
        currentPhotoPath = null;
    }

    private static File newPictureFile(Activity activity, String name) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, name);
    }
}
