/*
 * Error callback that writes the given throwable to the RRAnalytics debug log.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import timber.log.Timber

internal object RrSeenErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.tag("RRAnalytics").d(error)
    }
}
