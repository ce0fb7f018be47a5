package xyz.dramenia.ui;

import android.graphics.Typeface;

/**
 * A default theme's text style: the given size in dp, regular weight (400) and the typeface the
 * text already has.
 */
public final class TypefaceAdapter implements TextStyle2 {
    public final int size;

    public TypefaceAdapter(int size) {
        this.size = size;
    }

    @Override
    public final int getColor() {
        return 400;
    }

    @Override
    public final Typeface withTypeface(Typeface tint) {
        return tint;
    }

    @Override
    public final Dimension2 getSize() {
        return new DpDimension(this.size);
    }
}
