package xyz.dramenia.ui;

import android.graphics.Typeface;

public interface TextStyle2 {
    /** Color used for the given style. */
    int getColor();

    /** Typeface instance used for the given style. */
    Typeface withTypeface(Typeface tint);

    /** Text size for the style. */
    Dimension2 getSize();
}
