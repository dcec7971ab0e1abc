/*
 * Draws an on/off switch and animates its thumb between the two ends. setChecked and taps (through
 * performClick) change isChecked, then moveThumb drives thumbFraction from where it is to 0 or 1,
 * and the listener is called. thumbFraction is the only drawing state: each animation frame sets
 * it and invalidates, and onDraw derives the thumb position and the blended track colour from it.
 * Off screen, and on detach, the fraction jumps straight to the state's end.
 */
package com.dalriza.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关按钮：a rounded track with a white thumb, in the theme colour when on and grey when off. A tap
 * toggles it; setChecked sets it. The listener hears every change of state, from a tap or from
 * setChecked. android:checked in a layout gives the first state.
 */
public class SwitchButton extends View {

    /**
     * The logical state; while an animation runs, thumbFraction still lags behind it.
     */
    private boolean isChecked;
    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Thumb position: 0 at the left (off), 1 at the right (on)
     */
    private float thumbFraction;
    /**
     * The running thumb animation, or null; it is cancelled before a new one starts, so two
     * animations never write thumbFraction at the same time.
     */
    private ValueAnimator animator;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    /**
     * Fixed at construction from the theme, so a later theme change does not recolour an existing
     * switch.
     */
    private final int onColor;
    private final int offColor = Color.parseColor("#DDDDDD");

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        isChecked = ta.getBoolean(0, false);
        ta.recycle();
        // The thumb starts at rest at the end matching the first state, so the first draw needs no
        // animation.
        thumbFraction = isChecked ? 1f : 0f;
        onColor = themeColor(context);
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setColor(Color.parseColor("#E0E0E0"));
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        // Half a dp but never under 1px: at density 3 this is 1.5px, and at density 1 it is 1px
        // instead of 0.5.
        thumbBorderPaint.setStrokeWidth(Math.max(1f, dp(1) / 2f));
        // Makes the view clickable, so taps reach performClick.
        setClickable(true);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state does nothing, so the listener only hears real changes.
        if (isChecked == checked) {
            return;
        }
        isChecked = checked;
        // The thumb starts moving before the listener runs, and the listener already sees the new
        // isChecked.
        moveThumb();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any OnClickListener it calls already sees the
        // new state.
        setChecked(!isChecked);
        return super.performClick();
    }

    private void moveThumb() {
        float target = isChecked ? 1f : 0f;
        if (animator != null) {
            // A cancelled animation leaves thumbFraction where it stopped, so a quick second tap
            // reverses from there, for example from 0.4 back to 0.
            animator.cancel();
        }
        if (!isAttachedToWindow() || !isLaidOut()) {
            // Not on screen yet (e.g. a list row being bound): no animation.
            thumbFraction = target;
            invalidate();
            return;
        }
        // Always 150ms, whatever distance is left.
        animator = ValueAnimator.ofFloat(thumbFraction, target);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Snaps the thumb to the state's end, so the view draws at rest if it is attached again.
        thumbFraction = isChecked ? 1f : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48x28dp plus padding is the wanted size; resolveSize gives an exact parent size priority
        // and caps it at an at-most size.
        int width = resolveSize(dp(48) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The track keeps its 48:28 shape, centred in the content area.
        float trackHeight = Math.min(height, width * 28f / 48f);
        float trackWidth = trackHeight * 48f / 28f;
        left += (width - trackWidth) / 2f;
        width = trackWidth;
        float trackTop = top + (height - trackHeight) / 2f;
        trackRect.set(left, trackTop, left + width, trackTop + trackHeight);
        float radius = trackHeight / 2f;
        // The colour follows thumbFraction, so the track fades along with the thumb's movement.
        trackPaint.setColor(blend(offColor, onColor, thumbFraction));
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);

        // At least 2px, otherwise 8% of the track height; a track 84 high gives an inset of 6.72
        // and a thumb radius of 35.28.
        float inset = Math.max(2f, trackHeight * 0.08f);
        float thumbRadius = radius - inset;
        float startX = left + radius;
        float endX = left + width - radius;
        // The centre travels between the centres of the two rounded ends; a fraction of 0.5 puts
        // it midway.
        float cx = startX + (endX - startX) * thumbFraction;
        float cy = trackTop + radius;
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        // The border is drawn after the white fill, so it lies on top of it.
        canvas.drawCircle(cx, cy, thumbRadius, thumbBorderPaint);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is interpolated linearly and truncated: a red of 221 towards 46 at 0.5
        // gives 133.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    private int dp(float value) {
        // The cast truncates, so 1.5px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The theme's primary colour, or a teal when the theme has none.
     */
    private static int themeColor(Context context) {
        TypedValue value = new TypedValue();
        // The type check accepts only a plain colour value, not an attribute that resolves to
        // another kind of resource.
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.parseColor("#2EAC99");
    }

    /**
     * 开关状态改变的监听
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
