/*
 * Error callback that logs any throwable at debug level under the RRAnalytics tag.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import timber.log.Timber

internal object RrListingSeenErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.tag("RRAnalytics").d(error)
    }
}
