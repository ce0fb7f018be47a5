/*
 * Single-method interface through which a caller obtains a Bitmap.
 */
package xyz.dramenia.ui;

import android.graphics.Bitmap;

public interface BitmapSource {
    public Bitmap getBitmap();
}
