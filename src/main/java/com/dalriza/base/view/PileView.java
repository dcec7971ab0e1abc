/*
 * Measures and places the visible children in one row, skipping GONE ones. Each overlap is
 * computed from the later child's measured width, so onLayout relies on the widths from onMeasure.
 * The measured width sums the children and their margins, minus the overlap of every child after
 * the first. onLayout steps left by the same amounts, so the row fills what was measured. Only
 * MarginLayoutParams are accepted, because both passes cast to them.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像堆叠布局：lays its children out in one row from the left, each one overlapping the one before
 * it by a third of its width (at most 12dp), so a later child is drawn over the earlier ones.
 * Children are centred vertically; their margins are kept.
 */
public class PileView extends ViewGroup {

    private final int maxOverlap;

    public PileView(Context context) {
        this(context, null);
    }

    public PileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels and truncated.
        maxOverlap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    }

    private int overlapOf(View child) {
        // The overlap is the smaller of a third of the width and the cap. At density 2 the cap is
        // 24px, so a 30px child overlaps by 10 and a 90px child by 24.
        return Math.min(maxOverlap, child.getMeasuredWidth() / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int maxHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width is counted as used, so every child is measured against the whole width
            // rather than what is left.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (!first) {
                // Each child after the first pulls the row back by its own overlap: two 40px
                // children overlap by 13, so the row is 67 plus padding.
                width -= overlapOf(child);
            }
            first = false;
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the size within the spec; under an AT_MOST limit smaller than the row,
        // the limit is reported and the children still lay out past it.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int contentTop = getPaddingTop();
        // Centring uses the height the view was given, which can differ from the measured content
        // height.
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!first) {
                left -= overlapOf(child);
            }
            first = false;
            int childLeft = left + lp.leftMargin;
            int childHeight = child.getMeasuredHeight();
            // The child is centred in the space left after its margins: content 50, no margins and
            // a 30px child give a top offset of 10.
            int childTop = contentTop + lp.topMargin
                    + (contentHeight - lp.topMargin - lp.bottomMargin - childHeight) / 2;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + childHeight);
            // The next child starts after this child's right margin, and its overlap then pulls it
            // back over this child.
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other params are rejected, so addView converts them through generateLayoutParams, which
        // keeps the casts in both passes from failing.
        return p instanceof MarginLayoutParams;
    }
}
