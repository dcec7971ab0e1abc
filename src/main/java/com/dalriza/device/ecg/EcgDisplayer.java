/*
 * Keeps a rolling window of the latest 750 ECG samples and redraws it into a new 750×200 bitmap
 * shown in the wave ImageView on each setBuffer call. The two text views show firmware version and
 * battery. init must run first: it finds the three views and sets the stroke paint that the
 * setters and draw use.
 */
package com.dalriza.device.ecg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriza.device.R;

/**
 * Live ECG trace: the latest samples from the recorder (millivolts) drawn as a line across the
 * panel's image, with the recorder's firmware version and battery.
 */
public class EcgDisplayer {
    private static final int WIDTH = 750;
    private static final int HEIGHT = 200;
    /** Millivolts from the middle line to the edge. */
    private static final float RANGE = 1.5f;
    /**
     * Samples in time order with the oldest at index 0; only the last mFilled entries hold data.
     */
    private final float[] mTrace = new float[WIDTH];
    /**
     * Count of valid trailing entries in mTrace, capped at WIDTH; draw begins the line at WIDTH -
     * mFilled.
     */
    private int mFilled = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageView device_iv_ecgWave;
    private TextView device_tv_ecgVersion;
    private TextView device_tv_ecgBattery;

    public void init(View view) {
        device_iv_ecgWave = view.findViewById(R.id.device_iv_ecgWave);
        device_tv_ecgVersion = view.findViewById(R.id.device_tv_ecgVersion);
        device_tv_ecgBattery = view.findViewById(R.id.device_tv_ecgBattery);
        mPaint.setColor(Color.parseColor("#2F80ED"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2f);
    }

    public void setVersion(String version) {
        // Adds a v before the version, so 1.2 shows as v1.2.
        device_tv_ecgVersion.setText("v" + version);
    }

    /**
     * The newest samples go in at the right; the oldest drop out at the left.
     */
    public void setBuffer(float[] buffer) {
        // An empty or missing buffer leaves the trace and image untouched.
        if (buffer == null || buffer.length == 0) {
            return;
        }
        // Only the newest WIDTH samples of an oversized buffer count: a 1000-sample buffer keeps
        // its last 750.
        int count = Math.min(buffer.length, WIDTH);
        // Shifts kept samples left by count, dropping the oldest; arraycopy handles the overlap.
        // When count is 750, nothing is kept.
        System.arraycopy(mTrace, count, mTrace, 0, WIDTH - count);
        // Writes the newest samples into the freed tail: 100 new samples land at indices 650 to
        // 749.
        System.arraycopy(buffer, buffer.length - count, mTrace, WIDTH - count, count);
        // 700 filled plus 100 new gives 750, not 800.
        mFilled = Math.min(WIDTH, mFilled + count);
        draw();
    }

    public void setNoEcg(int battery, int state, int serialNumber, int func) {
        // Shows the battery as a percentage, so 80 becomes 电量:80%.
        device_tv_ecgBattery.setText("电量:" + battery + "%");
    }

    private void draw() {
        // A fresh transparent bitmap each call, so nothing from the previous trace remains.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        for (int x = WIDTH - mFilled; x < WIDTH; x++) {
            // Puts 0 mV on the middle line at y = 100 with positive values upward: 0.75 mV gives
            // 100 - 0.5 × 100 = 50. Values beyond ±1.5 mV fall outside the bitmap and are not
            // drawn.
            float y = HEIGHT / 2f - mTrace[x] / RANGE * (HEIGHT / 2f);
            // The first valid sample starts the path; each later one joins it with a straight
            // segment.
            if (x == WIDTH - mFilled) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, mPaint);
        device_iv_ecgWave.setImageBitmap(bitmap);
    }
}
