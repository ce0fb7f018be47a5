// Stand-in for the Context extensions of the VK core libraries (com.vk.core.extensions), which no
// registry serves. Only the members the carried code calls.
package com.vk.core.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)
