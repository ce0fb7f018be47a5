package xyz.dramenia.ui;

import android.content.res.Resources;

/**
 * Dimension specified in density-independent pixels (dp).
 *
 * <p>{@link #toPx()} converts dp -> px using the device display density.
 */
public final class DpDimension implements Dimension2 {
    public final int value;

    /**
     * The value is stored as raw dp and is not converted until toPx is called.
     */
    public DpDimension(int value) {
        this.value = value;
    }

    /** Raw dp value passed to the constructor. */
    @Override
    public final int getValue() {
        return this.value;
    }

    /** Converts the dp dimension into pixels for the current display density. */
    @Override
    public final float toPx() {
        // Uses the system-wide display metrics, not per-Context ones. For example, 16 dp at
        // density 2.0 gives 32.0 px. The result is a float and is not rounded.
        return (float) this.getValue()
                * Resources.getSystem().getDisplayMetrics().density;
    }
}
