/*
 * Writes an unpaid-order notification failure to the debug log under a fixed tag, with nothing
 * shown to the user.
 */
package ru.telbevia.app.presentation.checkout

import timber.log.Timber

internal class UnpaidOrderNotificationErrorLogger(
    private val throwable: Throwable
) {

    fun log() {
        Timber.tag(tag = TAG).d(throwable)
    }

    private companion object {
        const val TAG = "CheckoutViewModel"
    }
}
