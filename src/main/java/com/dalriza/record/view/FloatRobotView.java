/*
 * An image view that the user can drag up and down inside a FrameLayout parent by changing its
 * `topMargin`. Each time its window becomes visible, it is placed `start` pixels above the bottom
 * of the screen. On touch, every move shifts it by the raw Y change, but only while the new top
 * stays strictly between `top` and `screenHeight - bottom`. A release counts as a click only if no
 * single move step went beyond 2 px.
 */
package com.dalriza.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class FloatRobotView extends AppCompatImageView {

    private float startX;
    private float startY;

    // 是否可以点击
    private boolean isOnclick;
    // 屏幕高度
    private int screenHeight;

    /**
     * Exclusive lower bound for the top margin while dragging, 30 dp in pixels.
     */
    private int top;

    /**
     * Distance kept free above the screen bottom while dragging, 260 dp in pixels.
     */
    private int bottom;

    /**
     * Initial distance from the screen bottom to the view's top, 280 dp in pixels.
     */
    private int start;

    private Context context;

    /**
     * Only constructors that take an AttributeSet exist, so each instance needs one, for example
     * from layout inflation.
     */
    public FloatRobotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatRobotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The screen height and the three dp distances are computed once here and kept in pixels.
        this.screenHeight = getScreenHeight(context);
        top = dp2px(context, 30f);
        bottom = dp2px(context, 260f);
        start = dp2px(context, 280f);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 初始化位置
        if (visibility == View.VISIBLE) {
            // The cast needs the parent to be a FrameLayout; any other parent type throws
            // `ClassCastException`.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // Example: screen height 1920 at density 3 gives start = 840, so the top margin
            // becomes 1080. The view goes back there each time it becomes visible.
            params.topMargin = screenHeight - start;
            setLayoutParams(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指移动距离超过2px就不响应点击事件
                isOnclick = true;
                // 获取手指坐标
                startX = event.getRawX();
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取手指坐标
                float endX = event.getRawX();
                float endY = event.getRawY();
                // 获取偏移坐标
                int offsetY = (int) (endY - startY);
                // The 2 px limit is checked per move event.
                if (Math.abs(offsetY) > 2) {
                    isOnclick = false;
                }
                // 保存最终位置
                int y = getTop() + offsetY;
                // 限制View在竖直方向的移动范围
                if (y > top && y < screenHeight - bottom) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                            getLayoutParams();
                    params.topMargin = y;
                    setLayoutParams(params);
                }
                // The reference point is updated even when the move was rejected, so the next
                // offset is counted from the finger's current position.
                startX = endX;
                startY = endY;
                break;
            case MotionEvent.ACTION_UP:
                if (isOnclick) {
                    performClick();
                }
                break;

            default:
                break;
        }
        // Returning true consumes the whole gesture, so this view keeps getting the MOVE and UP
        // events that follow.
        return true;
    }

    /**
     * @return 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Pixel height of the current display metrics.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * @return dp 转换后的 px 值
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example: 30
        // dp at density 2.75 gives 82.5 + 0.5 = 83.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * @return dp 转换后的 px 值
     */
    public static float dp2px_f(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same 0.5 is added without any truncation. Example: 30 dp at density 2 returns 60.5.
        return dp * scale + 0.5f;
    }
}
