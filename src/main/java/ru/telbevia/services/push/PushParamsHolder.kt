package ru.telbevia.services.push

import android.content.Context

/**
 * result receives the push token with the service that issued it, or the failure.
 */
interface PushParamsHolder {
    fun fetchParams(context: Context, result: (Result<Pair<String, ServiceProvider>>) -> Unit)
}
