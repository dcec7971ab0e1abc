/*
 * Supplies item spacing for a RecyclerView driven by either a GridLayoutManager or a
 * LinearLayoutManager. It uses an edge gap and an item gap that start at 10 dp and can be replaced
 * later through setters. getItemOffsets reads the adapter position and total item count, then
 * hands off to setGridOffset for grids or to setLinearOffset for linear lists. When the header
 * flag is set, adapter position 0 receives zero insets in grid layouts and in vertical linear
 * layouts.
 */
package com.dalriza.base.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.R;

import java.util.Locale;

public class CustomHomeItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private Drawable mDividerLine;

    /**
     * Both spacings hold pixel values once the constructor has run; the setters store whatever
     * they receive without any dp conversion.
     */
    private int mEdgeSpace = 10;
    private int mItemSpace = 10;//dp单位
    private boolean isHasHeader = false;//是否有头部
    private boolean isAr = false;

    public int getmEdgeSpace() {
        return mEdgeSpace;
    }

    /**
     * Takes pixels, and a value of 0 switches setGridOffset to its no-edge branches; the value is
     * read on later offset calls.
     */
    public void setmEdgeSpace(int mEdgeSpace) {
        this.mEdgeSpace = mEdgeSpace;
    }

    public int getmItemSpace() {
        return mItemSpace;
    }

    public void setmItemSpace(int mItemSpace) {
        this.mItemSpace = mItemSpace;
    }

    public CustomHomeItemDecoration(Context context, boolean isHasHeader) {
        super();
        this.mContext = context;
        this.isHasHeader = isHasHeader;
        if (Locale.getDefault().getLanguage().equals("ar")) {
            isAr = true;
        }

        // Rounds to the nearest pixel: at density 3, 10 dp becomes 30 px; at 2.625 it becomes
        // (int) 26.75 = 26.
        mEdgeSpace = (int) (mEdgeSpace * context.getResources().getDisplayMetrics().density + 0.5f);
        mItemSpace = (int) (mItemSpace * context.getResources().getDisplayMetrics().density + 0.5f);
        mDividerLine = ContextCompat.getDrawable(mContext,
                R.drawable.base_line_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    public int getSpanCount(RecyclerView parent) {

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridM = (GridLayoutManager) manager;
            return gridM.getSpanCount();
        }
        // A return of -1 means the layout manager is not a grid.
        return -1;
    }

    /**
     * 水平的
     *
     * @param c
     * @param parent
     */
    private void drawHorizontalLine(Canvas c, RecyclerView parent) {
        //TODO  网格布局 item间水平线
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
            if (isFirstColumn(parent, i, getSpanCount(parent))) { //第一列的
                int left = child.getLeft();
                int right = child.getRight() + params.rightMargin + mDividerLine.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDividerLine.getIntrinsicHeight();
                mDividerLine.setBounds(new Rect(left, top, right, bottom));
                mDividerLine.draw(c);

            } else if (isLastColumn(parent, i, getSpanCount(parent))) { //最后一列的

                int left = child.getLeft();
                int right = child.getRight();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDividerLine.getIntrinsicHeight();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);


            } else {
                int left = child.getLeft();
                int right = child.getRight() + mDividerLine.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDividerLine.getIntrinsicHeight();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);
            }

        }

    }

    /**
     * 该条目是否是属于第一列的
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @return
     */
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {


        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // With 3 spans, positions 0, 3 and 6 leave remainder 1 and count as first column; with
            // 1 span no position does.
            if ((pos + 1) % spanCount == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 该条目是否是属于最后一列
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @return
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {


        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // With 3 spans, positions 2, 5 and 8 match; with 1 span every position matches.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * 垂直方向
     *
     * @param c
     * @param parent
     */
    private void drawVerticalLine(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
            if (i < getSpanCount(parent)) {
                int top = child.getTop() + child.getPaddingTop();
                int bottom = child.getBottom();
                int left = child.getRight() + params.rightMargin;
                int right = left + mDividerLine.getIntrinsicWidth();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);


            } else if (isLastRaw(parent, i, getSpanCount(parent), childCount)) {

                int top = child.getTop();
                int bottom = child.getBottom() - child.getPaddingBottom();
                int left = child.getRight() + params.rightMargin;
                int right = left + mDividerLine.getIntrinsicWidth();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);


            } else {
                int top = child.getTop();
                int bottom = child.getBottom();
                int left = child.getRight() + params.rightMargin;
                int right = left + mDividerLine.getIntrinsicWidth();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);
            }


        }


    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {


        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // With 7 items in 3 spans only position 6 qualifies; with 6 items the remainder is 0
            // and positions 3 to 5 qualify.
            int remainCount = childCount % spanCount;   //最后一行Item的个数
            if (remainCount == 0) {
                if (pos >= childCount - spanCount) {
                    return true;
                }

            } else {
                if (pos >= childCount - remainCount) {
                    return true;
                }

            }

        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // This is the adapter position with the header included, so column indices below count the
        // header as position 0.
        int pos = parent.getChildAdapterPosition(view);
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or
        // grids would take the linear path.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridM = (GridLayoutManager) manager;
            setGridOffset(parent, outRect, manager.getItemCount(), pos);
        } else if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager lineM = (LinearLayoutManager) manager;
            setLinearOffset(lineM.getOrientation(), outRect, manager.getItemCount(), pos);

        }

    }

    /**
     * TODO GridLayoutManager   RecycleView的分配给item为四条边分配方向  -注意 精度检验  仅针对从上到下
     *
     * @param parent
     * @param outRect
     * @param childCount 总个数
     * @param pos        当前位置
     */
    private void setGridOffset(RecyclerView parent, Rect outRect, int childCount, int pos) {
        int orientation = 0;
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();

        // This is the total cross-axis gap of one row shared equally, so each cell's two insets
        // sum to perWidth; 3 spans with 10 px edges and gaps give (20 + 20) / 3 = 13.33.
        float perWidth = (mItemSpace * (spanCount - 1) + mEdgeSpace * 2) / (float) spanCount;
        // Columns are counted from the raw adapter position, so with a header at position 0 and 2
        // spans, position 1 lands in column 1 and position 2 in column 0.
        int rawPositon = pos % spanCount;
        int totalUnitCount = pos / spanCount;
        //相对左布局来说
        float outRectLeft = 0, outRectTop = 0, outRectRight = 0, outRectBottom = 0;


        //头布局时没间隙
        if (isHasHeader && pos == 0) {
            //头布局
        } else {
            // This runs for every item except a flagged header, which keeps the zero insets set by
            // super.getItemOffsets.
            orientation = manager.getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {

                outRectBottom = mItemSpace;
                if (mEdgeSpace == 0) {  //没设置边距的情况，列间隔与最左边布局间隔一致

                    // With no edge gap, 3 spans and 10 px gaps, perWidth is 6.67 and the columns
                    // get left 0, 3.33 and 6.67, so each inner gap sums to 10.
                    outRectLeft = perWidth * rawPositon / (float) (spanCount - 1);
                    outRectRight = perWidth - outRectLeft;
                    // Matches the last row: with 7 items in 3 spans that is row 2 (position 6),
                    // with 6 items row 1 (positions 3 to 5).
                    if ((childCount - 1) / spanCount == totalUnitCount) {  //最后一行的itemView底部没有间隙
                        outRectBottom = 0;
                    } else {
                        outRectTop = 0;
                    }

                } else {//设置过边距的情况，边缘方向按照边距，其他方向按照均分算法

                    // The first-row test wins, so when all items fit in one row the bottom stays
                    // mItemSpace rather than the edge gap.
                    if (pos < spanCount) {   //如果是第一行的话，顶部为边距
                        outRectTop = mEdgeSpace;
                    } else if ((childCount - 1) / spanCount == totalUnitCount) {  //最后一行的itemView底部为边距
                        outRectBottom = mEdgeSpace;
                    }
                    // Left insets step down from the edge gap by (perWidth - 2 * edge) /
                    // (spanCount - 1) per column: the 3-span 10 px example gives 10, 6.67 and
                    // 3.33, with rights 3.33, 6.67 and 10.
                    outRectLeft = spanCount == 1 ? mEdgeSpace
                            : mEdgeSpace + rawPositon * (perWidth - mEdgeSpace - mEdgeSpace) / (float) (spanCount - 1);

                    outRectRight = perWidth - outRectLeft;
                }

            } else {
                //TODO 水平方向

                outRectRight = mItemSpace;
                // In a horizontal grid the roles swap: pos / spanCount is the column along the
                // scroll axis, mItemSpace separates columns on the right, and the even split moves
                // to top and bottom.
                if (mEdgeSpace == 0) {  //没设置边距的情况，行间隔与最顶布局间隔一致
                    outRectTop = perWidth * rawPositon / (float) (spanCount - 1);
                    outRectBottom = perWidth - outRectTop;
                    // With 7 items in 3 spans, (7 - 1) / 3 = 2, so position 6 in column 2 loses
                    // its trailing gap.
                    if (totalUnitCount == (childCount - 1) / spanCount) {
                        outRectRight = 0;
                    }

                } else {
                    if (pos < spanCount) {//设置过边距的情况，边缘方向按照边距，其他方向按照均分算法
                        outRectLeft = mEdgeSpace;
                    } else if (totalUnitCount == (childCount - 1) / spanCount) {
                        outRectRight = mEdgeSpace;
                    }
                    outRectTop = spanCount == 1 ? mEdgeSpace
                            : mEdgeSpace + rawPositon * (perWidth - mEdgeSpace - mEdgeSpace) / (float) (spanCount - 1);
                    outRectBottom = perWidth - outRectTop;
                }
            }


            // Casting truncates the fractional insets, so 3.33 + 6.67 becomes 3 + 6 and an inner
            // gap can come out one pixel short.
            outRect.set((int) outRectLeft, (int) outRectTop, (int) outRectRight, (int) outRectBottom);

        }
    }


    /**
     * TODO LinearLayoutManager   RecycleView的分配给item为四条边分配方向  -注意 精度检验  仅针对从上到下
     *
     * @param orientation 方向
     * @param outRect
     * @param childCount  总个数
     * @param pos         当前位置
     */
    private void setLinearOffset(int orientation, Rect outRect, int childCount, int pos) {

        // With 3 items, position 0 gets the left edge and a bottom item gap, position 1 a right
        // item gap, and position 2 the right edge; a single item takes only the pos == 0 branch.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (pos == 0) {
                outRect.set(mEdgeSpace, 0, 0, mItemSpace);

            } else if (pos == childCount - 1) {
                outRect.set(0, 0, mEdgeSpace, 0);


            } else {
                outRect.set(0, 0, mItemSpace, 0);

            }
        } else {

            // Vertical lists put the item gap above each item; without the header flag position 0
            // gets it too, so the list starts with a gap.
            if (isHasHeader && pos == 0) {
                outRect.set(0, 0, 0, 0);

            } else {
                outRect.set(0, mItemSpace, 0, 0);

            }

        }
    }


}
