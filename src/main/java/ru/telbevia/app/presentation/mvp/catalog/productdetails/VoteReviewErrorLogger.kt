/*
 * Singleton callback that logs any Throwable through Timber at debug level.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import timber.log.Timber

internal object VoteReviewErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
