package com.dalriza.base.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px line between the items of a linear RecyclerView: below each item for a vertical list, to
 * the right of each item for a horizontal one (orientation as RecyclerView.VERTICAL = 1 and
 * HORIZONTAL = 0).
 * <ul>
 * <li>isShowLastLine: also draw a line after the last item (e.g. above a cancel button);</li>
 * <li>isHasHeader: the item at adapter position 0 is a header and gets no line under it.</li>
 * </ul>
 */
public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final boolean isShowLastLine;
    private final boolean isHasHeader;
    private final int mLineSize = 1;
    private final Paint mPaint = new Paint();

    public LineDividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false, false);
    }

    public LineDividerItemDecoration(Context context, int orientation, boolean isShowLastLine) {
        this(context, orientation, isShowLastLine, false);
    }

    public LineDividerItemDecoration(Context context, int orientation, boolean isShowLastLine, boolean isHasHeader) {
        this.mOrientation = orientation;
        this.isShowLastLine = isShowLastLine;
        this.isHasHeader = isHasHeader;
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Whether the item at this adapter position gets a line after it.
     */
    private boolean hasLine(int position, int itemCount) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (isHasHeader && position == 0) {
            return false;
        }
        return isShowLastLine || position < itemCount - 1;
    }

    private int itemCount(RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null ? adapter.getItemCount() : state.getItemCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!hasLine(position, itemCount(parent, state))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, mLineSize, 0);
        } else {
            outRect.set(0, 0, 0, mLineSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = itemCount(parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(parent.getChildAdapterPosition(child), count)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int translationX = Math.round(child.getTranslationX());
            int translationY = Math.round(child.getTranslationY());
            if (mOrientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin + translationX;
                c.drawRect(left, parent.getPaddingTop(), left + mLineSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                int top = child.getBottom() + params.bottomMargin + translationY;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mLineSize, mPaint);
            }
        }
    }
}
