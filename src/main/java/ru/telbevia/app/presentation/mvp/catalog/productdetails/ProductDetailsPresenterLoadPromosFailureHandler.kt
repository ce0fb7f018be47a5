package ru.telbevia.app.presentation.mvp.catalog.productdetails

import timber.log.Timber

/** Failure handler for loading promos: log only. */
internal object ProductDetailsPresenterLoadPromosFailureHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logged at debug level only; this failure never reaches the view.
        Timber.tag("LOAD_PROMOS CREATE PROMO FROM DATA FAIL").d(e)
    }
}
