package com.dalriza.base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：checks a group of permissions (e.g. Bluetooth, location and storage before a
 * measurement). The listener hears true when all are granted; otherwise the missing ones are
 * requested from the person and the listener hears false, and the screen checks again when it
 * comes back to the front.
 */
public class PermissionGrantUtil {
    public static final int REQUEST_CODE_BLUETOOTH = 1001;

    private static PermissionGrantUtil mInstance;

    public interface IPermissionListener {
        void resultStatus(boolean status);
    }

    public static PermissionGrantUtil getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionGrantUtil();
        }
        return mInstance;
    }

    public static void permissionBluetooth(Activity activity, String[] permissions, IPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.resultStatus(true);
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_BLUETOOTH);
        listener.resultStatus(false);
    }
}
