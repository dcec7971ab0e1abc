package com.dalriza.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds a readable file for a picked picture.
 */
public class FileManager {
    private final Context mContext;

    public FileManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The file path of the uri when its provider gives one that exists; otherwise (scoped storage)
     * the path of a copy of its content in the app's cache. "" when the content can't be read.
     */
    public String getRealPathFromUri(Uri uri) {
        String path = FileUtil.getFilePathByUri(mContext, uri);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        File copy = new File(mContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
