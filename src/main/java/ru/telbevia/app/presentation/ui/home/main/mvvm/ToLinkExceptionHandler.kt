/*
 * Coroutine exception handler that holds a link and an optional landing block. On an uncaught
 * failure it launches toLinkOnError on the given scope and dispatcher, which ignores the exception
 * and opens the landing block for the link, so a failure still ends in navigation.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.LandingOpenBlock

internal class ToLinkExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel,
    private val link: String,
    private val block: LandingOpenBlock?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) { viewModel.toLinkOnError(exception, link, block) }
    }
}
