package com.dalriza.base.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.dalriza.base.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件
 * <p>Draws the adapter's item texts in a column, the current one in the middle between two lines
 * and in a larger, darker text. The user drags or flings the column; when it stops it snaps to the
 * item nearest the middle. A tap on an item above or below the middle scrolls that item in.
 * Changing listeners hear every change of the current item, also the ones passed while scrolling.
 */
public class WheelView extends View {

    /**
     * Default count of visible items
     */
    private static final int DEF_VISIBLE_ITEMS = 5;

    /**
     * Item height used when the view's own height is not fixed, in dp
     */
    private static final int DEF_ITEM_HEIGHT_DP = 40;

    /**
     * Duration of the snap and tap animations, in ms
     */
    private static final int SCROLL_DURATION = 300;

    private static final int MODE_NONE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_JUSTIFY = 2;

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;

    /**
     * How far, in px, the items are moved down from their rest place. It stays within half an item,
     * because the current item always follows the item nearest the middle.
     */
    private int scrollingOffset = 0;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Scroller scroller;
    private int scrollMode = MODE_NONE;
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastTouchY;
    private boolean isDragging;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final TextPaint itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int itemTextColor = Color.parseColor("#999999");
    private final int centerTextColor = Color.parseColor("#333333");

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            stepScroll();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(itemTextColor);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(centerTextColor);
        centerPaint.setFakeBoldText(true);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(Math.max(1f, dp(1) / 2f));
        setClickable(true);
    }

    /**
     * Sets view adapter. Usually new adapters contain different views, so it needs to rebuild view
     * by calling measure(). A current item beyond the new items moves to the last one, and the
     * changing listeners hear of it.
     *
     * @param viewAdapter the view adapter
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        stopScrolling();
        scrollingOffset = 0;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            int old = currentItem;
            currentItem = count - 1;
            notifyChangingListeners(old, currentItem);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Gets current value
     *
     * @return the current value
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item w/o animation. Does nothing when index is wrong (no adapter yet, or
     * outside 0 to count-1).
     *
     * @param index the item index
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0 || index < 0 || index >= count) {
            return;
        }
        stopScrolling();
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Sets the desired count of visible items. The view height is split between them; with a
     * height that is not fixed, each item is 40dp high.
     *
     * @param count the desired count for visible items
     */
    public void setVisibleItems(int count) {
        if (count < 1) {
            count = 1;
        }
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /**
     * Adds wheel changing listener
     *
     * @param listener the listener
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        if (listener != null && !changingListeners.contains(listener)) {
            changingListeners.add(listener);
        }
    }

    /**
     * Notifies changing listeners
     */
    private void notifyChangingListeners(int oldValue, int newValue) {
        // A copy, so a listener may add listeners while it is told.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * The height of one item: the content height split between the visible items, or 40dp before
     * the view has a height.
     */
    private int getItemHeight() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentHeight > 0) {
            return Math.max(1, contentHeight / visibleItems);
        }
        return dp(DEF_ITEM_HEIGHT_DP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = dp(DEF_ITEM_HEIGHT_DP) * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            updateTextSizes(height > 0 ? Math.max(1, (height - getPaddingTop() - getPaddingBottom()) / visibleItems) : dp(DEF_ITEM_HEIGHT_DP));
            float maxText = 0;
            int count = Math.min(getItemsCount(), 200);
            for (int i = 0; i < count; i++) {
                CharSequence text = viewAdapter.getItemText(i);
                if (text != null) {
                    maxText = Math.max(maxText, centerPaint.measureText(text, 0, text.length()));
                }
            }
            width = (int) Math.ceil(maxText) + dp(16) * 2 + getPaddingLeft() + getPaddingRight();
            width = Math.max(width, Math.max(getSuggestedMinimumWidth(), dp(60)));
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    private void updateTextSizes(int itemHeight) {
        centerPaint.setTextSize(Math.min(sp(18), itemHeight * 0.5f));
        itemPaint.setTextSize(Math.min(sp(16), itemHeight * 0.45f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        updateTextSizes(itemHeight);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);

        int count = getItemsCount();
        int half = visibleItems / 2 + 1;
        float availableWidth = Math.max(0, right - left - dp(8));
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight + scrollingOffset;
            float distance = Math.abs(itemCenter - centerY) / itemHeight;
            TextPaint paint;
            if (index == currentItem) {
                paint = centerPaint;
                paint.setColor(centerTextColor);
            } else {
                paint = itemPaint;
                paint.setColor(itemTextColor);
                // Items fade the farther they are from the middle.
                paint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.25f)));
            }
            String shown = TextUtils.ellipsize(text, paint, availableWidth, TextUtils.TruncateAt.END).toString();
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(shown, centerX, baseline, paint);
        }
        canvas.restore();

        // The two lines around the middle item
        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(left, lineTop, right, lineTop, linePaint);
        canvas.drawLine(left, lineBottom, right, lineBottom, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                downY = event.getY();
                lastTouchY = downY;
                isDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                    lastTouchY = y;
                }
                if (isDragging) {
                    int delta = (int) (y - lastTouchY);
                    if (delta != 0) {
                        doScroll(delta);
                        lastTouchY += delta;
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling(velocityY);
                    } else {
                        justify();
                    }
                } else {
                    scrollToTapped(event.getY());
                    performClick();
                }
                releaseVelocityTracker();
                isDragging = false;
                return true;

            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                isDragging = false;
                justify();
                return true;

            default:
                return true;
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Moves the items by delta px (down when positive). The current item follows the item nearest
     * the middle, and the listeners hear each change. Past the first or the last item the column
     * can be pulled at most half an item.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int offset = scrollingOffset + delta;
        int passed = Math.round((float) offset / itemHeight);
        int pos = currentItem - passed;
        if (pos < 0) {
            passed = currentItem;
            pos = 0;
        } else if (pos >= count) {
            passed = currentItem - count + 1;
            pos = count - 1;
        }
        offset -= passed * itemHeight;
        int maxOver = itemHeight / 2;
        boolean hitEnd = false;
        if (pos == 0 && offset > maxOver) {
            offset = maxOver;
            hitEnd = true;
        } else if (pos == count - 1 && offset < -maxOver) {
            offset = -maxOver;
            hitEnd = true;
        }
        scrollingOffset = offset;
        if (hitEnd && scrollMode == MODE_FLING) {
            scroller.forceFinished(true);
        }
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    private void fling(int velocityY) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        // The fling ends at the first or the last item at the most.
        int maxY = currentItem * itemHeight - scrollingOffset;
        int minY = -((count - 1 - currentItem) * itemHeight + scrollingOffset);
        lastScrollY = 0;
        scroller.fling(0, 0, 0, velocityY, 0, 0, Math.min(minY, 0), Math.max(maxY, 0));
        scrollMode = MODE_FLING;
        startAnimation();
    }

    /**
     * Snaps the column back so the current item sits exactly in the middle.
     */
    private void justify() {
        if (scrollingOffset == 0) {
            scrollMode = MODE_NONE;
            invalidate();
            return;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLL_DURATION);
        scrollMode = MODE_JUSTIFY;
        startAnimation();
    }

    /**
     * A tap above or below the middle scrolls the tapped item into the middle.
     */
    private void scrollToTapped(float y) {
        int itemHeight = getItemHeight();
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        int items = Math.round((y - centerY - scrollingOffset) / itemHeight);
        int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + items));
        items = target - currentItem;
        int distance = -(items * itemHeight) - scrollingOffset;
        if (distance == 0) {
            scrollMode = MODE_NONE;
            return;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        scrollMode = MODE_JUSTIFY;
        startAnimation();
    }

    private void startAnimation() {
        removeCallbacks(scrollRunnable);
        postOnAnimation(scrollRunnable);
    }

    private void stepScroll() {
        if (scrollMode == MODE_NONE) {
            return;
        }
        boolean running = scroller.computeScrollOffset();
        if (running) {
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
        }
        if (!running || scroller.isFinished()) {
            if (scrollMode == MODE_FLING) {
                justify();
            } else {
                scrollMode = MODE_NONE;
                if (scrollingOffset != 0) {
                    justify();
                }
            }
            return;
        }
        postOnAnimation(scrollRunnable);
    }

    private void stopScrolling() {
        removeCallbacks(scrollRunnable);
        scroller.forceFinished(true);
        scrollMode = MODE_NONE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(scrollRunnable);
        if (scrollMode != MODE_NONE) {
            scroller.forceFinished(true);
            scrollMode = MODE_NONE;
            scrollingOffset = 0;
        }
    }
}
