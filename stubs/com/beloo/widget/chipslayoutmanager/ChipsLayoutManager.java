// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served), built on the served FlexboxLayoutManager: lays items out as chips that wrap across rows (or columns), optionally stretched to fill each row.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /** Items keep their own size and start each row. */
    public static final int STRATEGY_DEFAULT = 1;
    /** Items grow to fill each row, the last one included. */
    public static final int STRATEGY_FILL_VIEW = 2;

    private final int rowStrategy;

    private ChipsLayoutManager(Context context, int orientation, int rowStrategy) {
        super(context, orientation == VERTICAL ? FlexDirection.COLUMN : FlexDirection.ROW, FlexWrap.WRAP);
        this.rowStrategy = rowStrategy;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return withStrategy((LayoutParams) super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return withStrategy((LayoutParams) super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return withStrategy(lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new LayoutParams(lp));
    }

    private LayoutParams withStrategy(LayoutParams params) {
        if (rowStrategy == STRATEGY_FILL_VIEW) {
            params.setFlexGrow(1f);
        }
        return params;
    }

    public static class Builder {
        private final Context context;
        private int orientation = HORIZONTAL;
        private int rowStrategy = STRATEGY_DEFAULT;
        private boolean withLastRow;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int rowStrategy) {
            this.rowStrategy = rowStrategy;
            return this;
        }

        /** Whether the row strategy also applies to the last row; the flexbox layout always applies it. */
        public Builder withLastRow(boolean withLastRow) {
            this.withLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(context, orientation, rowStrategy);
        }
    }
}
