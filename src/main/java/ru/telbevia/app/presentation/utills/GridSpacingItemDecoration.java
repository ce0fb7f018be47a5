/*
 * Computes per-item spacing offsets for a RecyclerView grid, splitting the gap between
 * neighbouring columns so that every column ends up with the same total horizontal inset. The
 * item's column is its adapter position modulo spanCount, so a spanCount of zero makes
 * getItemOffsets throw ArithmeticException.
 */
package ru.telbevia.app.presentation.utills;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean vertical;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean vertical) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (vertical) {
            // Integer division splits the spacing across columns; e.g. spanCount 3, spacing 30:
            // column 0 gets 30/10, column 1 gets 20/20, column 2 gets 10/30, each summing to 40.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example here yields 0/20, 10/10, 20/0: no outer edges, and only rows after the
            // first get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
                outRect.top = spacing;
        }
    }
}
