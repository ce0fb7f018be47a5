/*
 * Shows another ImageView's bitmap in this one, skipping a null target or a drawable that isn't a
 * BitmapDrawable.
 */
package ru.telbevia.app.presentation.utills.imageviewer.common.extensions

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

fun ImageView.copyBitmapFrom(target: ImageView?) {
    target?.let {
        val draw = target.drawable
        if (draw != null && draw is BitmapDrawable) {
            setImageBitmap(draw.bitmap)
        }
    }
}
