/*
 * Handles uncaught exceptions from the code-confirmation coroutine by launching endAuthErrorJob on
 * the stored dispatcher and scope. It also keeps the confirm code and token it was built with, so
 * the error job can offer a retry of that exact attempt.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

internal class EndAuthExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: BonusRegistrationPresenter,
    private val code: BonusRegistrationPart.Main.ConfirmCode,
    private val firebaseToken: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The code and token are fixed when the handler is built, so each handler instance belongs
        // to a single confirmation attempt.
        scope.launch(dispatcher) { presenter.endAuthErrorJob(exception, code, firebaseToken) }
    }
}
