/*
 * Drives the redirect payment flow across activity restarts, holding the current step in a state
 * flow and sending commands as events. Each onActivityStarted call dispatches on the state: the
 * first start fetches a redirect id and asks for the redirect app, openChromeTab or
 * openAccountManager move to WaitRedirectApp, and a later start polls the transaction status and
 * ends in ReturnResult. setShortUrl must be called before those coroutines read shortUrl.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.core.di.viewmodel.IViewModelFactory.ISavedStateHandleViewModelFactory
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.data.network.pay.models.redirect.SimplifiedPaymentStatus
import com.yandex.pay.domain.usecases.CreateRedirectIdUseCase
import com.yandex.pay.domain.usecases.PollPaymentUrlMetaInfoUseCase
import com.yandex.pay.internal.strategy.chrome.analytics.events.WebStrategyEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal class ChromeTabActivityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val createRedirectIdUseCase: CreateRedirectIdUseCase,
    private val pollPaymentUrlMetaInfoUseCase: PollPaymentUrlMetaInfoUseCase,
    private val metrica: Metrica?,
) : ViewModel() {

    private val _state = MutableStateFlow<ChromeTabActivityState>(ChromeTabActivityState.WaitRedirectId)
    /**
     * A replay of one lets an activity that subscribes after the emit, such as after recreation,
     * still receive the last OpenRedirectApp.
     */
    private val _events = MutableSharedFlow<ChromeTabActivityEvent>(replay = 1)
    /**
     * Set to false after the first start, so every later start is reported as a return from the
     * web without a deep link.
     */
    private var firstStart = true

    val state: StateFlow<ChromeTabActivityState> = _state.asStateFlow()
    val events: SharedFlow<ChromeTabActivityEvent> = _events.asSharedFlow()

    private var shortUrl: String = ""
    private var activityJob: Job? = null
    private var pollingJob: Job? = null
    private var redirectJob: Job? = null

    fun onActivityStarted() {
        if (!firstStart) {
            reportReturnFromWeb(false)
        }
        firstStart = false
        // Cancels the previous dispatch so two starts do not run state handlers at once; jobs it
        // started in viewModelScope are separate and keep running.
        activityJob?.cancel()
        activityJob = viewModelScope.launch {
            when (_state.value) {
                is ChromeTabActivityState.WaitRedirectId -> {
                    createRedirectId()
                }

                is ChromeTabActivityState.WaitRedirectApp -> {
                    startPollingPaymentStatus()
                }

                is ChromeTabActivityState.WaitPaymentResult -> {
                    // A restart while already waiting relaunches polling rather than emitting the
                    // state again.
                    pollPaymentStatus()
                }

                is ChromeTabActivityState.ReturnResult -> Unit
            }
        }
    }

    fun openChromeTab() {
        metrica?.sendEvent(WebStrategyEvent.OpenChromeTab)
        _state.value = ChromeTabActivityState.WaitRedirectApp
    }

    fun openRedirectApp() {
        // Cancels a pending createRedirectId coroutine so that it does not emit a second
        // OpenRedirectApp after this one.
        redirectJob?.cancel()
        _events.tryEmit(ChromeTabActivityEvent.OpenRedirectApp)
    }

    fun openAccountManager() {
        metrica?.sendEvent(WebStrategyEvent.OpenAccountManager)
        _state.value = ChromeTabActivityState.WaitRedirectApp
    }

    fun setShortUrl(shortUrl: String) {
        this.shortUrl = shortUrl
    }

    private suspend fun startPollingPaymentStatus() {
        // The state moves before polling starts, so a restart during polling goes to
        // pollPaymentStatus again instead of re-entering this branch.
        _state.emit(ChromeTabActivityState.WaitPaymentResult)
        pollPaymentStatus()
    }

    private fun pollPaymentStatus() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // Only the first item of the use case's flow is used; an empty flow gives null, which
            // is mapped to Cancelled just like PENDING.
            val paymentStatus = pollPaymentUrlMetaInfoUseCase.execute(shortUrl)
                .firstOrNull()
                ?.lastTransactionStatus

            val finalResult = when (paymentStatus) {
                SimplifiedPaymentStatus.SUCCESS -> YPayResult.Success(OrderId(""), null)
                SimplifiedPaymentStatus.PENDING -> YPayResult.Cancelled
                SimplifiedPaymentStatus.FAILED -> YPayResult.Failure("transaction error", null)
                null -> YPayResult.Cancelled
            }
            _state.emit(ChromeTabActivityState.ReturnResult(finalResult))
        }
    }

    /**
     * Each job is cancelled separately because the polling and redirect coroutines are launched in
     * viewModelScope, not as children of activityJob.
     */
    fun cancelJobs() {
        activityJob?.cancel()
        activityJob = null
        pollingJob?.cancel()
        pollingJob = null
        redirectJob?.cancel()
        redirectJob = null
    }

    fun onDeepLinkReturn() {
        reportReturnFromWeb(true)
    }

    private fun reportReturnFromWeb(viaDeepLink: Boolean) {
        metrica?.sendEvent(WebStrategyEvent.ReturnFromWeb(viaDeepLink))
    }

    private fun createRedirectId() {
        redirectJob?.cancel()
        redirectJob = viewModelScope.launch {
            // The redirect id is only logged and reported; OpenRedirectApp is emitted even when
            // the id is null.
            val redirectId = createRedirectIdUseCase.execute(shortUrl).firstOrNull()?.value
            DebugLog.debug("YPayRedirect", "Got redirect id: $redirectId")
            metrica?.sendEvent(WebStrategyEvent.GotRedirectId(redirectId))
            _events.emit(ChromeTabActivityEvent.OpenRedirectApp)
        }
    }

    interface Factory : ISavedStateHandleViewModelFactory<ChromeTabActivityViewModel>

    private companion object
}
