package com.vk.superapp.ext

import android.content.res.Resources
import android.util.TypedValue
import com.vk.superapp.ui.R

/**
 * Only the boolean result is used, not the contents of this value.
 */
private val typedValue = TypedValue()

/**
 * Checks whether the theme defines the superapp attribute.
 */
internal fun Resources.Theme.hasSuperappAttr(): Boolean =
    resolveAttribute(R.attr.superapp_theme_attr, typedValue, true)
