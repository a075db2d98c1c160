/*
 * RecyclerView asks getItemOffsets for each child's insets; the method finds the item's column
 * from its adapter position and splits each column gap between the two neighbouring cells.
 */
package com.evrivik.lib_common_base.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontalSpace between columns, verticalSpace between rows,
 * none at the outer edges. Cells keep equal widths.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public GridSpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position gets no offsets at all.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Assumes every item takes one span. With spanCount 3 and horizontalSpace 30: column 0
        // gets left 0 and right 20, column 1 left 10 and right 10, column 2 left 20 and right 0,
        // so each gap sums to 30 and every cell loses 20.
        int column = position % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Items in the first row, positions below spanCount, get no top gap.
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
