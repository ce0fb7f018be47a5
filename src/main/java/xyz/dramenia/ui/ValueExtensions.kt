package xyz.dramenia.ui

import android.content.res.Resources

fun String.Companion.empty(): String = ""

fun Int.Companion.empty(): Int = 0

/**
 * This many dp in pixels at the system display density.
 */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
