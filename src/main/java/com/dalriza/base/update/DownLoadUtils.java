/*
 * Starts downloads through the system download service and saves in MMKV the path where each file
 * will land. The id that download returns is what getDownloadStatus and getDownloadUri take.
 */
package com.dalriza.base.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.dalriza.base.storage.MmkvHelper;

import java.io.File;

/**
 * Downloads through the system DownloadManager into the public "dlq" folder; the file's path
 * is kept under "file_update_path" for the installer.
 */
public class DownLoadUtils {
    private final DownloadManager mDownloadManager;

    private DownLoadUtils(Context context) {
        mDownloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownLoadUtils getInstance(Context context) {
        // Each call builds a new wrapper, but every wrapper holds the DownloadManager taken from
        // the application context.
        return new DownLoadUtils(context);
    }

    public DownloadManager getDownloadManager() {
        return mDownloadManager;
    }

    public long download(String url, String title, String desc, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The stored path is built from this same folder and file name, so if one changes the
        // other must follow.
        request.setDestinationInExternalPublicDir("dlq", fileName);
        File file = new File(Environment.getExternalStoragePublicDirectory("dlq"), fileName);
        // The path is saved before enqueue, so it is kept even if the download later fails, and a
        // second download overwrites it.
        MmkvHelper.getInstance().getMmkv().putString("file_update_path", file.getAbsolutePath());
        return mDownloadManager.enqueue(request);
    }

    /**
     * The DownloadManager status of the download, -1 when it is unknown.
     */
    public int getDownloadStatus(long downloadId) {
        // try-with-resources closes the cursor. An unknown or removed id yields no row, hence -1.
        try (Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        }
        return -1;
    }

    public Uri getDownloadUri(long downloadId) {
        return mDownloadManager.getUriForDownloadedFile(downloadId);
    }
}
