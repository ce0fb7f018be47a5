// Stand-in for com.vk.palette.VkThemeHelperBase of VK's palette library, which no registry serves:
// colours and tinted drawables read from the current theme's attributes, the plain Android way.
// The theme never changes here (one app theme), so no listener is ever called.
package com.vk.palette

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

object VkThemeHelperBase {

    private val observers = mutableSetOf<VkThemeHelperBridge.OnThemeChangedObserver>()

    @ColorInt
    fun resolveColor(context: Context, @AttrRes themeAttr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(themeAttr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @ColorInt
    fun resolveThemeColor(context: Context, @AttrRes themeAttr: Int): Int = resolveColor(context, themeAttr)

    fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @AttrRes tintAttr: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableRes)?.let { drawable ->
            DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, resolveColor(context, tintAttr)) }
        }

    fun getDrawableTintedWithAttr(context: Context, @DrawableRes drawableRes: Int, @AttrRes tintAttr: Int): Drawable? =
        getTintedDrawable(context, drawableRes, tintAttr)

    fun addThemeChangedListener(observer: VkThemeHelperBridge.OnThemeChangedObserver) {
        observers.add(observer)
    }

    fun removeThemeChangedListener(observer: VkThemeHelperBridge.OnThemeChangedObserver) {
        observers.remove(observer)
    }

    /** The one-argument form the carried terms controller calls: resolved against the kit's context. */
    @ColorInt
    fun resolveColor(@AttrRes themeAttr: Int): Int = resolveColor(com.vk.superapp.api.core.SuperappApiCore.context, themeAttr)
}
