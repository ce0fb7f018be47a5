// Stand-in for the Context extensions of the VK core libraries (com.vk.core.extensions), which no
// registry serves. Only the members the carried code calls (a drawable, a theme colour, a drawable tinted
// with a colour, a font resource).
package com.vk.core.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = resolveColor(attr)

fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? =
    getDrawableCompat(drawableRes)?.mutate()?.tint(color)

fun Context.getFont(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)
