/*
 * Coroutine exception handler that reacts to uncaught failures by launching the bonus-card error
 * handling in a given scope on a given dispatcher.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetBonusCardsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: BonusRegistrationPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException can be called on whatever thread failed, so the error body, which
        // updates the view, is moved to the supplied dispatcher in a new coroutine of scope.
        scope.launch(dispatcher) {
            getBonusCardsErrorBody(presenter = presenter, e = exception)
        }
    }
}
