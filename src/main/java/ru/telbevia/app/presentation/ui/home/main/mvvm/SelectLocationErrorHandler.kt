/*
 * Clears the city loading flag when a coroutine using this handler fails, so the profile stops
 * showing a loading city. The exception is not reported or rethrown.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectLocationErrorHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: MainViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The reset runs in a new coroutine on the given dispatcher, not in the failed one.
        scope.launch(dispatcher) {
            model.updateState { it.copy(profileInfo = it.profileInfo.copy(isLoadingCity = false)) }
        }
    }
}
