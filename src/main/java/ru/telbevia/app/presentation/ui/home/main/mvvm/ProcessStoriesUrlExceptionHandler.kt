/*
 * Exception handler for the stories URL flow: any exception in the coroutine that carries it falls
 * back to opening the stories URL through the view model.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProcessStoriesUrlExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel,
    private val url: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The fallback runs in a new coroutine on the given scope and dispatcher, and the
        // exception itself is ignored.
        scope.launch(dispatcher) {
            viewModel.openUrl(url)
        }
    }
}
