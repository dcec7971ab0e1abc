package com.dalriza.device.ecg;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalriza.device.R;

/**
 * 秒表 of the daily ECG: the seconds measured so far of the 60, as text and as a bar.
 */
public class FastEcg {
    private static final int MAX = 60;
    private TextView device_tv_ecgSecond;
    private ProgressBar device_pb_ecgSecond;

    public void init(View view) {
        device_tv_ecgSecond = view.findViewById(R.id.device_tv_ecgSecond);
        device_pb_ecgSecond = view.findViewById(R.id.device_pb_ecgSecond);
        device_pb_ecgSecond.setMax(MAX);
    }

    public void seq(int second) {
        device_tv_ecgSecond.setText(second + "s/" + MAX + "s");
        device_pb_ecgSecond.setProgress(second);
    }
}
