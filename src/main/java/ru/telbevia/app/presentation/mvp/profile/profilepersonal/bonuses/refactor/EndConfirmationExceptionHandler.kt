/*
 * Handles a failure in a coroutine whose context holds this handler. It launches a new coroutine
 * on the given scope and dispatcher, calls onCodeSent on the view, and passes the error, code and
 * SMS code to the presenter's countdown error handling.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

class EndConfirmationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: BonusRegistrationPresenter,
    private val code: BonusRegistrationPart.Main.ConfirmCode,
    private val smsCode: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler can be called on the failing coroutine's thread, so the view work is moved
        // onto the supplied dispatcher.
        scope.launch(dispatcher) {
            presenter.viewState.onCodeSent()
            presenter.handleCountdownError(
                exception = exception,
                code = code,
                smsCode = smsCode
            ) {
                // This is the retry action. It runs endConfirmation again with the same code and
                // SMS code.
                presenter.endConfirmation(code, smsCode)
            }
        }
    }
}
