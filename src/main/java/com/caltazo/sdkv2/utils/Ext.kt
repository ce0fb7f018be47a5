/*
 * Error sink that Preferences and CoroutineCall pass caught exceptions to.
 */
package com.caltazo.sdkv2.utils

internal fun logError(throwable: Throwable) {
    // No-op.
}
