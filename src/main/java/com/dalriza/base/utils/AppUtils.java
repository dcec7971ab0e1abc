package com.dalriza.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

import com.dalriza.base.base.BaseApplication;

import java.io.File;

public class AppUtils {
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo(BaseApplication.getInstance());
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The device id: the IMEI where the app may read it, else the Android id.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            if (imei != null && !imei.isEmpty()) {
                return imei;
            }
        } catch (SecurityException e) {
            // Android 10 and later keep the IMEI from apps.
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * Where the bell with this id is kept once downloaded: "<id>.mp3" in the app's external music
     * folder, as the bell page saves it.
     */
    public static String bellMusicPath(String bellId) {
        File dir = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        return new File(dir, bellId + ".mp3").getAbsolutePath();
    }

    /**
     * Whether the bell with this id has been downloaded.
     */
    public static boolean isBellExist(String bellId) {
        return new File(bellMusicPath(bellId)).isFile();
    }

    /**
     * The app's root directory for the files it keeps (device data, logs): its external files
     * directory, or its internal one where there is no external storage.
     */
    public static File adjustAppRootDir() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * The folder of this app version's device data (the ECG SDK's recordings): the version name
     * under the app's root directory.
     */
    public static File adjustAppVersionRootDir() {
        return new File(adjustAppRootDir(), "v" + getVersionName(BaseApplication.getInstance()));
    }

    /**
     * The ECG recorder vendor's (好络维) log file, under the app's root directory.
     */
    public static File getHlwFile() {
        return new File(adjustAppRootDir(), "hlw/hlw.log");
    }

    public static boolean isAlreadyExistHlwLog() {
        return getHlwFile().isFile() && getHlwFile().length() > 0;
    }

    /**
     * The ECG recorder's firmware file, under the app's root directory.
     */
    public static File getHlwFirmwareFile() {
        return new File(adjustAppRootDir(), "hlw/firmware.bin");
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
