/*
 * Fetches the widget remote config once per instance and hands callers a complete Loaded value. A
 * lazily started Deferred runs the polling request on the IO dispatcher, tracks sync time and
 * outcome to metrica, and pushes either the merged response or the defaults into a state flow.
 * getConfig starts that Deferred by awaiting it, then reads the first Loaded value from the flow.
 * Any exception along the way yields the defaults instead.
 */
package com.yandex.pay.widgets.info.internal.remoteconfig

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.widgets.common.network.polling.createPollingConfig
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.network.WidgetsApi
import com.yandex.pay.widgets.info.internal.network.requests.remoteconfig.RemoteConfigDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

internal class RemoteConfig(
    coroutineDispatchers: CoroutineDispatchers,
    private val widgetsApi: WidgetsApi,
    private val metrica: WidgetsMetrica,
) {
    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)
    private val stateFlow = MutableStateFlow<RemoteConfigState>(RemoteConfigState.Loading)

    /**
     * With LAZY start, nothing runs until the first getConfig awaits. Every later caller shares
     * this Deferred, so the request body runs at most once per instance.
     */
    private val configDeferred: Deferred<Result<RemoteConfigDto>> = scope.async(
        start = CoroutineStart.LAZY
    ) {
        val begTime = System.currentTimeMillis()
        val config = createPollingConfig {
            widgetsApi.getRemoteConfig()
        }

        // Both branches below emit a Loaded state, so stateFlow leaves Loading once the result is
        // known.
        val result = config.start()

        result.onSuccess { dto ->
            logSuccess(begTime, dto)
            stateFlow.emit(mergeWithFallback(dto, fallback = defaultConfig))
        }

        result.exceptionOrNull()?.let { reason ->
            logFailure(begTime, reason)
            stateFlow.emit(defaultConfig)
        }

        result
    }

    private fun logFailure(begTime: Long, reason: Throwable) {
        DebugLog.debug(TAG, "Config failed :: ${reason::class.java.simpleName}")
        metrica.track(
            WidgetEvent.ConfigSynced(
                isSuccess = false,
                syncTimeMs = System.currentTimeMillis() - begTime,
            )
        )
    }

    private fun logSuccess(begTime: Long, data: RemoteConfigDto) {
        DebugLog.debug(TAG, "Config synced :: $data")
        metrica.track(
            WidgetEvent.ConfigSynced(
                isSuccess = true,
                syncTimeMs = System.currentTimeMillis() - begTime,
            )
        )
    }

    private fun mergeWithFallback(
        dto: RemoteConfigDto,
        fallback: RemoteConfigState.Loaded
    ): RemoteConfigState.Loaded {
        // Each field falls back separately. For example, a response with a null moreInfoLink and a
        // plusPointsGift of 3 yields the default link and 3.
        return RemoteConfigState.Loaded(
            moreInfoLink = dto.moreInfoLink ?: fallback.moreInfoLink,
            plusPointsGift = dto.plusPointsGift ?: fallback.plusPointsGift,
            credlimText = dto.credlimText ?: fallback.credlimText
        )
    }

    internal suspend fun getConfig(): RemoteConfigState.Loaded {
        // runCatching also catches exceptions rethrown by await, so callers always get a Loaded
        // value.
        return runCatching {
            configDeferred.await()

            // By the time await returns, the flow already holds a Loaded value, so first returns
            // immediately.
            stateFlow
                .mapNotNull { state -> state as? RemoteConfigState.Loaded }
                .first()
        }.getOrElse { defaultConfig }
    }

    private companion object {
        const val TAG = "RemoteConfig"
        /**
         * Serves both as the per-field fallback and as the whole config after a failure.
         */
        val defaultConfig = RemoteConfigState.Loaded(
            moreInfoLink = "https://pay.yandex.ru/",
            plusPointsGift = 7,
            credlimText = null,
        )
    }
}
