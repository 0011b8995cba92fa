/*
 * Splits hSpace between each cell's left and right offsets, so every column ends up the same width
 * and every inner gap is hSpace wide.
 */
package cn.torretia.newmymvpkotlin.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: hSpace between columns, vSpace between rows, none at the
 * outer edges (pixels).
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int vSpace;
    private final int hSpace;

    public GridSpaceItemDecoration(int spanCount, int vSpace, int hSpace) {
        this.spanCount = spanCount;
        this.vSpace = vSpace;
        this.hSpace = hSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and hSpace 30, column 0 gets 0 and 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0; each gap totals 30.
        outRect.left = column * hSpace / spanCount;
        outRect.right = hSpace - (column + 1) * hSpace / spanCount;
        outRect.top = position >= spanCount ? vSpace : 0;
    }
}
