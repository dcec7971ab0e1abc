/*
 * Decides whether to reuse, restart or start a system DownloadManager download of an update APK,
 * and opens the package installer for a finished download that is newer than the running app.
 * downloadApk reads the last download id stored in MMKV under DownloadManager.EXTRA_DOWNLOAD_ID
 * and a file path stored under "file_update_path", deletes that file if it exists, then branches
 * on the old download's status. start enqueues a new download through DownLoadUtils and writes its
 * id back under the same key, so the next downloadApk call checks that download. compare accepts a
 * parsed archive only when its package name equals this app's and its versionCode is higher, and
 * removeFile uses the same check to delete a stored APK that is not newer.
 */
package com.dalriza.base.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 主界面覆盖加载下载得apk
 */
public class DownloadApk {
    public static final String TAG = "DownloadApk";

    public static void downloadApk(Context context, String apkUrl, String title, String description) {
        // The file name comes from the description argument, not the title, and gets ".apk"
        // appended when missing, e.g. "app_v2" becomes "app_v2.apk"; description must be non-null
        // because endsWith is called on it.
        String apkName = description;
        if(!apkName.endsWith(".apk"))apkName+=".apk";
        Logger.i("downloadApk:"+apkName);
        // -1 is the default meaning no download has been recorded; start writes this same key
        // after each new enqueue.
        long oldDownloadId = MmkvHelper.getInstance().getMmkv().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        File targetFile = new File(MmkvHelper.getInstance().getMmkv().getString("file_update_path", ""));
        Logger.i("downloadApk:targetFile-路径"+targetFile.getAbsolutePath());
        // The file at the stored path is deleted on every call, before the old download's status
        // is looked at.
        if (targetFile.exists()) {
            Logger.i("downloadApk:" + apkName + "存在,删除");
            targetFile.delete();
        }
        if (oldDownloadId != -1) {
            DownLoadUtils downLoadUtils = DownLoadUtils.getInstance(context);
            int downloadStatus = downLoadUtils.getDownloadStatus(oldDownloadId);
            // A failed download is answered with a fresh enqueue; the failed entry is not removed
            // from DownloadManager here.
            if (DownloadManager.STATUS_FAILED == downloadStatus) {       //如果失败，尝试重新下载
                start(context, apkUrl, title, apkName);
            } else if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {           //如果成功，判断下载的安装包是否为更新版本，是就安装，否则重新下载
                Logger.i("downloadApk:成功过");
                // The content Uri's path is handed to getApkInfo as a filesystem path for parsing;
                // a null Uri skips the version check and falls through to the new download below.
                Uri uri = downLoadUtils.getDownloadUri(oldDownloadId);
                if (uri != null) {
                    // compare returns false for an archive that cannot be parsed, so an unreadable
                    // file is treated like an old one: removed and downloaded again.
                    if (compare(getApkInfo(context, uri.getPath()), context)) {         //如果下载的版本更新，就直接安装
                        Logger.i("直接安装");
                        startInstall(context, uri);
                        // Returning here keeps start from enqueueing a second copy of an APK that
                        // is already being installed.
                        return;
                    } else {                                                        //否则移除旧的下载，重新下载
                        Logger.i("重新下载");
                        downLoadUtils.getDownloadManager().remove(oldDownloadId);
                    }
                }
                start(context, apkUrl, title, apkName);
            } else {                                                              //状态未知
                // Any status other than failed or successful only leads to a new download when no
                // file named apkName exists in the "dlq" folder.
                if (againDownloadApk(context, apkUrl, apkName)) {
                    start(context, apkUrl, title, apkName);
                }
            }
        } else {
            start(context, apkUrl, title, apkName);
        }
    }

    private static boolean againDownloadApk(Context context, String apkUrl, String apkName) {
        // e.g. apkName "app_v2.apk" is looked for at "<external storage root>/dlq/app_v2.apk".
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dlq/" + apkName;
        File apkFile = new File(path);
        if (!apkFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 开始下载
     *
     * @param context
     * @param apkUrl
     * @param title
     * @param apkName
     */
    private static void start(Context context, String apkUrl, String title, String apkName) {
        // Without mounted external storage nothing is enqueued and the stored id keeps its
        // previous value.
        if (hasSDKCard()) {
            Logger.i("开始下载:"+apkUrl);
            ToastUtil.showToast("开始下载");
            long downloadId = DownLoadUtils.getInstance(context).download(apkUrl, title, "下载完成后点击打开", apkName);
            // Overwriting the stored id makes the next downloadApk call inspect this download
            // instead of the older one.
            MmkvHelper.getInstance().getMmkv().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId);
        } else {
            Toast.makeText(context, "手机未安装SD卡，下载失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 安装apk
     *
     * @param context
     * @param uri
     */
    private static void startInstall(Context context, Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the context may be an Application or Service rather than an
        // Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    /**
     * 根据路径获取解析apk后的pagerInfo对象
     *
     * @param context
     * @param path
     * @return
     */
    private static PackageInfo getApkInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null when the file is missing or not a valid package,
        // which compare treats as not newer.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * 用于对比下载好未安装的版本是否为最新版本
     *
     * @param downloadApkInfo
     * @param context
     * @return
     */
    private static boolean compare(PackageInfo downloadApkInfo, Context context) {
        if (downloadApkInfo == null) {
            return false;
        }
        String localPackage = context.getPackageName();
        // An APK for a different package is never considered an update.
        if (localPackage.equals(downloadApkInfo.packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(localPackage, 0);
                // The comparison is strict: a download with versionCode 12 against an installed 12
                // returns false.
                if (downloadApkInfo.versionCode > packageInfo.versionCode) {    //如果要下载的安装包的versionCode大于本地应用的versionCode，则成功
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 判断SD卡是否存在
     *
     * @return
     */
    private static boolean hasSDKCard() {
        return android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 查找已下载的更新apk，存在就删除
     */
    public static void removeFile(Context context) {
        String path = MmkvHelper.getInstance().getMmkv().getString("file_update_path", "");
        // A null or empty stored path means nothing was recorded, so no file is touched.
        if (path != null && !path.equals("")) {
            File file = new File(path);
            if (file.exists()) {
                //如果下载的版本不比目前应用的版本新，则删除下载好的apk包。
                if (!compare(getApkInfo(context, path), context)) {
                    file.delete();
                    Log.e("----", "已删除");
                }
            }
        }
    }
}
