/*
 * Supplies the badge config without blocking the caller, fetching it once in the background and
 * keeping the last known state. The first getConfig call starts a lazy coroutine on the io
 * dispatcher. That coroutine runs the polling request, reports a ConfigSynced event with the
 * elapsed time, and replaces the state. Until that finishes, callers get the default state.
 */
package com.yandex.pay.widgets.badge.internal.remoteconfig

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetrica
import com.yandex.pay.widgets.badge.internal.metrica.events.BadgeEvent
import com.yandex.pay.widgets.badge.internal.network.BadgesApi
import com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig.RemoteConfigDto
import com.yandex.pay.widgets.common.network.polling.createPollingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Can be created in any context. The config is loaded lazily in a background coroutine,
 * started by the first [getConfig] call.
 */
internal class RemoteConfig(
    coroutineDispatchers: CoroutineDispatchers,
    private val metrica: BadgesMetrica,
    private val api: BadgesApi
) {
    /**
     * Written by the io coroutine and read by getConfig on any thread, so it is volatile to make
     * the new state visible to readers.
     */
    @Volatile
    private var state = defaultState
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)

    /**
     * The fetch is lazy, so constructing this class starts no network work. It runs at most once,
     * and later callers never re-fetch.
     */
    private val initDeferred: Deferred<Result<RemoteConfigDto>> = scope.async(
        start = CoroutineStart.LAZY
    ) {
        // Sync time is measured from here, so it covers the whole polling run, not one request.
        val begTime = System.currentTimeMillis()
        createPollingConfig { api.getRemoteConfig() }
            .start()
            .onSuccess {
                logSuccess(begTime, it)
                // A missing buffer size in the response falls back to 64.
                state = RemoteConfigState(it.eventBufferSize ?: defaultState.eventBufferSize)
            }
            .onFailure {
                logFailure(begTime, it)
                // On failure, callers go on getting the defaults.
                state = defaultState
            }
    }

    private fun logFailure(begTime: Long, reason: Throwable) {
        DebugLog.debug("RemoteConfig", "Config failed :: ${reason.javaClass.simpleName}")
        metrica.report(BadgeEvent.ConfigSynced(
            isSuccess = false,
            syncTimeMs = System.currentTimeMillis() - begTime
        ))
    }

    private fun logSuccess(begTime: Long, dto: RemoteConfigDto) {
        DebugLog.debug("RemoteConfig", "Config synced :: $dto")
        metrica.report(BadgeEvent.ConfigSynced(
            isSuccess = true,
            syncTimeMs = System.currentTimeMillis() - begTime
        ))
    }

    /**
     * Non-blocking. Returns last RemoteConfigState and synced new state in background
     */
    fun getConfig(): RemoteConfigState {
        // Only the first call starts the fetch, since starting an already started Deferred does
        // nothing. That first call still returns the state held before the fetch, usually the
        // defaults.
        initDeferred.start()
        return state
    }

    companion object {
        private val defaultState = RemoteConfigState(
            eventBufferSize = 64
        )
    }
}
