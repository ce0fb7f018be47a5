/*
 * Exposes LayoutInflater.from for a Context, and for a View through its context; the object wraps
 * the same two extensions for other call styles.
 */
package ru.telbevia.core_ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View

fun Context.inflater(): LayoutInflater {
    return LayoutInflater.from(this)
}

fun View.inflater(): LayoutInflater {
    return context.inflater()
}

object InflateExtensionsUtils {

    fun layoutInflater(context: Context): LayoutInflater = context.inflater()

    val View.layoutInflater: LayoutInflater
        get() = inflater()
}
