/*
 * Drives the phone-entry step of sign-in. The view passes the typed number through setPhone, and
 * submitPhone pushes it into a subject that asks ConfirmationCodeDelegate for a code after a 300
 * ms debounce. A completed request opens the SMS confirmation screen and logs an analytics event.
 * A failed one goes through UiErrorHandler, whose retry sends the same number again. The subject
 * is subscribed only in onFirstViewAttach, so submissions made before the first view attaches are
 * dropped. The mask flag separately toggles the sign-in transition on the view.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import com.github.terrakok.cicerone.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegate
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import timber.log.Timber

@InjectViewState
class ConfirmPhonePresenter(
    private var router: Router,
    private val profileGlobal: ProfileGlobal,
    private val whereFrom: SelectorMethods?,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler,
    private val confirmationCodeDelegate: ConfirmationCodeDelegate,
) : BasePresenter<ConfirmPhoneView>() {

    /**
     * Last mask state seen. The transition is started or reversed only when the incoming value
     * differs, so the inputs true, true, false give one start and one reverse.
     */
    private var isMaskFilled = false
    private var phoneNumber: String? = null
    private val phoneSubject = PublishSubject.create<String>()

    /**
     * Two taps 100 ms apart yield one sendCode call, 300 ms after the second tap. Debounce emits
     * off the main thread, so observeOn is needed.
     */
    private fun initPhoneObservable() {
        phoneSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendCode(it) }
            .addTo(compositeDisposable)
    }

    private fun navigateToSmsConfirm(phone: String) {
        presenterScope.launch {
            router.navigateTo(AuthScreens.smsConfirmScreen(phone, whereFrom = whereFrom))
        }
    }

    private fun reportAnError(
        error: Throwable,
        recaptchaAppCallback: () -> Unit,
    ) {
        Timber.e(error.message + " , " + error)
        errorHandler.handleError(
            throwable = error,
            onError = {
                analytics.trackSelectorError(it, SelectorMethods.AUTH_REG)
                viewState.showNetworkError(it)
            },
            onRetry = recaptchaAppCallback,
        )
    }

    /**
     * Each call, including each retry, adds a new subscription to compositeDisposable.
     */
    private fun sendCode(phone: String) {
        confirmationCodeDelegate.requestCode(phone).subscribeBy(
            // after the recaptcha check the code is requested again
            onError = { reportAnError(it, { sendCode(phone) }) },
            onComplete = {
                navigateToSmsConfirm(phone)
                analytics.trackCodeRequested()
            },
        ).addTo(compositeDisposable)
    }

    /**
     * Runs on every attach, not only the first, so both analytics events repeat when a view
     * attaches again. The delegate gets the same view.
     */
    override fun attachView(view: ConfirmPhoneView?) {
        super.attachView(view)
        analytics.trackAuthMethod("phone")
        analytics.trackPageView(PageType.Authorization)
        confirmationCodeDelegate.attachView(view)
    }

    /**
     * Hands the delegate null so it no longer holds the destroyed view.
     */
    override fun destroyView(view: ConfirmPhoneView) {
        super.destroyView(view)
        confirmationCodeDelegate.attachView(null)
    }

    fun goBack() = onBackPressed()

    fun submitPhone() {
        phoneNumber?.let(phoneSubject::onNext)
    }

    fun setPhone(phone: String?) {
        phoneNumber = phone
    }

    fun onMaskFilledChanged(maskFilled: Boolean) {
        if (!isMaskFilled && maskFilled) {
            viewState.startSignInTransition()
            isMaskFilled = true
        } else if (isMaskFilled && !maskFilled) {
            viewState.reverseSignInTransition()
            isMaskFilled = false
        }
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        initPhoneObservable()
        viewState.setupPhoneNumber(profileGlobal.phone)
    }

    companion object {
    }
}
