/*
 * Small View, Context and Resources helpers. They cover theme-aware color and drawable lookup
 * through ResourcesCompat, night-mode detection from the configuration, visibility toggles, and a
 * RecyclerView touch listener that swallows touches.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

fun View.getColor(@ColorRes resId: Int): Int {
    return ResourcesCompat.getColor(resources, resId, context.theme)
}

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, theme)
}

fun View.getDrawableFromView(@DrawableRes resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, context.theme)
}

/**
 * Intercepts every touch event and then does nothing with it, so a RecyclerView it is added to
 * passes no touches on to its items.
 */
private val blockTouchListener = object : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/**
 * Masks uiMode down to its night bits: UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
 * UI_MODE_NIGHT_UNDEFINED.
 */
fun Resources.getUiMode() = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

/**
 * An undefined night mode counts as not dark.
 */
fun Resources.isDarkTheme(): Boolean {
    return getUiMode() == Configuration.UI_MODE_NIGHT_YES
}

/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
