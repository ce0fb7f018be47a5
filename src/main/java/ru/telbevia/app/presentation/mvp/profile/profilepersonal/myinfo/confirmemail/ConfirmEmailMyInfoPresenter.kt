/*
 * Drives a screen that confirms an email address with a four-digit code: it sends the code, blocks
 * resending with a three-minute countdown, and on a correct code updates the session and returns a
 * result to the previous screen. The last send time is stored in preferences keyed by the email,
 * so attachView can resume a running countdown after the view comes back instead of sending again.
 * Sending and confirming run in presenterScope, and any failure passes through handleError, which
 * runs the matching error block on the main thread. Both ways out send a MyInfoEmailState result
 * under the same key before leaving.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.github.terrakok.cicerone.Router
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.MyInfoEmailState
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataInteractor
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Cooldown between code sends, in seconds (180).
 */
private const val LIMIT = 3 * 60

@InjectViewState
class ConfirmEmailMyInfoPresenter(
    private val router: Router,
    private val signInInteractor: SignInInteractor,
    private val personalDataInteractor: PersonalDataInteractor,
    private val errorHandler: UiErrorHandler,
    private val updateProfileTracker: UpdateProfileTracking,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private val profileGlobal: ProfileGlobal,
    private val email: String?,
    private val dispatcherProvider: DispatcherProvider
) : BasePresenter<ConfirmEmailMyInfoContract.View>(),
    ConfirmEmailMyInfoContract.Presenter {

    private var timer: CountDownTimer? = null
    /**
     * Starts at the full 180000 ms and is overwritten on every tick.
     */
    private var timeLeft = TimeUnit.SECONDS.toMillis(LIMIT.toLong())

    override fun onFirstViewAttach() {
        email?.let {
            viewState.showEmail(it)
        }
    }

    override fun attachView(view: ConfirmEmailMyInfoContract.View?) {
        super.attachView(view)
        if (view == null) return
        // Example: a code sent 60 s ago gives diff 60000; 60 < 180, so the countdown resumes with
        // 180000 - 60000 = 120000 ms.
        val lastSendTime = preferenceStorage.getLongValue(email)
        val diff = System.currentTimeMillis() - lastSendTime
        when {
            TimeUnit.MILLISECONDS.toSeconds(diff) < LIMIT -> {
                startTimer(TimeUnit.SECONDS.toMillis(LIMIT.toLong()) - diff)
            }
            // With no recent send and no timer yet, a code is sent automatically; if a timer
            // already exists, the cooldown has passed and only the finished state is shown.
            timer == null -> sendCode()
            else -> view.finishTimer()
        }
    }

    override fun onResendClick() {
        sendCode()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun startTimer(fullTime: Long) {
        // Cancelling first keeps a single countdown running, so repeated sends don't stack tick
        // updates.
        timer?.cancel()
        viewState.showTimer()
        timer = object : CountDownTimer(fullTime, 1 * DateUtils.SECOND_IN_MILLIS) {

            override fun onFinish() {
                viewState.finishTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // Example: 125000 ms left gives 125 s, shown as "02:05".
                viewState.setupTime(
                    DateUtils.formatElapsedTime(
                        millisUntilFinished / DateUtils.SECOND_IN_MILLIS
                    )
                )
            }
        }.start()
    }

    private fun sendCode() {
        email ?: return
        // The body switches straight to dispatcherProvider.main, so the send call is made from the
        // main context; a thrown exception reaches resendCodeError.
        presenterScope.launch(handleError(resendCodeError) + Dispatchers.IO) {
            withContext(dispatcherProvider.main) {
                viewState.showResendCodeProgress()
                signInInteractor.sendSmsOrEmailCode(null, email)
                // Saving the time before starting the timer lets attachView resume the same
                // countdown after a re-attach.
                saveSendTime()
                startTimer(TimeUnit.SECONDS.toMillis(LIMIT.toLong()))
                viewState.hideResendCodeProgress()
            }
        }
    }

    /**
     * A failed send still saves the time and starts the full countdown, so resending stays blocked
     * for 180 s; the retry action goes through onResendClick.
     */
    private val resendCodeError: ((Throwable) -> Unit) = {
        viewState.hideResendCodeProgress()
        saveSendTime()
        startTimer(TimeUnit.SECONDS.toMillis(LIMIT.toLong()))
        errorHandler.handleError(throwable = it, onRetry = { onResendClick() })
    }


    private fun saveSendTime() =
        preferenceStorage.putLongValue(email.orEmpty(), System.currentTimeMillis())

    // Runs the error block on the main thread in the presenter's scope
    private fun handleError(block: (Throwable) -> Unit) =
        CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                block(throwable)
            }
        }

    /***
     * Confirm code
     */

    override fun confirmCode(smsCode: String) {
        email?.let {
            // A code of any length other than 4 is ignored without feedback.
            if (smsCode.length != 4) return@let
            presenterScope.launch(
                handleError(confirmCodeErrorBlock(smsCode)) + Dispatchers.IO
            ) {
                // Progress is shown from a child launch on main, while the confirmation calls
                // continue on IO.
                launch(dispatcherProvider.main) { viewState.showProgress() }
                val user = signInInteractor.confirmSmsCode(null, email, smsCode)
                personalDataInteractor.confirmEmail()
                // The profile is mapped and the token saved before the authenticated flag and
                // tracker publish, so listeners see the updated data.
                profileGlobal.map(user)
                signInInteractor.saveToken(user.token)
                signInInteractor.onAuthenticated(true)
                updateProfileTracker.publish(
                    UpdatedProfileModel(isUpdatedProfile = true, isUpdatedAuthUser = true, isUpdatedProfileGlobal = true)
                )
                withContext(dispatcherProvider.main) {
                    router.sendResult("ConfirmEmailMyInfoContract.Result", MyInfoEmailState.CONFIRMED)
                    router.exit()
                    saveSendTime()
                }
            }
        }
    }

    /**
     * The retry action submits the same code again.
     */
    private fun confirmCodeErrorBlock(smsCode: String): (Throwable) -> Unit = {
        viewState.hideProgress()
        saveSendTime()
        errorHandler.handleError(
            throwable = it,
            onError = { message -> viewState.showError(message) },
            onRetry = {
                confirmCode(smsCode)
            }
        )
    }

    /**
     * Only records an analytics page event; the actual send is done by onResendClick.
     */
    override fun resendCode() {
        analytics.trackPageIncrement(
            PageType.ProfileEmailConfirmation,
            pageIncrement = true
        )
    }

    override fun onBackPressed() {
        // Back reports CANCELED under the same result key that the success path uses.
        router.sendResult("ConfirmEmailMyInfoContract.Result", MyInfoEmailState.CANCELED)
        router.exit()
    }
}
