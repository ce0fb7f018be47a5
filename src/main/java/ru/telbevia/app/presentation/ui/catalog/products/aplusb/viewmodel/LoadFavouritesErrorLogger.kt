/*
 * Logs a throwable at debug level through Timber and does nothing else.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import timber.log.Timber

private object LoadFavouritesErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Timber.d(it)
}
