// Stand-in for zxing-lite's DefaultCameraScan (com.king.zxing, built on CameraX, which is not
// served): the camera is the simulated device SimulatedCamera. While started, the camera looks at
// the frame in front of the lens ten times a second on a background thread, shows it in the
// PreviewView, and decodes it with the real zxing core (MultiFormatReader); a decoded code goes to
// the OnScanResultCallback on the main thread. As with CameraX, the camera serves the activity
// only while it is not finishing.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DefaultCameraScan extends CameraScan {

    private static final long FRAME_INTERVAL_MS = 100;

    private final FragmentActivity activity;
    private final PreviewView previewView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnScanResultCallback callback;
    private ScheduledExecutorService camera;
    private ImageView preview;
    private Bitmap shownFrame;
    /** Set while a decoded result is on its way to the callback; no frame is decoded meanwhile. */
    private volatile boolean analyzeResult;

    public DefaultCameraScan(FragmentActivity activity, PreviewView previewView) {
        this.activity = activity;
        this.previewView = previewView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public synchronized void startCamera() {
        if (camera != null) {
            return;
        }
        if (previewView != null && preview == null) {
            preview = new ImageView(previewView.getContext());
            preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            previewView.addView(preview, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        camera = Executors.newSingleThreadScheduledExecutor();
        camera.scheduleWithFixedDelay(this::analyze, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void analyze() {
        Bitmap frame = SimulatedCamera.getFrame();
        if (frame != shownFrame) {
            shownFrame = frame;
            mainHandler.post(() -> {
                if (preview != null) {
                    preview.setImageBitmap(frame);
                }
            });
        }
        if (frame == null || analyzeResult) {
            return;
        }
        Result result = decode(frame);
        if (result != null) {
            analyzeResult = true;
            mainHandler.post(() -> deliver(result));
        }
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(Result result) {
        synchronized (this) {
            if (camera == null || activity.isFinishing()) {
                return;
            }
        }
        if (callback != null && callback.onScanResultCallback(result)) {
            analyzeResult = false;
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, result.getText());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public synchronized void release() {
        if (camera != null) {
            camera.shutdownNow();
            camera = null;
        }
        SimulatedCamera.setTorch(false);
    }

    @Override
    public void enableTorch(boolean torch) {
        SimulatedCamera.setTorch(torch);
    }

    @Override
    public boolean isTorchEnabled() {
        return SimulatedCamera.isTorchOn();
    }
}
