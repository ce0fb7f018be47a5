/*
 * Drives the code entry screen. It sends the one-time code to the phone or email and runs a resend
 * countdown; when the repository accepts the code, it finishes auth and closes the screen. The
 * last send time is stored in prefs under the contact. Each attach compares that time with the
 * clock to resume the countdown, send a code or end the countdown.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode

import android.os.CountDownTimer
import android.text.format.DateUtils

import com.github.terrakok.cicerone.Router

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.app.R
import ru.telbevia.app.data.screens.auth.AuthRepository
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.screens.auth.AuthInteractor
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.validators.applyMask
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Signs in by the code sent to [phone] or, when no phone is given, to [email]. The contact also
 * keys the stored send time, so each one keeps its own resend countdown.
 */
@InjectViewState
class ConfirmAuthCodePresenter(
    private val router: Router,
    private val authRepository: AuthRepository,
    private val errorDescriptor: ErrorHandler,
    private val authInteractor: AuthInteractor,
    private val prefs: PreferenceStorage,
    private val resourceManager: ResourceManager,
    private val phone: String?,
    private val email: String?
) : BasePresenter<ConfirmAuthCodeView>() {

    /**
     * Phone takes precedence over email here, as it does in the login type that confirmSmsCode2
     * picks.
     */
    private val contact: String = phone ?: email.orEmpty()

    /**
     * Stays null until some countdown starts, and detachView only cancels it. attachView sends a
     * code by itself only while it is null.
     */
    private var timer: CountDownTimer? = null

    override fun onFirstViewAttach() {
        viewState.showDescription(
            resourceManager.getFormattedString(R.string.confirm_email_code_title, phone?.applyMask() ?: email.orEmpty())
        )
    }

    /**
     * Example: a code sent 60 s ago gives 60 < 180, so the countdown resumes with 180000 - 60000 =
     * 120000 ms. For a code sent 200 s ago, a new code is sent if no countdown has run in this
     * presenter; otherwise the countdown is only ended. toSeconds truncates, so 179900 ms counts
     * as 179 s and starts a 100 ms countdown.
     */
    override fun attachView(view: ConfirmAuthCodeView?) {
        super.attachView(view)
        if (view == null) return
        val diffMillis = System.currentTimeMillis() - prefs.getLongValue(contact)
        if (TimeUnit.MILLISECONDS.toSeconds(diffMillis) < RESEND_DEBOUNCE_TIME) {
            startTimer(TimeUnit.SECONDS.toMillis(RESEND_DEBOUNCE_TIME) - diffMillis)
        } else if (timer == null) {
            retrySendSmsOrEmailCode()
        } else {
            view.finishTimer()
        }
    }

    companion object {
        /**
         * Measured in seconds.
         */
        const val RESEND_DEBOUNCE_TIME = 180L
    }

    /**
     * Cancels the previous countdown so two never tick at once. onTick drops the remainder, so
     * 119999 ms left shows as 01:59.
     */
    private fun startTimer(fullTime: Long) {
        timer?.cancel()
        viewState.showTimer()
        timer = object : CountDownTimer(fullTime, 1000) {
            override fun onFinish() {
                viewState.finishTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                viewState.setupTime(DateUtils.formatElapsedTime(millisUntilFinished / 1000))
            }
        }.also { it.start() }
    }

    /**
     * The send time is stored only on success, just before the full 180000 ms countdown starts. On
     * failure nothing is stored and the countdown is ended.
     */
    fun retrySendSmsOrEmailCode() {
        presenterScope.launch {
            viewState.showRetryLoading()
            try {
                authRepository.sendSmsOrEmailCode(phone = phone, email = email)
                viewState.hideRetryLoading()
                prefs.putLongValue(contact, System.currentTimeMillis())
                startTimer(TimeUnit.SECONDS.toMillis(RESEND_DEBOUNCE_TIME))
            } catch (cause: Throwable) {
                viewState.hideRetryLoading()
                viewState.finishTimer()
                handleError(cause)
            }
        }
    }

    /**
     * A throw at any step, finishAuth included, skips the rest, so the screen stays open with the
     * error shown.
     */
    fun confirmSmsCode2(code: String) {
        presenterScope.launch {
            viewState.showLoading()
            try {
                val profile = authRepository.confirmSmsOrEmailCode(phone = phone, email = email, smsOrEmailCode = code)
                authInteractor.finishAuth(profile, if (phone != null) UserLoggedEnum.PHONE else UserLoggedEnum.MAIL)
                prefs.putLongValue(contact, null)
                viewState.hideLoading()
                viewState.checkImageProfile()
                viewState.resetStackProfileTab()
                router.exit()
            } catch (cause: Throwable) {
                viewState.hideLoading()
                handleError(cause)
            }
        }
    }

    /**
     * Only business and messaged errors carry text; any other error reaches networkError as null.
     */
    private fun handleError(throwable: Throwable) {
        val message = when (val error = errorDescriptor.mapError(throwable)) {
            is ErrorWrapper.BusinessError -> error.message
            is ErrorWrapper.MessagedError -> error.message
            else -> null
        }
        viewState.networkError(message)
    }

    fun trackScreenExit() = Unit

    fun onCloseWithAnalytics() {
        router.exit()
    }

    fun onEditContactClick() {
        router.exit()
    }

    fun onBackToAuthClick() {
        router.exit()
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun detachView(view: ConfirmAuthCodeView?) {
        timer?.cancel()
        super.detachView(view)
    }
}
