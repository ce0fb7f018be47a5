/*
 * Handles uncaught failures of the header load. It launches a new coroutine on the given scope and
 * dispatcher, and that coroutine sets the header in state to null.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadHeaderInfoExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: MainViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not suspending, so the state change runs in its own coroutine on the
        // given dispatcher.
        scope.launch(dispatcher) {
            model.updateState {
                it.copy(
                    header = null
                )
            }
        }
    }
}
