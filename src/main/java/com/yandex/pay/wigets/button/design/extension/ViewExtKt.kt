/*
 * Small Android helpers for loading drawables, converting between px and dp, and detecting night
 * mode. Both density conversions read the system display metrics, not the context's.
 */
package com.yandex.pay.wigets.button.design.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

internal fun Context.loadDrawable(@DrawableRes id: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, id, theme)

/**
 * Example: 3 px at density 2.0 gives 1.5 dp.
 */
internal fun Number.pxToDp(): Float = this.toFloat() / Resources.getSystem().displayMetrics.density

/**
 * toInt truncates toward zero. Example: 1.5 dp at density 1.5 gives 2.25, which becomes 2 px.
 */
internal fun Number.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

internal val Resources.uiNightMode: Int get() = this.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

/**
 * Only an explicit night flag counts, so an undefined night mode is treated as not dark.
 */
internal val Resources.isDarkTheme: Boolean get() = uiNightMode == Configuration.UI_MODE_NIGHT_YES
