/*
 * Coroutine exception handler for the location load, built with the same cityId and type as the
 * request it guards. On an uncaught failure it clears the city-loading flag, reports the exception
 * and hands it to the error handler. The retry action offered there calls getLocation again with
 * those captured values.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType

class LocationExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel,
    private val cityId: String?,
    private val type: CitySelectionType
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The recovery runs in a new coroutine in scope on dispatcher, not in the failed one.
        scope.launch(dispatcher) {
            viewModel.updateState(CityLoadingFinished)
            viewModel.crashReporter.report(exception)
            viewModel.errorHandler.handleError(exception, action = { viewModel.getLocation(cityId, type) })
        }
    }
}
