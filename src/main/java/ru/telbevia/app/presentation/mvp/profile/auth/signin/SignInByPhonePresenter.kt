/*
 * Drives a phone sign-in screen. The view reports the typed phone and whether its input mask is
 * complete. The next button asks the interactor whether that contact exists, then either requests
 * an SMS code and opens confirmation or replaces the screen with phone registration. On first
 * attach, two remote feature flags are combined to decide which auth options the view shows.
 * Failures go through the UI error handler, which can rerun the failed action, and each Rx
 * subscription is added to compositeDisposable.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import com.github.terrakok.cicerone.Router
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegate
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.GoogleAuthDelegate
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegate
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureObserver
import timber.log.Timber

/**
 * Vk and Google auth interfaces are implemented by forwarding to the injected delegates.
 */
@InjectViewState
class SignInByPhonePresenter(
    private var router: Router,
    private val interactor: SignInInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val confirmationCodeDelegate: ConfirmationCodeDelegate,
    private val vkAuthDelegate: VkAuthDelegate,
    private val googleAuthDelegate: GoogleAuthDelegate,
    private val whereFrom: SelectorMethods?,
    private val featureObserver: FeatureObserver,
    private val schedulersProvider: SchedulersProvider,
    private val deeplinkParam: String?
) : BasePresenter<SignInByPhoneView>(), VkAuthDelegate by vkAuthDelegate, GoogleAuthDelegate by googleAuthDelegate {

    /**
     * Stays null until setPhone is called; onNextButtonClicked does nothing while it is null.
     */
    private var phone: String? = null
    /**
     * Last mask state handled, so view transitions fire only when the state actually flips.
     */
    private var maskFilled = false

    private fun confirmSmsCode(phoneNumber: String, whereFrom: SelectorMethods?) {
        // A retry reruns this request with the same number and origin. On completion it navigates
        // first, then logs the sent code.
        confirmationCodeDelegate.requestCode(phoneNumber).subscribeBy(
            onError = { reportAnError(it) { confirmSmsCode(phoneNumber, whereFrom) } },
            onComplete = {
                navigateToSmsConfirm(phoneNumber, whereFrom)
                analytics.logConfirmationCodeSent("phone")
            }
        )
            .addTo(compositeDisposable)
    }

    /**
     * The email flag is inverted: a true "hidden" flag means email = false.
     */
    private fun updateAuthOptions(isEmailAuthHidden: Boolean, shouldShowOtherMethodsAuthDescription: Boolean) {
        viewState.showAuth(
            email = isEmailAuthHidden.not(),
            vk = isVkAvailable(),
            otherMethodsDescription = shouldShowOtherMethodsAuthDescription
        )
    }

    private fun navigateToRegistration(phoneNumber: String) {
        presenterScope.launch {
            // replaceScreen swaps out this screen, so back from registration does not return to
            // sign-in.
            router.replaceScreen(ScreensImpl.registrationByPhoneScreen(phoneNumber))
        }
    }

    private fun navigateToSmsConfirm(phoneNumber: String, whereFrom: SelectorMethods?) {
        viewState.hideProgress()
        presenterScope.launch {
            // The constructor's whereFrom wins; the argument is used only when the constructor
            // value is null.
            router.navigateTo(AuthScreens.smsConfirmScreen(phone = phoneNumber, whereFrom = this@SignInByPhonePresenter.whereFrom ?: whereFrom, deeplinkParam = deeplinkParam))
        }
    }

    private fun reportAnError(throwable: Throwable, recaptchaAppCallback: () -> Unit) {
        Timber.e(throwable.message + " , " + throwable)
        // The callback becomes onRetry, so the handler can repeat the exact failed action.
        errorHandler.handleError(
            throwable = throwable,
            onError = {
                analytics.trackSelectorErrorShown(it, SelectorMethods.AUTH)
                analytics.logActionError("login", it)

                viewState.hideProgress()
                viewState.showNetworkError(it)
            },
            onRetry = recaptchaAppCallback
        )
    }

    override fun attachView(view: SignInByPhoneView?) {
        super.attachView(view)
        confirmationCodeDelegate.attachView(view)
    }

    override fun destroyView(view: SignInByPhoneView) {
        super.destroyView(view)
        // Detaching the delegate keeps it from holding a destroyed view.
        confirmationCodeDelegate.attachView(null)
    }

    override fun onBackPressed() {
        analytics.logBackClicked("phone")
        // Opened from a deeplink: just go back instead of replacing the screen
        if (whereFrom == SelectorMethods.AUTH_DEEPLINK) router.backTo(null) else
            router.newRootScreen(ScreensImpl.profileScreen())
    }

    fun onNextButtonClicked(whereFrom: SelectorMethods) {
        phone?.let { phone ->
            analytics.logNextClicked("phone")
            // The suspend contact check runs inside an Rx Single. Its result is handled on the
            // main scheduler, and progress shows once subscribed.
            rxSingle { interactor.checkContact(phone) }
                .observeOn(schedulersProvider.getMainScheduler())
                .doOnSubscribe { viewState.showProgress() }
                .subscribeBy(
                    onSuccess = { if (it.exists) confirmSmsCode(phone, whereFrom) else navigateToRegistration(phone) },
                    onError = { reportAnError(it) { onNextButtonClicked(whereFrom) } }
                )
                .addTo(compositeDisposable)
        }
    }

    fun onRegistrationClicked() {
        analytics.logRegistrationClicked()
        router.navigateTo(ScreensImpl.signUpScreen())
    }

    fun setPhone(phoneNumber: String?) {
        phone = phoneNumber
    }

    fun onMaskStateChanged(maskFullyFilled: Boolean) {
        // Example: reports true, true, false give one start on the first true, nothing for the
        // repeat, then one reverse.
        if (!maskFilled && maskFullyFilled) {
            viewState.startSignInTransition()
            maskFilled = true
        } else if (maskFilled && !maskFullyFilled) {
            viewState.reverseSignInTransition()
            maskFilled = false
        }
    }

    /**
     * Read only when updateAuthOptions runs, so a change is picked up only on the next flag
     * emission.
     */
    fun isVkAvailable(): Boolean {
        return vkAuthDelegate.isAuthAvailable()
    }

    override fun onFirstViewAttach() {
        analytics.trackPageView(PageType.Authorization)
        analytics.logAuthScreenShown("phone")
        val observable1: Observable<Boolean> = featureObserver.observeFeatureConfig(Feature.LK_AUTHORIZATION_EMAIL_HIDDEN).map { it.isEnabled }
        val observable2: Observable<Boolean> = featureObserver.observeFeatureConfig(Feature.LK_SHOW_BUTTON_OTHER_METHODS_AUTH).map { it.isEnabled }

        // combineLatest emits only after both flags have produced a value, then on every change of
        // either. For example, (true, false) hides email and the other-methods description.
        val disposable = Observable.combineLatest(observable1, observable2) { t1: Boolean, t2: Boolean ->
            Pair(t1,t2)
        }
            .subscribeOn(schedulersProvider.getMainScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribe { data -> updateAuthOptions(data.first, data.second) }

        disposable.addTo(compositeDisposable)
    }

    fun authWithVk(whereFrom: SelectorMethods?, deeplinkParams: String?) {
        vkAuthDelegate.resetAuth()
    }

    fun logoutVk() {
        vkAuthDelegate.resetAuth()
    }
}
