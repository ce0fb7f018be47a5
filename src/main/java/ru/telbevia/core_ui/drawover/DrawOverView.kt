/*
 * A FrameLayout that holds an image view, switches its own visibility while reporting each change
 * to an optional listener, and gives a bitmap of its content. findImageView locates the image
 * view, which isTagged and getBitmap both use.
 */
package ru.telbevia.core_ui.drawover

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap

import ru.telbevia.core_ui.drawover.utils.findImageView

class DrawOverView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object

    // The JVM name keeps this setter apart from setVisibilityListener below.
    @set:JvmName("assignVisibilityListener")
    private var visibilityListener: VisibilityListener? = null

    fun hide() {
        visibility = View.INVISIBLE
        visibilityListener?.onVisibilityChanged(true)
    }

    // False when no image view is found; otherwise true only when the found view's tag equals 2.
    fun isTagged(): Boolean {
        return findImageView(this)?.tag == 2
    }

    fun show() {
        visibility = View.VISIBLE
        visibilityListener?.onVisibilityChanged(false)
    }

    // Uses the image view's drawable as a bitmap when one exists and otherwise renders this whole
    // layout; drawToBitmap throws if the view is not yet laid out.
    fun getBitmap(): Bitmap {
        val imageView = findImageView(this)
        val drawable = imageView?.drawable

        val bitmap = drawable?.toBitmap() ?: drawToBitmap()
        // Marking the density as none keeps the bitmap from being rescaled by screen density when
        // it is drawn.
        bitmap.density = Bitmap.DENSITY_NONE

        return bitmap
    }

    fun setVisibilityListener(listener: VisibilityListener) {
        visibilityListener = listener
    }

    // A fun interface, so a lambda can be passed as the listener.
    fun interface VisibilityListener {

        fun onVisibilityChanged(isVisible: Boolean)
    }
}
