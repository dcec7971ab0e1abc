package com.dalriza.base.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Turns a drop-down arrow: down to up when it points down, back down when it points up.
 */
public class RotateAnimUtil {

    /**
     * @param isUp true when the arrow is turned up now (it turns back down), false when it points
     *             down (it turns up).
     */
    public static void rotateArrow(View arrow, boolean isUp) {
        float from = isUp ? 180f : 0f;
        float to = isUp ? 0f : 180f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", from, to);
        animator.setDuration(300);
        animator.start();
    }
}
