package xyz.dramenia.ui;

import android.graphics.Bitmap;

/**
 * Strategy interface for bitmap post-processing.
 */
public interface ImageFilter {
    /**
     * Applies a filter to the given bitmap.
     */
    Bitmap apply(Bitmap bitmap);
}
