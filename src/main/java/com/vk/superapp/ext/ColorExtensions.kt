package com.vk.superapp.ext

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * One TypedValue per thread, so parallel resolves never overwrite each other's result.
 */
private val typedValue = object : ThreadLocal<TypedValue>() {
    override fun initialValue(): TypedValue = TypedValue()
}

/**
 * Resolves the receiver attribute in the theme of [context] and returns its data.
 */
@AttrRes
fun Int.resolveThemeAttr(context: Context): Int {
    val value = typedValue.get()!!
    // resolveRefs is true, so data holds the final value after references are followed.
    context.theme.resolveAttribute(this, value, true)
    return value.data
}
