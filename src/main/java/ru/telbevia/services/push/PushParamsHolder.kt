package ru.telbevia.services.push

import android.content.Context

/**
 * result receives the fetched params untyped, or null.
 */
interface PushParamsHolder {
    fun fetchParams(context: Context, result: (Any?) -> Unit)
}
