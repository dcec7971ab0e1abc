/*
 * Computes per-item spacing for a RecyclerView laid out by a GridLayoutManager, using an outer
 * edge gap and an inner item gap of 10 dp each, converted to pixels at construction.
 * getItemOffsets passes the item count and adapter position to setGridOffset. setGridOffset splits
 * each row's total cross-axis gap evenly so every cell loses the same width, then adds edge space
 * on the first and last rows. Other layout managers get the zero insets of the base class.
 */
package com.dalriza.base.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.R;

import java.util.Locale;

public class CustomGridItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int mEdgeSpace = 10;
    private int mItemSpace = 10;//dp单位
    private boolean isHasHeader = false;//是否有头部
    private Drawable mDividerLine;

    public CustomGridItemDecoration(Context context, boolean isHasHeader) {
        super();
        this.mContext = context;
        this.isHasHeader = isHasHeader;
        Locale.getDefault();
        // Rounds dp to the nearest pixel: at density 2.75, 10 * 2.75 + 0.5 = 28.
        mEdgeSpace = (int) (mEdgeSpace * context.getResources().getDisplayMetrics().density + 0.5f);
        mItemSpace = (int) (mItemSpace * context.getResources().getDisplayMetrics().density + 0.5f);
        mDividerLine = ContextCompat.getDrawable(mContext,
                R.drawable.base_line_divider);
    }

    public int getSpanCount(RecyclerView parent) {

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridM = (GridLayoutManager) manager;
            return gridM.getSpanCount();
        }
        return -1;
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
            // With 3 spans, positions 0, 3 and 6 give remainder 1 and count as first column; with
            // 1 span the remainder is 0 for every position, so nothing counts.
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
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {


        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // With 7 items in 3 spans the last row holds 1 item, so only position 6 qualifies;
            // with 6 items the remainder is 0 and positions 3 to 5 qualify.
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
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridM = (GridLayoutManager) manager;
            setGridOffset(parent, outRect, state.getItemCount(), parent.getChildAdapterPosition(view));
        }

    }

    private void setGridOffset(RecyclerView parent, Rect outRect, int childCount, int pos) {
        int orientation = 0;
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();

        // This is the total gap of one row, inner gaps plus both edges, shared equally, so each
        // cell's left plus right equals perWidth; 3 spans with 10 px edges and gaps give (20 + 20)
        // / 3 = 13.33.
        float perWidth = (mItemSpace * (spanCount - 1) + mEdgeSpace * 2) / (float) spanCount;
        int rawPositon = pos % spanCount;
        int totalUnitCount = pos / spanCount;
        //相对左布局来说
        float outRectLeft = 0, outRectTop = 0, outRectRight = 0, outRectBottom = 0;
        orientation = manager.getOrientation();
        if (orientation == GridLayoutManager.VERTICAL) {
            outRectBottom = mItemSpace;
            if (mEdgeSpace == 0) {  //没设置边距的情况，列间隔与最左边布局间隔一致
                // With no edge gap, 3 spans and 10 px gaps, perWidth is 6.67 and the columns get
                // left 0, 3.33 and 6.67, so each inner gap sums to 10.
                outRectLeft = perWidth * rawPositon / (float) (spanCount - 1);
                outRectRight = perWidth - outRectLeft;
                if (childCount / spanCount == totalUnitCount) {  //最后一行的itemView底部没有间隙
                    outRectBottom = 0;
                } else {
                    outRectTop = 0;
                }

            } else {//设置过边距的情况，边缘方向按照边距，其他方向按照均分算法


                // The first-row test runs first, so when all items fit in one row the bottom keeps
                // mItemSpace rather than the edge gap.
                if (pos < spanCount) {   //如果是第一行的话，顶部为边距
                    outRectTop = mEdgeSpace;
                } else if ((childCount - 1) / spanCount == totalUnitCount) {  //最后一行的itemView底部为边距
                    outRectBottom = mEdgeSpace;
                }
                // Left insets step down from the edge gap by (perWidth - 2 * edge) / (spanCount -
                // 1) per column: the 3-span 10 px example gives 10, 6.67 and 3.33, with rights
                // 3.33, 6.67 and 10, so inner gaps sum to 10.
                outRectLeft = spanCount == 1 ? mEdgeSpace
                        : mEdgeSpace + rawPositon * (perWidth - mEdgeSpace - mEdgeSpace) / (float) (spanCount - 1);

                outRectRight = perWidth - outRectLeft;
            }

        } else {
            //TODO 水平方向

            outRectRight = mItemSpace;
            if (mEdgeSpace == 0) {  //没设置边距的情况，行间隔与最顶布局间隔一致
                outRectTop = perWidth * rawPositon / (float) (spanCount - 1);
                outRectBottom = perWidth - outRectTop;
                if (totalUnitCount == totalUnitCount) {
                    outRectRight = 0;
                }

            } else {
                // In a horizontal grid the roles swap: pos / spanCount is the column along the
                // scroll axis, so the first column gets the left edge, the last column gets the
                // right edge, and the even split moves to top and bottom.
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


        // Casting truncates the fractional insets, so in the example 3.33 + 6.67 becomes 3 + 6 and
        // an inner gap can come out one pixel short.
        outRect.set((int) outRectLeft, (int) outRectTop, (int) outRectRight, (int) outRectBottom);

    }


}
