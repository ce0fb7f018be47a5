/*
 * Runs a screen where the user allows or denies a pending sign-in request identified by code. When
 * a view is attached and the user is authorized, requestInfo loads the request, and
 * onInstantAuthLoaded turns it into either a final status or user details plus info rows. Allow
 * and deny both go through confirmInstant, whose results and errors become status types.
 * handleStatus resends an allow or deny that failed. Every subscription joins the shared
 * disposables set, and confirmInstant holds back network errors so the progress state lasts at
 * least a second.
 */
package com.vk.auth.loginconfirmation

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.common.R
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.extensions.addTo
import com.vk.core.extensions.formatForDisplay
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.bridges.authBridge
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class VkLoginConfirmationPresenter(
    private val context: Context,
    private val code: Int
) : BaseAuthPresenter<VkLoginConfirmationContract.View>(), VkLoginConfirmationContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun attachView(view: VkLoginConfirmationContract.View) {
        super.attachView(view)
        // Without authorization no request is made, and the view simply stays in progress.
        if (authBridge.isAuthorized()) {
            requestInfo()
        } else {
            view.showProgress()
        }
    }

    /**
     * Shows progress on subscribe, then sends success to onInstantAuthLoaded and failure to
     * onInfoError. Nothing cancels an earlier call, so a repeat through onSkipClick can run
     * alongside a request that is still pending.
     */
    private fun requestInfo() {
        val disposable = apiBridge.restore
            .getInstantAuth(code)
            .doOnSubscribe { showLoading(it) }
            .subscribe(::onInstantAuthLoaded, ::onInfoError)
        disposable.addTo(disposables)
    }

    override fun getScreen(): AuthStatSender.Screen {
        return AuthStatSender.Screen.UNKNOWN
    }

    /**
     * Sends an allow answer. Progress appears on subscribe and is hidden by the doFinally in
     * confirmInstant, and the result or error becomes a status for the view.
     */
    override fun onConfirmClick() {
        val disposable = confirmInstant(true)
            .doOnSubscribe(::showAllowProgress)
            .subscribe(::onAllowResult, ::onAllowError)
        disposable.addTo(disposables)
    }

    override fun onSkipClick() {
        requestInfo()
    }

    override fun onAnotherAccountClick() {
        val disposable = confirmInstant(false)
            .doOnSubscribe(::showDenyProgress)
            .subscribe(::onDenyResult, ::onDenyError)
        disposable.addTo(disposables)
    }

    /**
     * For an allow or deny error status, the another-account button is revealed and the same
     * answer is sent again. Every other status only shows progress.
     */
    override fun handleStatus(statusType: VkLoginConfirmationStatusType) {
        when (statusType) {
            VkLoginConfirmationStatusType.ERROR_ALLOW -> {
                view?.showAnotherAccountButton()
                onConfirmClick()
            }
            VkLoginConfirmationStatusType.ERROR_DENY -> {
                view?.showAnotherAccountButton()
                onAnotherAccountClick()
            }
            else -> {
                view?.showProgress()
            }
        }
    }

    /**
     * A final state maps straight to a status. Any status other than the three listed is ignored,
     * and the view keeps what it already shows.
     */
    private fun onInstantAuthLoaded(auth: VkRestoreInstantAuth) {
        when (auth.status) {
            VkRestoreInstantAuth.Status.ALREADY_ALLOWED -> {
                view?.showStatus(VkLoginConfirmationStatusType.ALREADY_ALLOWED)
            }
            VkRestoreInstantAuth.Status.ALREADY_DENIED -> {
                view?.showStatus(VkLoginConfirmationStatusType.ALREADY_DENIED)
            }
            VkRestoreInstantAuth.Status.WAIT_CONFIRMATION -> {
                // Rows keep the order device, place, time. Device and place are dropped when null
                // or blank, but time only when null. For example, with device set, place blank and
                // time set, the view gets two rows: device, then time.
                val infoItems = listOf(
                    auth.device?.let {
                        VkLoginConfirmationContract.InfoItem(context.getString(R.string.vk_auth_login_confirmation_device), it)
                    }?.takeIf { it.subtitle.isNotBlank() },
                    auth.place?.let {
                        VkLoginConfirmationContract.InfoItem(context.getString(R.string.vk_auth_login_confirmation_place), it)
                    }?.takeIf { it.subtitle.isNotBlank() },
                    auth.time?.let {
                        VkLoginConfirmationContract.InfoItem(
                            context.getString(R.string.vk_auth_login_confirmation_time),
                            TimeUtils.getRelativeTimeString(it.toInt(), context.resources).formatForDisplay()
                        )
                    }
                )
                    .filterNotNull()
                view?.showUserInfo(auth.userPhoto, auth.userName, auth.userPhone)
                view?.showInfoItems(infoItems)
            }
            else -> {
            }
        }
    }

    /**
     * Only an API execution error with code 104 ends in a status. Every other failure, whether
     * network or not, just shows the skip button, and onSkipClick reruns requestInfo.
     */
    private fun onInfoError(error: Throwable) {
        if (error is VKApiExecutionException && error.code == 104) {
            view?.showStatus(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION)
        } else {
            view?.showSkipButton()
        }
    }

    /**
     * Any result other than SUCCESS is treated as a request that was already answered.
     */
    private fun onAllowResult(result: VkRestoreConfirmInstantResult) {
        val statusType = if (result == VkRestoreConfirmInstantResult.SUCCESS) {
            VkLoginConfirmationStatusType.SUCCESS_ALLOW
        } else {
            VkLoginConfirmationStatusType.ALREADY_CONFIRMED
        }
        view?.showStatus(statusType)
    }

    private fun onAllowError(error: Throwable) {
        // The ERROR_ALLOW status is what lets handleStatus retry the allow call.
        view?.showStatus(VkLoginConfirmationStatusType.ERROR_ALLOW)
        VKCLogger.logThrowable(error)
    }

    private fun onDenyResult(result: VkRestoreConfirmInstantResult) {
        val statusType = if (result == VkRestoreConfirmInstantResult.SUCCESS) {
            VkLoginConfirmationStatusType.SUCCESS_DENY
        } else {
            VkLoginConfirmationStatusType.ALREADY_CONFIRMED
        }
        view?.showStatus(statusType)
    }

    private fun onDenyError(error: Throwable) {
        view?.showStatus(VkLoginConfirmationStatusType.ERROR_DENY)
        VKCLogger.logThrowable(error)
    }

    /**
     * withLoadingTimer sits before doFinally, so progress is hidden only after a held-back error
     * is finally emitted. Progress is also hidden on success or on disposal.
     */
    private fun confirmInstant(isConfirm: Boolean): Single<VkRestoreConfirmInstantResult> {
        return apiBridge
            .restore
            .confirmInstantAuth(code, isConfirm)
            .withLoadingTimer()
            .doFinally(::hideProgress)
    }

    private fun showLoading(disposable: Disposable) {
        view?.showProgress()
    }

    private fun showAllowProgress(disposable: Disposable) {
        view?.showProgress()
    }

    private fun showDenyProgress(disposable: Disposable) {
        view?.showProgress()
    }

    private fun hideProgress() {
        view?.hideProgress()
    }

    companion object {

        private const val DEFAULT_MINIMUM_LOADING_STATE_DURATION = 1000L

        /**
         * Only errors are delayed, and a success passes through at once. The LongRef is created
         * once per call and shared by both lambdas, so subscribing to the returned Single again
         * overwrites the start time.
         */
        private fun <T : Any> Single<T>.withLoadingTimer(): Single<T> {
            val startLoadingTime = Ref.LongRef()
            return this
                .doOnSubscribe { startLoadingTime.recordStartTime(it) }
                .onErrorResumeNext { it.delayLoadingError(startLoadingTime) }
        }

        // Matching errors are held back until the loading state has been shown for the minimum duration
        private fun <T : Any> Throwable.delayLoadingError(startLoadingTime: Ref.LongRef): Single<T> {
            // A non-network error is passed on without delay, changed only by the scheduler calls
            // that follow run.
            return Single.error<T>(this)
                .run {
                    if (VkAuthErrorsUtils.isNetworkError(this@delayLoadingError)) {
                        // This is the time elapsed since subscribe. For example, an error at 300
                        // ms gives a delay of 1000 - 300 = 700 ms, while an error at 1200 ms gives
                        // a negative value that leaves nothing to wait.
                        val removePassedTime = System.currentTimeMillis() - startLoadingTime.element
                        // The true flag makes delay hold back the error signal too. Without it,
                        // delay would pass the error on at once.
                        delay(DEFAULT_MINIMUM_LOADING_STATE_DURATION - removePassedTime, TimeUnit.MILLISECONDS, true)
                    } else {
                        this
                    }
                }
                .subscribeOn(Schedulers.c())
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun Ref.LongRef.recordStartTime(disposable: Disposable) {
            // This runs from doOnSubscribe, so the clock starts when the request is subscribed,
            // not when the Single is built.
            element = System.currentTimeMillis()
        }
    }
}
