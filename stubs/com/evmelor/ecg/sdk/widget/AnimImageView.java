/*
 * Stand-in for the ECG recorder SDK's animated image (com.evmelor.ecg.sdk.widget.AnimImageView): an
 * ImageView whose startAnim() runs its frame animation, when its image is one.
 */
package com.evmelor.ecg.sdk.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimImageView extends AppCompatImageView {

    public AnimImageView(Context context) {
        super(context);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        if (getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) getDrawable()).start();
        }
    }
}
