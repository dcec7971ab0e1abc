// Not part of zxing-lite: the camera device behind the zxing-lite stand-in (CameraX and the
// camera hardware are not here). It holds the frame in front of the lens, which a run or a test
// sets, and the torch's state. DefaultCameraScan reads the frame while its camera is started.
package com.king.zxing;

import android.graphics.Bitmap;

public final class SimulatedCamera {

    private static volatile Bitmap frame;
    private static volatile boolean torch;

    private SimulatedCamera() {
    }

    /** Puts the picture in front of the lens; null: nothing to see. */
    public static void setFrame(Bitmap picture) {
        frame = picture;
    }

    public static Bitmap getFrame() {
        return frame;
    }

    static void setTorch(boolean on) {
        torch = on;
    }

    /** Whether the torch is lit. */
    public static boolean isTorchOn() {
        return torch;
    }
}
