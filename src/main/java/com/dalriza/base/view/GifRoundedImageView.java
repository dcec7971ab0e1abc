/*
 * Image view that makes itself square whenever it has a drawable, and clips its content to a
 * rounded rectangle. init reads a uniform radius and four corner radii from XML. onLayout stores
 * the laid-out width and height, and onDraw uses them with the corner radii to build the clip path
 * before the image is drawn.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalriza.base.R;

/**
 * description: 图像控件
 */
public class GifRoundedImageView extends AppCompatImageView {
    private int rightTopRadius;
    private int radius = 0;
    private int mDefaultRadius = 0;
    private int leftTopRadius;
    private int leftBottomRadius;
    private int rightBottomRadius;
    private float imageWidth;
    private float imageHeight;

    public GifRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GifRoundedImageView(Context context) {
        this(context, null);
    }

    public GifRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so drawing
        // falls back to a software layer there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IVCOMPAT_GIF);
        radius = a.getDimensionPixelOffset(R.styleable.IVCOMPAT_GIF_griv_corner_radius, 0);
        leftTopRadius = a.getDimensionPixelOffset(R.styleable.IVCOMPAT_GIF_griv_corner_radius_top_left, 0);
        rightTopRadius = a.getDimensionPixelOffset(R.styleable.IVCOMPAT_GIF_griv_corner_radius_top_right, 0);
        leftBottomRadius = a.getDimensionPixelOffset(R.styleable.IVCOMPAT_GIF_griv_corner_radius_bottom_left, 0);
        rightBottomRadius = a.getDimensionPixelOffset(R.styleable.IVCOMPAT_GIF_griv_corner_radius_bottom_right, 0);

        // A positive uniform radius overrides every corner; with a radius of 0, each corner keeps
        // its own value, which defaults to 0.
        leftTopRadius = radius > 0 ? radius : leftTopRadius;
        rightTopRadius = radius > 0 ? radius : rightTopRadius;
        leftBottomRadius = radius > 0 ? radius : leftBottomRadius;
        rightBottomRadius = radius > 0 ? radius : rightBottomRadius;

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.getMinimumWidth();
            drawable.getMinimumHeight();

            // 高度与宽度保持一致
            int imageWidth = MeasureSpec.getSize(widthMeasureSpec);
            // The size from the width spec becomes an exact height, so a view measured 120 px wide
            // is made 120 px tall; without a drawable the height spec is passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw reads these fields, which hold the last layout size unless a setter has changed
        // them since.
        imageWidth = getWidth();
        imageHeight = getHeight();
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The larger left corner plus the larger right corner must fit in the width, and the
        // larger top plus the larger bottom must fit in the height. With all radii at 10, a
        // 100x100 view is clipped, but one only 15 px wide is not and draws square.
        int wMax = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int hMax = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);

        if (imageWidth > wMax && imageHeight > hMax) {
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(imageWidth - rightTopRadius, 0);
            // Each corner is a quadratic curve with the corner point as its control point, so
            // corners are smooth curves rather than exact circular arcs.
            path.quadTo(imageWidth, 0, imageWidth, rightTopRadius);
            path.lineTo(imageWidth, imageHeight - rightBottomRadius);
            path.quadTo(imageWidth, imageHeight, imageWidth - rightBottomRadius, imageHeight);
            path.lineTo(leftBottomRadius, imageHeight);
            path.quadTo(0, imageHeight, 0, imageHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);

            // Clipping before super.onDraw confines the drawn image to the path.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
