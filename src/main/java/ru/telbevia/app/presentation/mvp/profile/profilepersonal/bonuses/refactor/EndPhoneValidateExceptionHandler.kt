/*
 * Handles a failure in the end of phone validation, for a coroutine whose context holds this
 * handler. It launches on the given scope and dispatcher, calls onCodeSent on the view, and passes
 * the error, code and SMS code to the presenter's countdown error handling.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

class EndPhoneValidateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: BonusRegistrationPresenter,
    private val code: BonusRegistrationPart.Main.ConfirmCode,
    private val smsCode: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler can be called on the failing coroutine's thread, so the view and presenter
        // calls run on the supplied dispatcher.
        scope.launch(dispatcher) {
            presenter.viewState.onCodeSent()
            // The retry lambda repeats endPhoneValidate with the same code and SMS code rather
            // than endConfirmation.
            presenter.handleCountdownError(
                exception = exception,
                code = code,
                smsCode = smsCode,
                retryAction = {
                    presenter.endPhoneValidate(code, smsCode)
                }
            )
        }
    }
}
