@file:JvmName("InflateExtensionsUtils")

package ru.telbevia.core_ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * The JvmName lets Java call InflateExtensionsUtils.inflater(context).
 */
fun Context.inflater(): LayoutInflater {
    return LayoutInflater.from(this)
}

fun View.inflater(): LayoutInflater {
    return context.inflater()
}
