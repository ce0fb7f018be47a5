/*
 * Installed as a coroutine context element, it catches an uncaught favorites-change failure and
 * launches ChangeFavoritesErrorLambda in the given scope with the favorite flag, so the toast can
 * tell a failed removal from a failed add.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Reports a failed favorites change on the given dispatcher.
class ChangeFavoritesExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: FavoritesPresenter,
    private val favorite: Boolean,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Launching on dispatcher runs the view calls there rather than on the thread that threw.
        scope.launch(dispatcher) {
            ChangeFavoritesErrorLambda(exception, presenter, favorite)()
        }
    }
}
