/*
 * Error callback that prints the stack trace and logs the error at debug level through Timber.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import timber.log.Timber

object PromosErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        Timber.d(e)
    }

}
