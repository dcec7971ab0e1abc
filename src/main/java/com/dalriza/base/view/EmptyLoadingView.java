/*
 * Shows a spinning progress drawable as a placeholder image while a page loads. The attribute
 * constructors read the size and color from XML and build the drawable. They set it as the image,
 * apply layout params of that size and start it at once. onStart and onStop then run or halt the
 * animation.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalriza.base.R;
import com.scwang.smart.drawable.ProgressDrawable;

/**
 * 空页面 加载
 */

public class EmptyLoadingView extends AppCompatImageView {

    /**
     * Used as a pixel count for both width and height when the XML leaves them unset.
     */
    private int defaultSize = 20;
    private int width;
    private int height;
    private ColorStateList colorBg;
    private ProgressDrawable mProgressDrawable;
    private Context mContext;

    public EmptyLoadingView(Context context){
        super(context);
    }

    public EmptyLoadingView(Context context,@Nullable AttributeSet attrs,int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Must run before initView, which reads width, height and colorBg.
        initAttr(attrs);
        initView();
    }

    public EmptyLoadingView(Context context,@Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,R.styleable.EmptyLoadingView);
        width = typedArray.getDimensionPixelOffset(R.styleable.EmptyLoadingView_empty_load_width,defaultSize);
        height = typedArray.getDimensionPixelOffset(R.styleable.EmptyLoadingView_empty_load_height,defaultSize);
        colorBg = typedArray.getColorStateList(R.styleable.EmptyLoadingView_empty_load_bg);
        typedArray.recycle();
    }

    private void initView() {
        mProgressDrawable = new ProgressDrawable();
        if (colorBg != null){
            // Only the default color of the state list is used, so view state changes do not
            // recolor the spinner.
            mProgressDrawable.setColor(colorBg.getDefaultColor());
        }else {
            mProgressDrawable.setColor(getResources().getColor(R.color.color_333));
        }

        setImageDrawable(mProgressDrawable);
        setLayoutParams(new ViewGroup.LayoutParams(width,height));

        onStart();
    }

    /**
     * 开始刷新
     */
    public void onStart(){
        // With the one-argument constructor the drawable is never created, so this method and
        // onStop do nothing.
        if (mProgressDrawable != null){
            mProgressDrawable.start();
        }
    }

    /**
     * 结束刷新
     */
    public void onStop(){
        if (mProgressDrawable != null){
            mProgressDrawable.stop();
        }
    }
}
