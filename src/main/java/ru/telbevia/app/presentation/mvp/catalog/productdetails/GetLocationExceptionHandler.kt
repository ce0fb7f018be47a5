/*
 * Coroutine exception handler for location requests. When a coroutine carrying it fails, it starts
 * a new coroutine in the stored scope on the stored dispatcher. That coroutine passes the
 * exception, presenter, location id and selection type to reportLocationError.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType

private class GetLocationExceptionHandler(key: CoroutineExceptionHandler.Key, private val scope: CoroutineScope, private val dispatcher: CoroutineDispatcher, private val presenter: ProductDetailsPresenter, private val locationId: String?, private val type: CitySelectionType) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function, so the suspending report runs in a separate
        // coroutine.
        scope.launch(dispatcher) {
            reportLocationError(exception, presenter, locationId, type)
        }
    }
}
