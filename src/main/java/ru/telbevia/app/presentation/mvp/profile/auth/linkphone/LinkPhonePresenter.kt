/*
 * Drives the phone-linking screen. The view pushes the typed phone through setPhone and field
 * validity through updateButtonState. The get-password action checks the phone and the privacy box
 * before asking the confirmation-code delegate to send a code. On success the router opens the SMS
 * confirmation screen; on failure the error is logged, tracked and shown, and a retry callback is
 * handed to the error handler. The delegate is given the same view on attach and null on destroy,
 * and requests are held in compositeDisposable.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.linkphone

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegate
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import timber.log.Timber

@InjectViewState
class LinkPhonePresenter(
    private var router: Router,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val confirmationCodeDelegate: ConfirmationCodeDelegate
) : BasePresenter<LinkPhoneView>() {

    /**
     * Holds the last validity sent to the view, and transitions fire only when input validity
     * flips against it.
     */
    private var fieldsValid = false
    private var phone: String? = null

    /**
     * Navigation runs in presenterScope and marks the confirmation screen as reached from
     * NEW_AUTH.
     */
    private fun navigateToSmsConfirm(phone: String) {
        presenterScope.launch {
            router.navigateTo(
                AuthScreens.smsConfirmScreen(
                    phone,
                    whereFrom = SelectorMethods.NEW_AUTH
                )
            )
        }
    }

    override fun onFirstViewAttach() {
        analytics.trackPageView(PageType.Registration)
        analytics.trackLinkPhoneShown()
    }

    /**
     * The retry lambda from onGetPasswordClicked is handed to the error handler as its third
     * argument.
     */
    private fun reportAnError(error: Throwable, recaptchaAppCallback: () -> Unit) {
        Timber.e(error.message + " , " + error)
        errorHandler.handleError(
            error,
            onError = { message ->
                analytics.trackSelectorErrorShown(message, SelectorMethods.NEW_AUTH)
                viewState.showError(message)
            },
            recaptchaAppCallback
        )
    }

    override fun attachView(view: LinkPhoneView) {
        super.attachView(view)
        confirmationCodeDelegate.attachView(view)
    }

    override fun destroyView(view: LinkPhoneView) {
        super.destroyView(view)
        confirmationCodeDelegate.attachView(null)
    }

    // This link id opens the consent sheet instead of the browser
    fun onLinkClicked(url: String) =
        if (url == "1980334") {
            viewState.showConsentBottomSheetFragment()
        } else {
            viewState.openLinkInBrowser(url)
        }

    /**
     * Checks run in order, so with no phone and an unticked box only the phone error is shown.
     */
    fun onGetPasswordClicked(privacyChecked: Boolean) {
        when {
            phone.isNullOrEmpty() ->
                viewState.showError(resourceManager.getString(R.string.error_input_phone))

            !privacyChecked ->
                viewState.showError(resourceManager.getString(R.string.error_checked_privacy_policy))

            else -> {
                // Re-reads the mutable property into a local because phone cannot be smart-cast,
                // and the first branch has already ruled out null.
                val phoneNumber = phone ?: return
                analytics.trackGetPasswordClicked()
                confirmationCodeDelegate.requestCode(phoneNumber)
                    .subscribeBy(
                        onError = { reportAnError(it) { onGetPasswordClicked(privacyChecked) } },
                        onComplete = { navigateToSmsConfirm(phoneNumber) }
                    )
                    .addTo(compositeDisposable)
            }
        }
    }

    fun onSkipClicked() {
        analytics.trackSkipLinkPhoneClicked()
        // newRootScreen replaces the back stack, so pressing back does not return here.
        router.newRootScreen(ScreensImpl.skipScreen())
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun onPrivacyPolicyChecked(isAccept: Boolean) = analytics.trackAccess(isAccept)

    override fun onBackPressed() = router.backTo(ScreensImpl.previousScreen())

    /**
     * For example, the inputs true, true, false play the start transition once, skip the repeat,
     * then play the reverse.
     */
    fun updateButtonState(allFieldsValid: Boolean) {
        when {
            allFieldsValid && !fieldsValid -> {
                viewState.startSignUpTransition()
                fieldsValid = true
            }
            !allFieldsValid && fieldsValid -> {
                viewState.reverseSignUpTransition()
                fieldsValid = false
            }
        }
    }
}
