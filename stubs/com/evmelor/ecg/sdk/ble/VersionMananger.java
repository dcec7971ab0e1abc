/*
 * Stand-in for the ECG recorder SDK's firmware update (com.evmelor.ecg.sdk.ble.VersionMananger,
 * sic): update sends a firmware file to the connected recorder (meters.SimulatedRecorder) in
 * blocks, reporting progress(block, blocks) a second each and then success, which gives the
 * recorder the version named in the file's name (e.g. ..._1.0.0.28.bin); fail when there is no
 * file or no recorder.
 */
package com.evmelor.ecg.sdk.ble;

import com.evmelor.ecg.sdk.ecg.IVersionView;
import com.evmelor.ecg.sdk.util.EcgSdk;

import java.io.File;

import meters.SimulatedRecorder;

public class VersionMananger {

    private static final int BLOCK = 4096;

    private IVersionView view;
    private Runnable step;

    public void init(IVersionView view) {
        this.view = view;
    }

    public void update(File file) {
        final SimulatedRecorder recorder = SimulatedRecorder.at(EcgSdk.Companion.getInstance().getMac());
        if (file == null || !file.isFile() || recorder == null) {
            DataTask.HANDLER.post(() -> view.fail());
            return;
        }
        final int blocks = (int) Math.max(1, (file.length() + BLOCK - 1) / BLOCK);
        final String name = file.getName();
        step = new Runnable() {
            int block;

            @Override
            public void run() {
                view.progress(++block, blocks);
                if (block < blocks) {
                    DataTask.HANDLER.postDelayed(this, 1000);
                    return;
                }
                step = null;
                int from = name.lastIndexOf('_');
                int to = name.lastIndexOf('.');
                if (from >= 0 && to > from) {
                    recorder.version(name.substring(from + 1, to));
                }
                view.success();
            }
        };
        DataTask.HANDLER.postDelayed(step, 1000);
    }

    public void close() {
        if (step != null) {
            DataTask.HANDLER.removeCallbacks(step);
            step = null;
        }
    }
}
