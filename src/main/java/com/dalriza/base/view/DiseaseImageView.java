package com.dalriza.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 疾病程度图标：shows a disease's degree in colour. The server's degree codes are HEALTH (green),
 * SLIGHT and MEDIUM (yellow) and SERIOUS (red). With an image from the layout (android:src) the
 * image is tinted in that colour; without one a dot of that colour is drawn. An unknown code clears
 * the tint and shows a grey dot.
 */
public class DiseaseImageView extends AppCompatImageView {

    private int mDegreeColor = Color.parseColor("#999999");
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiseaseImageView(Context context) {
        super(context);
    }

    public DiseaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiseaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDiseaseDegree(String degree) {
        Integer color = null;
        if ("HEALTH".equals(degree)) {
            color = Color.parseColor("#2EAC99");
        } else if ("SLIGHT".equals(degree) || "MEDIUM".equals(degree)) {
            color = Color.parseColor("#E6BF33");
        } else if ("SERIOUS".equals(degree)) {
            color = Color.parseColor("#F5222D");
        }
        if (color == null) {
            mDegreeColor = Color.parseColor("#999999");
            clearColorFilter();
        } else {
            mDegreeColor = color;
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        mDotPaint.setColor(mDegreeColor);
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, mDotPaint);
    }
}
