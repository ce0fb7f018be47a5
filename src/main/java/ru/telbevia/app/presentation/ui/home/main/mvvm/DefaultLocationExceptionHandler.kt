/*
 * Coroutine exception handler: when a coroutine that carries it fails, it launches
 * resetDefaultLocationOnError on the given scope and dispatcher. That call clears the city-loading
 * flag without setting a city.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DefaultLocationExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The reset runs as a fresh launch on the given dispatcher, not on the thread of the
        // failing coroutine.
        scope.launch(dispatcher) { viewModel.resetDefaultLocationOnError(exception) }
    }
}
