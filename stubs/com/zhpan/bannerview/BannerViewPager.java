// Stand-in for BannerViewPager 2.x (not served by the Maven registry): a banner view holding a
// real androidx ViewPager, with looping, auto play, a dot indicator and page transformers.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Configure with the chained setters, then call {@link #create(List)}. Positions given to the
 * OnPageChangeListener are indexes into the list, also when looping.
 *
 * <p>Defaults: auto play and looping on, 3000 ms between pages, circle dots of 3 dp radius,
 * 12 dp apart, grey and white, 12 dp above the bottom. Looping and the page transformer take
 * effect at the next create; the other setters at once.
 *
 * <p>Page transformer styles: 0 none, 2 depth, 4 rotate, 8 stack, 16 accordion, 32 scale in (any
 * other value: none). Indicator styles: 0 circle, any other a dash. Indicator slide modes: 0 the
 * checked dot jumps on selection, any other it follows the scroll.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {

    private static final int LOOP_ROUNDS = 200;
    private static final int DEFAULT_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private BannerAdapter adapter;

    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean looping;
    private int interval = DEFAULT_INTERVAL;
    private int transformerStyle;

    private boolean created;
    private boolean playing;
    /** Set while the banner moves the pager itself without the page changing for the user. */
    private boolean silentMove;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) {
                    viewPager.setCurrentItem(looping ? startItem() : 0, false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorView = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(12);
        addView(indicatorView, indicatorParams);
        indicatorView.setVisibility(GONE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (list.isEmpty() || silentMove) {
                    return;
                }
                int real = position % list.size();
                indicatorView.onScrolled(real, positionOffset);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (list.isEmpty() || silentMove) {
                    return;
                }
                int real = position % list.size();
                indicatorView.onSelected(real);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    recenterIfNeeded();
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    // ---------------------------------------------------------------- configuration

    /** Whether pages advance by themselves every interval (3000 ms). */
    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startPlaying();
        } else {
            stopPlaying();
        }
        return this;
    }

    /** Whether the last page is followed by the first one when swiping. */
    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** One of the styles listed in the class comment. */
    public BannerViewPager<T, VH> setPageTransformerStyle(int style) {
        this.transformerStyle = style;
        viewPager.setPageTransformer(true, transformerFor(style));
        return this;
    }

    /** How long a page change scrolls, in milliseconds. */
    public BannerViewPager<T, VH> setScrollDuration(int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(getContext(), duration));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The ViewPager keeps its own duration if its scroller cannot be replaced.
        }
        return this;
    }

    /** Distances in pixels between the indicator and the banner's edges; it sits at the bottom, centred. */
    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicatorView.setLayoutParams(params);
        return this;
    }

    /** Distance in pixels between the centres of two dots. */
    public BannerViewPager<T, VH> setIndicatorGap(int gap) {
        indicatorView.gap = gap;
        indicatorView.requestLayout();
        indicatorView.invalidate();
        return this;
    }

    /** 0 circles, any other value dashes. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        indicatorView.style = style;
        indicatorView.requestLayout();
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        indicatorView.invalidate();
        return this;
    }

    /** 0: the checked dot jumps on selection; any other value: it follows the scroll. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        indicatorView.slideMode = slideMode;
        indicatorView.invalidate();
        return this;
    }

    /** Radii in pixels of the unchecked and checked dots. */
    public BannerViewPager<T, VH> setIndicatorRadius(int normalRadius, int checkedRadius) {
        indicatorView.normalRadius = normalRadius;
        indicatorView.checkedRadius = checkedRadius;
        indicatorView.requestLayout();
        indicatorView.invalidate();
        return this;
    }

    /** Receives list positions, also when looping. */
    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
        return this;
    }

    /** Makes a holder for every page view; required before create. */
    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    // ---------------------------------------------------------------- data

    /**
     * Shows the pages of data (null is taken as empty) from the first one, and starts auto play
     * if it is on and there is more than one page.
     *
     * @throws IllegalStateException if no HolderCreator was set
     */
    public void create(List<T> data) {
        if (holderCreator == null) {
            throw new IllegalStateException("setHolderCreator must be called before create");
        }
        stopPlaying();
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        looping = canLoop && list.size() > 1;
        viewPager.setPageTransformer(true, transformerFor(transformerStyle));
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        moveSilently(looping ? startItem() : 0);
        indicatorView.setCount(list.size());
        indicatorView.setVisibility(list.size() > 1 ? VISIBLE : GONE);
        created = true;
        if (autoPlay) {
            startPlaying();
        }
    }

    /** The pages' data as given to the last create (empty before). */
    public List<T> getList() {
        return list;
    }

    // ---------------------------------------------------------------- auto play

    private void startPlaying() {
        if (!created || !autoPlay || playing || list.size() < 2) {
            return;
        }
        playing = true;
        handler.postDelayed(nextPage, interval);
    }

    private void stopPlaying() {
        playing = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopPlaying();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startPlaying();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlaying();
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- looping

    private int startItem() {
        int middle = list.size() * (LOOP_ROUNDS / 2);
        return middle - middle % list.size();
    }

    /** When a looping banner comes to rest near either end, jumps to the same page in the middle. */
    private void recenterIfNeeded() {
        if (!looping || adapter == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int size = list.size();
        if (current < size || current >= adapter.getCount() - size) {
            moveSilently(startItem() + current % size);
        }
    }

    private void moveSilently(int item) {
        silentMove = true;
        try {
            viewPager.setCurrentItem(item, false);
        } finally {
            silentMove = false;
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping ? list.size() * LOOP_ROUNDS : list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % list.size();
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(page, list.get(real), real, list.size());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    // ---------------------------------------------------------------- page transformers

    private static ViewPager.PageTransformer transformerFor(int style) {
        switch (style) {
            case 2:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                        resetPage(page);
                        if (position > 0 && position < 1) {
                            // The next page comes up from behind the current one.
                            page.setAlpha(1 - position);
                            page.setTranslationX(page.getWidth() * -position);
                            float scale = 0.75f + 0.25f * (1 - position);
                            page.setScaleX(scale);
                            page.setScaleY(scale);
                        }
                    }
                };
            case 4:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                        resetPage(page);
                        if (position > -1 && position < 1) {
                            page.setPivotX(page.getWidth() / 2f);
                            page.setPivotY(page.getHeight());
                            page.setRotation(15f * position);
                        }
                    }
                };
            case 8:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                        resetPage(page);
                        if (position > 0 && position < 1) {
                            // The next page waits under the current one, which slides away.
                            page.setTranslationX(page.getWidth() * -position);
                        }
                    }
                };
            case 16:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                        resetPage(page);
                        if (position > -1 && position < 1) {
                            page.setPivotX(position < 0 ? 0 : page.getWidth());
                            page.setScaleX(1 - Math.abs(position));
                        }
                    }
                };
            case 32:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                        resetPage(page);
                        float scale = 0.85f + 0.15f * (1 - Math.min(1f, Math.abs(position)));
                        page.setPivotX(page.getWidth() / 2f);
                        page.setPivotY(page.getHeight() / 2f);
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                    }
                };
            default:
                return null;
        }
    }

    private static void resetPage(View page) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
    }

    private static class FixedDurationScroller extends Scroller {
        private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, INTERPOLATOR);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- indicator

    private static class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        int count;
        int current;
        float offset;
        int normalRadius;
        int checkedRadius;
        int gap;
        int normalColor = Color.parseColor("#8C6C6D72");
        int checkedColor = Color.WHITE;
        int style;
        int slideMode;

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            normalRadius = Math.round(3 * density);
            checkedRadius = normalRadius;
            gap = Math.round(12 * density);
        }

        void setCount(int count) {
            this.count = count;
            this.current = 0;
            this.offset = 0;
            requestLayout();
            invalidate();
        }

        void onSelected(int position) {
            current = position;
            if (slideMode == 0) {
                offset = 0;
            }
            invalidate();
        }

        void onScrolled(int position, float positionOffset) {
            if (slideMode == 0) {
                return;
            }
            current = position;
            // Moving from the last dot to the first is shown as a jump, not a slide past the end.
            offset = position == count - 1 ? 0 : positionOffset;
            invalidate();
        }

        private int maxRadius() {
            return Math.max(normalRadius, checkedRadius);
        }

        private int halfWidth(int radius) {
            return style == 0 ? radius : radius * 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int half = halfWidth(maxRadius());
            int width = count <= 0 ? 0 : (count - 1) * gap + 2 * half + getPaddingLeft() + getPaddingRight();
            int height = 2 * maxRadius() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (count <= 1) {
                return;
            }
            float startX = getPaddingLeft() + halfWidth(maxRadius());
            float centerY = getPaddingTop() + maxRadius();
            paint.setColor(normalColor);
            for (int i = 0; i < count; i++) {
                drawDot(canvas, startX + i * gap, centerY, normalRadius);
            }
            paint.setColor(checkedColor);
            drawDot(canvas, startX + (current + offset) * gap, centerY, checkedRadius);
        }

        private void drawDot(Canvas canvas, float centerX, float centerY, int radius) {
            if (style == 0) {
                canvas.drawCircle(centerX, centerY, radius, paint);
            } else {
                float half = halfWidth(radius);
                rect.set(centerX - half, centerY - radius / 2f, centerX + half, centerY + radius / 2f);
                canvas.drawRoundRect(rect, radius / 2f, radius / 2f, paint);
            }
        }
    }
}
