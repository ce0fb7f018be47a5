/*
 * Runs the screen where a user enters an SMS code to confirm a phone number, with a three-minute
 * countdown that limits how often a code can be resent. On attach it reads the last send time
 * stored in preferences under the phone string, then either resumes the countdown, sends a new
 * code or shows the countdown as finished. Each send stores the send time and restarts the timer,
 * whether it succeeds or fails. A four-character code accepted by confirmSmsCode marks the phone
 * confirmed, publishes a profile update and returns CONFIRMED through the router; going back
 * returns CANCELED.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.MyInfoPhoneState
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class ConfirmPhoneMyInfoPresenter(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val errorHandler: UiErrorHandler,
    private val updateProfileTracker: UpdateProfileTracking,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val personalDataInteractor: PersonalDataInteractor,
    private val phone: String?,
) : BasePresenter<ConfirmPhoneMyInfoView>() {

    /**
     * At most one countdown runs at a time: initTimer cancels the previous one before replacing
     * it, and onDestroy cancels the last one.
     */
    private var timer: CountDownTimer? = null

    private var remainingMillis = DateUtils.MINUTE_IN_MILLIS * 3

    private fun initTimer(fullTime: Long) {
        timer?.cancel()
        viewState.showTimer()
        // Ticks once per second and shows the remaining whole seconds, e.g. 125000 ms becomes 125
        // s, shown as "02:05".
        timer = object : CountDownTimer(fullTime, DateUtils.SECOND_IN_MILLIS) {
            override fun onFinish() {
                viewState.finishTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                val time = DateUtils.formatElapsedTime(millisUntilFinished / 1000L)
                viewState.setupTime(time)
            }
        }.start()
    }

    private fun retrySendSmsCode() {
        // With no phone, nothing is sent and no timer starts.
        val phone = phone ?: return
        // The error branch also saves the timestamp and restarts the timer, so a failed send still
        // blocks resending for three minutes while the error handler offers a retry.
        compositeDisposable += interactor.sendSmsCode(phone)
            .doOnSubscribe { viewState.showResendCodeProgress() }
            .doAfterTerminate { viewState.hideResendCodeProgress() }
            .subscribeBy(
                onSuccess = {
                    saveSendTimestamp(phone)
                    initTimer(DateUtils.MINUTE_IN_MILLIS * 3)
                },
                onError = { error ->
                    saveSendTimestamp(phone)
                    initTimer(DateUtils.MINUTE_IN_MILLIS * 3)
                    errorHandler.handleError(
                        error,
                        onRetry = { retrySendSmsCode() }
                    )
                }
            )
    }

    override fun attachView(view: ConfirmPhoneMyInfoView?) {
        super.attachView(view)
        view ?: return
        val lastTime = prefs.getLongValue(phone)
        val elapsed = System.currentTimeMillis() - lastTime
        // A new code may be requested only 180 seconds after the last one was sent
        if (TimeUnit.MILLISECONDS.toSeconds(elapsed) < 180L) {
            // Resumes from where the window stands, e.g. a code sent 50 s ago gives 180000 - 50000
            // = 130000 ms left.
            initTimer(DateUtils.MINUTE_IN_MILLIS * 3 - elapsed)
        } else if (timer == null) {
            retrySendSmsCode()
        } else view.finishTimer()
    }

    fun trackScreenView() {
        analytics.trackPageView(PageType.ProfilePhoneConfirmation, true)
    }

    override fun onBackPressed() {
        // The calling screen reads this key, so the key must match on both sides.
        router.sendResult("ARG_PHONE_FIELD_UPDATE_KEY", MyInfoPhoneState.CANCELED)
        router.exit()
    }

    override fun onFirstViewAttach() {
        // If the phone is null, nothing is shown.
        viewState.showPhone(phone ?: return)
    }

    fun checkSmsCode(smsCode: String) {
        // Codes of any length other than four are ignored, so the request is sent only once the
        // code is complete.
        if (smsCode.length != 4) return
        val phone = phone ?: return
        // Progress is hidden only on error, because on success the screen exits.
        compositeDisposable += interactor.confirmSmsCode(smsCode = smsCode, phone = phone)
            .doOnSubscribe { viewState.showProgress() }
            .doOnError { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(
                        throwable = it,
                        onError = { message -> viewState.showError(message) },
                        onRetry = { checkSmsCode(smsCode) }
                    )
                },
                onSuccess = {
                    personalDataInteractor.confirmPhone()
                    updateProfileTracker.publish(
                        UpdatedProfileModel(
                            isUpdatedProfile = true,
                            isUpdatedAuthUser = true,
                            isUpdatedProfileGlobal = true
                        )
                    )
                    router.sendResult(
                        "ARG_PHONE_FIELD_UPDATE_KEY",
                        MyInfoPhoneState.CONFIRMED
                    )
                    router.exit()
                }
            )
    }

    fun resendSmsCode() {
        retrySendSmsCode()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    private fun saveSendTimestamp(phone: String?) {
        prefs.putLongValue(phone.orEmpty(), System.currentTimeMillis())
    }

}
