// Stand-in for zxing-lite's CameraScan (com.king.zxing, served, but built on CameraX, which is
// not): the members the app calls. DefaultCameraScan does the work.
package com.king.zxing;

import com.google.zxing.Result;

public abstract class CameraScan {

    /** Key of the scanned text in the result Intent of the default handling. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** Opens the camera and starts decoding its frames. */
    public abstract void startCamera();

    /** Closes the camera. */
    public abstract void release();

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public abstract CameraScan setOnScanResultCallback(OnScanResultCallback callback);

    public interface OnScanResultCallback {
        /**
         * A code was decoded (on the main thread).
         *
         * @return true: the callback handles it; false: the default handling (the activity
         * returns the text as SCAN_RESULT and finishes)
         */
        boolean onScanResultCallback(Result result);
    }
}
