/*
 * Builds a button from a FrameLayout holding one centred TextView. The constructor styles the
 * title with defaults, lets layout attributes override them, then adds a rounded background only
 * if the layout gave none. The arrow is drawn in dispatchDraw after the children, in the title's
 * current colour. Pressed and enabled state change the whole view's alpha.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 通用按钮：a rounded button in the theme colour with a centred title and, when asked, a small arrow
 * at its right end. The layout may give the title with android:text (also android:textSize and
 * android:textColor) and its own android:background.
 */
public class CustomMultipleButton extends FrameLayout {

    /**
     * Sorted by id, as obtainStyledAttributes needs.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private final TextView mTitle;
    private boolean isShowRightArrow = false;
    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrowPath = new Path();

    public CustomMultipleButton(Context context) {
        this(context, null);
    }

    public CustomMultipleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Clickable, so touches set the pressed state that drawableStateChanged turns into alpha.
        setClickable(true);
        setMinimumHeight(dp(44));

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Indexes 0 to 2 below follow the order of ATTRS: textSize, textColor, text.
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        if (ta.hasValue(0)) {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; without a layout value the 16sp
            // default stays.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(0, mTitle.getTextSize()));
        }
        // Null when the layout gives no colour, which leaves the white default.
        ColorStateList textColor = ta.getColorStateList(1);
        if (textColor != null) {
            mTitle.setTextColor(textColor);
        }
        CharSequence text = ta.getText(2);
        if (text != null) {
            mTitle.setText(text);
        }
        ta.recycle();

        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Runs only when the layout set no android:background, so a layout background also drops
        // the rounded corners. A 22dp radius is half the 44dp minimum height, so at that height
        // the ends are semicircles.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(themeColor(context));
            background.setCornerRadius(dp(22));
            setBackground(background);
        }
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPaint.setStrokeWidth(dp(1.5f));
        mArrowPaint.setStrokeCap(Paint.Cap.ROUND);
        mArrowPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * invalidate makes the arrow appear or vanish at once rather than on the next redraw.
     */
    public void setShowRightArrow(boolean showRightArrow) {
        isShowRightArrow = showRightArrow;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the arrow lies over the background and the title.
        super.dispatchDraw(canvas);
        if (!isShowRightArrow) {
            return;
        }
        // A chevron in the title's colour, 16dp from the right end.
        float size = dp(5);
        // cx centres the chevron so its right tip sits 16dp inside the right padding: at density 2
        // on a 300px-wide view with no padding, size is 10, cx is 300 - 32 - 5 = 263, and the tip
        // is at 268.
        float cx = getWidth() - getPaddingRight() - dp(16) - size / 2f;
        float cy = getHeight() / 2f;
        mArrowPath.reset();
        // The chevron is 5dp wide and 10dp tall and points right: it runs from top-left to the
        // middle-right point and back to bottom-left.
        mArrowPath.moveTo(cx - size / 2f, cy - size);
        mArrowPath.lineTo(cx + size / 2f, cy);
        mArrowPath.lineTo(cx - size / 2f, cy + size);
        // Taken on each draw, so the arrow uses the colour of the title's current state.
        mArrowPaint.setColor(mTitle.getCurrentTextColor());
        canvas.drawPath(mArrowPath, mArrowPaint);
    }

    /**
     * Disabled is checked first, so a button that is pressed but disabled stays at 0.5 rather than
     * 0.8.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A little lighter while pressed, dimmed when disabled.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.8f : 1f);
    }

    private int dp(float value) {
        // The result is truncated: 1.5dp gives 3 at density 2 but 2 at density 1.5, where the
        // exact value is 2.25.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The theme's primary colour, or a teal when the theme has none.
     */
    private static int themeColor(Context context) {
        TypedValue value = new TypedValue();
        // Resolving with references followed, the type check accepts only a direct colour int, so
        // a colour state list or any other kind of value falls back to the fixed colour.
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.parseColor("#2EAC99");
    }
}
