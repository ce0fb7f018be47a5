/*
 * Drives the set-new-password screen by tracking which password fields show their text and whether
 * the entered pair is valid. Validation results flow from checkPassword into
 * updatePasswordValidity, which moves the save button transition only when validity changes.
 * Saving sends the password for the profile's email, shows progress while the request runs,
 * updates the shared profile on success and returns to the profile screen. Errors go through the
 * UI error handler, which is given a retry that resends the same password.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.auth.AuthInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.validators.SignInValidator
import ru.telbevia.domain.models.domain.ProfileGlobal
import timber.log.Timber

@InjectViewState
class SetNewPasswordPresenter(
    private var router: Router,
    private val interactor: AuthInteractor,
    private val errorHandler: UiErrorHandler,
    private val profileGlobal: ProfileGlobal,
    private val analytics: Analytics,
    private val validator: SignInValidator
) : BasePresenter<SetNewPasswordView>() {

    /**
     * Holds the last validity sent to the view; it starts false, so the first valid input starts
     * the transition.
     */
    private var passwordValid = false

    /**
     * Both flags start false, matching hidden text. Each toggle reads its flag, sends the opposite
     * state and then flips the flag.
     */
    private var passwordVisible = false
    private var repeatPasswordVisible = false

    override fun onFirstViewAttach() {
        analytics.setNewPasswordScreenShown()
    }

    private fun reportAnError(error: Throwable, recaptchaAppCallback: () -> Unit) {
        Timber.e(error.message + " , " + error)
        // The first lambda logs an error metric and shows the handler's message;
        // recaptchaAppCallback is passed through unchanged.
        errorHandler.handleError(error, {
            analytics.errorShown()
            viewState.showError(it)
        }, recaptchaAppCallback)
    }

    fun togglePasswordVisibility() {
        if (passwordVisible) {
            viewState.hidePasswordText()
        } else {
            viewState.showPasswordText()
        }
        passwordVisible = !passwordVisible
    }

    fun toggleRepeatPasswordVisibility() {
        if (repeatPasswordVisible) {
            viewState.hideRepeatPasswordText()
        } else {
            viewState.showRepeatPasswordText()
        }
        repeatPasswordVisible = !repeatPasswordVisible
    }

    fun checkPassword(password: String, passwordRepeat: String) {
        // Only the validity flag is used here; the error value from the validator is not read.
        validator.validatePasswordWithRepeat(password, passwordRepeat) { isValid, error ->
            updatePasswordValidity(isValid)
        }
    }

    fun onSavePasswordClicked(password: String) {
        analytics.savePasswordClicked()
        // The subscription is added to compositeDisposable. Progress is shown on subscribe and
        // hidden in doFinally, which runs after success, error or disposal.
        compositeDisposable.plusAssign(
            interactor.setNewPassword(profileGlobal.email, password)
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribeBy(
                    onError = {
                        // The callback repeats the request
                        reportAnError(it) { onSavePasswordClicked(password) }
                    },
                    onSuccess = {
                        profileGlobal.map(it)
                        viewState.backToProfile()
                        analytics.passwordSaved()
                    }
                )
        )
    }

    // Switches the save button transition only when the validity changes
    fun updatePasswordValidity(passwordIsValid: Boolean) {
        // Example: a stored false followed by true starts the transition and stores true. A stored
        // true followed by true matches neither branch and sends nothing. A stored true followed
        // by false reverses the transition.
        when {
            !passwordValid && passwordIsValid -> {
                viewState.startSavePasswordTransition()
                passwordValid = true
            }
            passwordValid && !passwordIsValid -> {
                viewState.reverseSavePasswordTransition()
                passwordValid = false
            }
        }
    }

    override fun onBackPressed() {
        router.exit()
    }

}
