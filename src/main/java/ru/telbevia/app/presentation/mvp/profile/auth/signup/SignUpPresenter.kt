/*
 * Drives the phone sign-up screen: it tracks analytics events, keeps the entered phone and toggles
 * the form transition as field validity changes. It also requests a confirmation code before
 * moving to the SMS confirmation screen. Views attached to the presenter are passed to the
 * confirmation code delegate as well. VK and Google sign-in calls are forwarded to their delegates
 * through Kotlin class delegation. The phone must be set through setPhone before a code request
 * does anything.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signup

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegate
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.GoogleAuthDelegate
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegate
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import timber.log.Timber

@InjectViewState
class SignUpPresenter(
    router: Router,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val confirmationCodeDelegate: ConfirmationCodeDelegate,
    private val vkAuthDelegate: VkAuthDelegate,
    private val googleAuthDelegate: GoogleAuthDelegate
) : BasePresenter<SignUpView>(), VkAuthDelegate by vkAuthDelegate, GoogleAuthDelegate by googleAuthDelegate {

    private companion object {
        /**
         * This is not a link but a marker value: a click on it opens the consent sheet instead of
         * a browser.
         */
        private const val CONSENT_HREF = "1980334"
        private const val USER_POLICY_HREF = "https://shop.example/services/pravila_polzovaniya_saytom/"
        private const val PRIVACY_POLICY_HREF = "https://shop.example/services/privacy_policy/"
        private const val SPECIAL_PIECE_HREF = "https://shop.example/services/perechen_tretikh_storon/"
    }

    private var router: Router = router
    /**
     * True while the view is in the transition state, so start and reverse are only sent when this
     * changes.
     */
    private var signUpTransitionShown: Boolean = false

    /**
     * Last value from setPhone; while it is null, onGetPasswordClicked returns without doing
     * anything.
     */
    private var phone: String? = null

    // The first field focus is reported to analytics only once.
    private var focusPending = true


    /**
     * Links outside the four known constants get no analytics label and are still opened in the
     * browser.
     */
    fun onLinkClicked(url: String) {
        // Maps the clicked link to its analytics label.
        when (url) {
            CONSENT_HREF -> "согласие"
            USER_POLICY_HREF -> "Правила пользования сайтом"
            PRIVACY_POLICY_HREF -> "Политики обработки ПД"
            SPECIAL_PIECE_HREF -> "включая их передачу"
            else -> null
        }?.also { analytics.trackLinkClicked("phone", it) }

        if (url == CONSENT_HREF) {
            viewState.showConsentBottomSheetFragment()
        } else {
            viewState.openLinkInBrowser(url)
        }
    }

    fun openSignInScreen() {
        analytics.trackSignInClicked()
        router.backTo(ScreensImpl.signIn())
    }

    private fun navigateToSmsConfirm(phoneNumber: String) {
        presenterScope.launch {
            router.navigateTo(AuthScreens.smsConfirmScreen(phoneNumber, whereFrom = SelectorMethods.AUTH_REG))
        }
    }

    /**
     * The message callback both tracks the error and shows it. The third callback is passed to the
     * error handler unchanged.
     */
    private fun reportAnError(error: Throwable, recaptchaAppCallback: () -> Unit) {
        Timber.e(error.message + " , " + error)
        errorHandler.handle(error, { msg ->
            analytics.trackSelectorErrorShown(msg, SelectorMethods.AUTH_REG)
            viewState.showError(msg)
        }, recaptchaAppCallback)
    }

    fun onGetPasswordClicked() {
        val phoneNumber = phone ?: return
        analytics.trackGetPasswordClicked()

        // On error, the retry callback calls this method again, and that call reads the current
        // phone rather than the one captured here. On completion, the SMS screen opens with the
        // captured number.
        compositeDisposable += confirmationCodeDelegate.requestCode(phoneNumber)
            .subscribeBy(onError = {
                reportAnError(it) { onGetPasswordClicked() }
            }, onComplete = {
                navigateToSmsConfirm(phoneNumber)
                analytics.trackCodeSent()
            })
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun onAccessChanged(isAccess: Boolean) {
        analytics.trackAccessChanged(isAccess)
    }

    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus && focusPending) {
            analytics.trackFieldFocused()
            focusPending = false
        }
    }

    /**
     * Example: validity reports of true, true, false send one start and one reverse; the repeated
     * true is ignored.
     */
    fun onFieldsValidityChanged(allFieldsValid: Boolean) {
        if (!signUpTransitionShown && allFieldsValid) {
            signUpTransitionShown = !signUpTransitionShown
            viewState.startSignUpTransition()
        } else if (signUpTransitionShown && !allFieldsValid) {
            signUpTransitionShown = !signUpTransitionShown
            viewState.reverseSignUpTransition()
        }
    }

    override fun attachView(view: SignUpView) {
        super.attachView(view)
        // The delegate gets the newly attached view as well.
        confirmationCodeDelegate.attachView(view)
    }

    override fun destroyView(view: SignUpView) {
        super.destroyView(view)
        // The destroyed view gets no more delegate callbacks; the next attachView hands over the
        // new one.
        confirmationCodeDelegate.attachView(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        signUpTransitionShown = false
    }

    override fun onFirstViewAttach() {
        // Called once when the first view attaches, so recreated views do not repeat these page
        // events.
        analytics.trackPageView(PageType.Registration)
        analytics.trackRegistrationOpened()
    }
}
