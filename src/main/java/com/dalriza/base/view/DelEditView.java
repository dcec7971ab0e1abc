/*
 * Composes a search-style input from a horizontal LinearLayout in which the EditText takes all the
 * width left by a 28dp clear button. The constructor sets defaults, lets layout attributes
 * override them, then wires the clear button and a text watcher. The watcher shows the button only
 * while there is text and this layout is enabled. Clearing goes through setText, so that same
 * watcher hides the button again.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 带删除按钮的输入框：a rounded grey box holding an EditText (the public field editText, which
 * callers use directly) and a clear button that shows while there is text and empties it when
 * tapped. The layout may give android:hint, android:textSize, android:maxLength, android:inputType,
 * android:imeOptions (search by default) and its own android:background.
 */
public class DelEditView extends LinearLayout {

    /**
     * Sorted by id, as obtainStyledAttributes needs.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.hint, android.R.attr.maxLength,
            android.R.attr.inputType, android.R.attr.imeOptions};

    public EditText editText;
    private final ImageView mClearView;

    public DelEditView(Context context) {
        this(context, null);
    }

    public DelEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Runs only when the layout gave no background, so a layout background keeps its own shape
        // and colour.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F5F5F5"));
            background.setCornerRadius(dp(18));
            setBackground(background);
        }
        // The default horizontal padding applies only when both sides are zero; a layout that sets
        // either side keeps its own, and the vertical padding is never changed.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(12), getPaddingTop(), dp(8), getPaddingBottom());
        }
        setMinimumHeight(dp(36));

        editText = new EditText(context);
        // With its own background and padding removed, the EditText leaves the outer box as the
        // only visible frame.
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#999999"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        // getDimension gives pixels, hence COMPLEX_UNIT_PX; without the attribute the 14sp default
        // stays.
        if (ta.hasValue(0)) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(0, editText.getTextSize()));
        }
        CharSequence hint = ta.getText(1);
        if (hint != null) {
            editText.setHint(hint);
        }
        // -1 marks that no android:maxLength was given; a value of 0 is kept and then allows no
        // input at all.
        int maxLength = ta.getInt(2, -1);
        if (maxLength >= 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Both are always applied, so without the attributes the field takes plain text and the
        // keyboard action is search.
        editText.setInputType(ta.getInt(3, InputType.TYPE_CLASS_TEXT));
        editText.setImeOptions(ta.getInt(4, EditorInfo.IME_ACTION_SEARCH));
        ta.recycle();

        // Width 0 with weight 1 gives the field all the space the clear button does not take.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mClearView = new ImageView(context);
        mClearView.setImageDrawable(new ClearDrawable());
        mClearView.setPadding(dp(6), dp(6), dp(6), dp(6));
        mClearView.setContentDescription("清除");
        // It starts hidden; text set later in code also runs the watcher, which shows it then.
        mClearView.setVisibility(GONE);
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text runs afterTextChanged, which hides this button again.
                editText.setText("");
                editText.requestFocus();
            }
        });
        // A 28dp box with 6dp padding on each side leaves 16dp for the dot.
        addView(mClearView, new LayoutParams(dp(28), dp(28)));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads the enabled state of this layout, not of the EditText, and only when
                // the text changes.
                mClearView.setVisibility(s.length() > 0 && isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Truncates to whole pixels, as in the other views here.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A grey dot with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable() {
            circlePaint.setColor(Color.parseColor("#C4C4C4"));
            crossPaint.setColor(Color.WHITE);
            crossPaint.setStyle(Paint.Style.STROKE);
            crossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Having no intrinsic size, the drawable is given the ImageView's content area as its
            // bounds; a 16px square gives radius 8.
            float radius = Math.min(b.width(), b.height()) / 2f;
            // Empty bounds draw nothing.
            if (radius <= 0) {
                return;
            }
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            canvas.drawCircle(cx, cy, radius, circlePaint);
            // The arms reach 40% of the radius and the stroke is 18% of it, but at least 1px:
            // radius 8 gives arms of 3.2 and a 1.44 stroke.
            float arm = radius * 0.4f;
            crossPaint.setStrokeWidth(Math.max(1f, radius * 0.18f));
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Both paints take the alpha, so the dot and the cross fade together.
            circlePaint.setAlpha(alpha);
            crossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            crossPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the dot are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
