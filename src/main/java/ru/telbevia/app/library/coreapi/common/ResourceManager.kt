/*
 * Declares access to string, plural, formatted string and color resources plus the Android
 * Context, so callers resolve resources through an injected abstraction.
 */
package ru.telbevia.app.library.coreapi.common

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface ResourceManager {

    fun getString(
        @StringRes resId: Int,
    ): String

    fun getQuantityString(
        @StringRes resId: Int,
        quantity: Int
    ): String

    fun getFormattedString(
        @StringRes resId: Int,
        vararg formatArgs: Any,
    ): String

    fun getColor(
        @ColorRes colorRes: Int,
    ): Int

    fun getContext(): Context
}
