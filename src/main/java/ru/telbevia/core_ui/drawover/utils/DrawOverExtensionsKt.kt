/*
 * Helper extensions for the draw-over views: rectangle math for views, copying a view's on-screen
 * pixels into a bitmap, two-finger touch math, view-tree searches and Coil image loading.
 * pixelCopyToBitmap uses getActivity, getVisibleRect and getWindowRect. findDrawOverViewAt
 * hit-tests with getVisibleRect, so the touch coordinates passed to it must be in that rect's
 * coordinate space.
 */
package ru.telbevia.core_ui.drawover.utils

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

import ru.telbevia.core_ui.drawover.DrawOverView
import ru.telbevia.core_ui.isVisible

/**
 * Shifts the global visible rect up by offset, such as a status bar height: top 300, bottom 500
 * and offset 80 give 220 to 420. Clipped parts of the view are left out.
 */
internal fun View.getVisibleRect(offset: Int = 0): Rect {
    return Rect().also {
        getGlobalVisibleRect(it)
        it.top -= offset
        it.bottom -= offset
    }
}

/**
 * Covers the whole view from its window position and size, including parts that are clipped,
 * unlike getVisibleRect.
 */
internal fun View.getWindowRect(offset: Int): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)

    return Rect(
        /* left = */ location[0],
        /* top = */ location[1],
        /* right = */ location[0] + this.width,
        /* bottom = */ location[1] + this.height
    ).also { rect ->
        rect.top -= offset
        rect.bottom -= offset
    }
}

/**
 * Needs a laid-out view with nonzero width and height, because createBitmap rejects zero sizes.
 * The callback runs on the main thread and only on success, so a failed copy or a view without an
 * Activity gives no callback.
 */
internal fun View.pixelCopyToBitmap(bitmapCallback: (Bitmap) -> Unit) {
    val activity = getActivity() ?: return
    val window = activity.window ?: return

    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    bitmap.density = Bitmap.DENSITY_NONE

    val rect = this.getVisibleRect()
    val viewRect = this.getWindowRect(0)
    val visiblePart = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)

    // Only the visible part is copied; it is put where it lies in the view, the rest stays clear.
    val onPixelCopyFinished: (Int) -> Unit = {
        if (it == PixelCopy.SUCCESS) {
            // Example: the view's top is at 100 in the window and its visible top is at 150, so
            // the copied strip lands at y 50 and rows 0 to 49 stay transparent.
            Canvas(bitmap).drawBitmap(
                visiblePart,
                (rect.left - viewRect.left).toFloat(),
                (rect.top - viewRect.top).toFloat(),
                null
            )
            bitmapCallback.invoke(bitmap)
        }
    }

    PixelCopy.request(
        window, rect, visiblePart,
        onPixelCopyFinished,
        Handler(Looper.getMainLooper())
    )
}

/**
 * Assumes at least two pointers are down: (100, 200) and (300, 400) give (200, 300).
 */
internal fun MotionEvent.getMidpoint(): PointF {
    val first = getPointerPosition(0)
    val second = getPointerPosition(1)
    return PointF((second.x + first.x) / 2, (second.y + first.y) / 2)
}

internal fun MotionEvent.getPointerPosition(pointerOrder: Int): PointF {
    val pointerIndex: Int = findPointerIndex(getPointerId(pointerOrder))
    return PointF(getX(pointerIndex), getY(pointerIndex))
}

/**
 * Takes the top edge of the window's visible display frame as the status bar height.
 */
@Suppress("DEPRECATION")
internal fun Activity.getStatusBarHeight(): Int {
    val rect = Rect()
    window.decorView.getWindowVisibleDisplayFrame(rect)
    return rect.top
}

/**
 * Depth-first search for the first ImageView that passes isVisible. A ViewGroup that fails
 * isVisible is skipped along with all its children.
 */
internal fun findImageView(parent: View): ImageView? =
    when {
        parent is ViewGroup && parent.isVisible() -> {
            parent.children.firstNotNullOfOrNull { findImageView(it) }
        }

        parent is ImageView && parent.isVisible() -> parent
        else -> null
    }

/**
 * Does not descend into a DrawOverView. x and y are truncated to whole pixels before the hit test.
 */
internal fun findDrawOverViewAt(parent: View, x: Float, y: Float): DrawOverView? =
    when {
        parent is ViewGroup && parent !is DrawOverView -> {
            parent.children.firstNotNullOfOrNull { findDrawOverViewAt(it, x, y) }
        }

        parent.getVisibleRect().contains(x.toInt(), y.toInt()) && parent is DrawOverView -> parent
        else -> null
    }

internal fun View.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

/**
 * Looks through only one ContextWrapper layer.
 */
internal fun View.getActivity(): Activity? {
    return when (context) {
        is Activity -> context as Activity
        is ContextWrapper -> (context as ContextWrapper).baseContext as? Activity
        else -> null
    }
}

internal fun ImageView.loadForDraw(
    uri: String?,
    imageLoader: ImageLoader = Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // The builder lambda is applied after both target calls, so the caller's settings, such as
    // listeners, are added last.
    val request = ImageRequest.Builder(context)
        .data(uri)
        .target(this)
        .target(object : Target {
            override fun onStart(placeholder: Drawable?) {
                this@loadForDraw.setImageDrawable(placeholder)
            }

            override fun onError(error: Drawable?) {
                this@loadForDraw.setImageDrawable(error)
            }

            override fun onSuccess(result: Drawable) {
                // tag 2 marks an image that was loaded successfully
                this@loadForDraw.tag = 2
                this@loadForDraw.setImageDrawable(result)
            }
        })
        .apply { builder.invoke(this) }
        .build()

    imageLoader.enqueue(request)
}

/**
 * [listener] runs once the load has ended, whether the image came or not.
 */
fun ImageView.loadImage(url: String?, listener: (() -> Unit)? = null) =
    loadForDraw(url) {
        // Only error and success are hooked, so a cancelled request never calls listener.
        listener(
            onError = { _, _ -> listener?.invoke() },
            onSuccess = { _, _ -> listener?.invoke() },
        )
    }
