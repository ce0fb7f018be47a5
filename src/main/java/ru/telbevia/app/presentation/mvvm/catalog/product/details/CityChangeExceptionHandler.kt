/*
 * Exception handler tied to one city change. When a coroutine carrying it fails, it launches a new
 * coroutine on the given scope and dispatcher. That coroutine passes the failure and the same city
 * change to handleCityUpdateError, so a retry can reapply the change.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

private class CityChangeExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: ProductDetailsViewModel,
    private val cityChange: CityChangeModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler must launch here because handleException cannot suspend and
        // handleCityUpdateError does.
        scope.launch(dispatcher) {
            handleCityUpdateError(viewModel, exception, cityChange)
        }
    }
}
