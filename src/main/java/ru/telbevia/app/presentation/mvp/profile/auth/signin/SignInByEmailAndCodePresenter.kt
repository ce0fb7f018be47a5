/*
 * Drives an email sign-in screen where the user enters an email, the app checks that an account
 * exists, and then requests a confirmation code. setEmail stores and validates the address, and
 * validation results toggle the sign-in button animation. onNextButtonClicked checks the contact
 * through the interactor, then confirmSmsCode asks the delegate for a code and navigates to the
 * code-entry screen. Failures at either step go through reportAnError, whose retry reruns that
 * same step. Rx subscriptions are added to compositeDisposable, and the delegate is bound to the
 * view alongside the presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import com.github.terrakok.cicerone.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.global.validators.SignInValidator
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegate
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import timber.log.Timber

@InjectViewState
class SignInByEmailAndCodePresenter(
    private var router: Router,
    private val interactor: SignInInteractor,
    private val errorHandler: UiErrorHandler,
    private val validator: SignInValidator,
    private val analytics: Analytics,
    private val confirmationCodeDelegate: ConfirmationCodeDelegate,
    private val deeplinkParam: String?
) : BasePresenter<SignInByEmailAndCodeView>() {

    /**
     * Stays null until setEmail is called, and onNextButtonClicked does nothing while it is null.
     */
    private var email: String? = null
    /**
     * Remembers the last validation result, so button transitions fire only when the result
     * changes.
     */
    private var isMaskFilled: Boolean = false

    /**
     * Retrying from the error handler calls this again with the same email and source, so each
     * retry sends a fresh code request.
     */
    private fun confirmSmsCode(email: String, whereFrom: SelectorMethods) {
        confirmationCodeDelegate.requestCode(email)
            .subscribeBy(
                onError = { error ->
                    reportAnError(error) {
                        // повторный запрос кода
                        confirmSmsCode(email, whereFrom)
                    }
                },
                onComplete = {
                    // код отправлен, переходим на экран ввода кода
                    navigateToSmsConfirm(email, whereFrom)
                    analytics.trackCodeSent("email")
                })
            .apply { compositeDisposable += this }
    }

    private fun navigateToSmsConfirm(email: String, whereFrom: SelectorMethods) {
        viewState.hideProgress()

        // Navigation runs in a coroutine on presenterScope.
        presenterScope.launch {
            router.navigateTo(AuthScreens.smsConfirmScreen(email = email, whereFrom = whereFrom, deeplinkParam = deeplinkParam))
        }
    }

    /**
     * The callback is passed as onRetry, so a retry offered by the error handler reruns whichever
     * step failed.
     */
    private fun reportAnError(throwable: Throwable, recaptchaAppCallback: () -> Unit) {
        Timber.e("${throwable.message} , $throwable")

        errorHandler.handleError(throwable,
            onError = { message ->
                analytics.apply {
                    // отчет о неудачной аутентификации
                    trackSelectorError(message, SelectorMethods.AUTH)
                    trackActionError("login", message)
                }

                viewState.hideProgress()
                viewState.networkError(message)
            },
            onRetry = recaptchaAppCallback)
    }

    /**
     * For example, false then true starts the transition, true then true does nothing, and true
     * then false reverses it.
     */
    private fun tryStartOrReverseSignInBtnTransition(maskFilled: Boolean) {
        when {
            !isMaskFilled && maskFilled -> {
                viewState.startSignInTransition()
                isMaskFilled = true
            }
            isMaskFilled && !maskFilled -> {
                viewState.reverseSignInTransition()
                isMaskFilled = false
            }
        }
    }

    override fun attachView(view: SignInByEmailAndCodeView) {
        super.attachView(view)
        confirmationCodeDelegate.attachView(view)
    }

    override fun destroyView(view: SignInByEmailAndCodeView) {
        super.destroyView(view)
        // Passing null unbinds the delegate, so it stops holding the destroyed view.
        confirmationCodeDelegate.attachView(null)
    }

    fun onCloseClicked() {
        router.exit()
    }

    fun onSignUpClicked() {
        analytics.trackSignUpClick("email")
        // newRootScreen replaces the whole navigation stack with sign-up rather than pushing onto
        // it.
        router.newRootScreen(ScreensImpl.signUpScreen())
    }

    fun onNextButtonClicked(whereFrom: SelectorMethods) {
        // Returns silently if no email has been entered yet.
        val email = this.email ?: return

        // попытка аутентификации
        analytics.trackAuthAttempt("email")

        // rxSingle wraps the suspend call. Results are observed on the main thread because the
        // callbacks touch viewState, and progress is shown on subscribe.
        rxSingle { interactor.checkContact(email = email) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .subscribeBy(
                onError = { error ->
                    reportAnError(error) { onNextButtonClicked(whereFrom) }
                },
                onSuccess = { checkContact ->
                    if (checkContact.exists) {
                        // Only existing accounts get a code; otherwise the view is told the
                        // account is missing.
                        confirmSmsCode(email, whereFrom)
                    } else {
                        viewState.showAccountDoesNotExists(email)
                    }
                    viewState.hideProgress()
                })
            .apply { compositeDisposable += this }
    }

    fun setEmail(email: String?) {
        this.email = email
        // A null email is validated as an empty string, and the validator reports through the
        // callback whether the input counts as filled.
        validator.validateEmail(email ?: "", ::tryStartOrReverseSignInBtnTransition)
    }

    override fun onFirstViewAttach() {
        //отчет об отображении экрана Авторизация
        analytics.trackScreenShown(PageType.Authorization)
        analytics.trackAuthMethodShown("email")
    }

}
