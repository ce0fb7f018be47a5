/*
 * Coroutine exception handler tied to one link: on an uncaught failure it launches
 * showLinkErrorOnFailure with that link on the given scope and dispatcher, which ignores the
 * exception and calls showLinkError.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LinkErrorHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel,
    private val link: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only exceptions not caught inside the coroutine reach this method.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) { viewModel.showLinkErrorOnFailure(exception, link) }
    }
}
