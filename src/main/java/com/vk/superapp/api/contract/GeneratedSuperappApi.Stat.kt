/*
 * Sends statistics batches to the server through the generated stat-events and stats services.
 * Each method builds a service call, converts it with toApiRequest, optionally configures the
 * request inside apply (prepareStat, prepareAnonymousStat, markAsTracking) and exposes it as an
 * Observable. Except in flushStat, the response body is ignored: success maps to true or Unit, and
 * a failed request reaches subscribers only as an Observable error.
 */
package com.vk.superapp.api.contract

import com.google.gson.JsonObject
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.statEvents.createStatEventsService
import com.vk.superapp.api.generated.stats.createStatsService
import com.vk.superapp.api.internal.extensions.prepareAnonymousStat
import com.vk.superapp.api.internal.extensions.prepareStat
import com.vk.superapp.api.internal.extensions.toApiRequest
import io.reactivex.rxjava3.core.Observable

class `GeneratedSuperappApi$Stat` : SuperappApi.Stat {
    /**
     * The anonymous path sends events through addSakMobileAnonymously and prepares the request
     * with prepareAnonymousStat instead of prepareStat.
     */
    override fun sendStatEvents(events: List<JsonObject>): Observable<Boolean> =
        createStatEventsService()
            .addSakMobileAnonymously(events)
            .toApiRequest()
            .apply { prepareAnonymousStat() }
            .toObservable()
            .map { true }

    // appId is not sent with this request
    override fun sendStatEventRaw(events: String, appId: Long): Observable<Any> =
        createStatsService()
            .statsTrackEvents(events, null)
            .toApiRequest()
            .apply {
                // Both configuration calls run on the request before toObservable, so they apply
                // before it is sent.
                prepareStat()
                markAsTracking()
            }
            .toObservable()
            .map { Unit }

    /**
     * Emits true only when the response equals BaseOkResponseDto.OK. appId.toInt() keeps the low
     * 32 bits, so an id outside the Int range is sent changed.
     */
    override fun flushStat(appId: Long): Observable<Boolean> =
        createStatsService()
            .statsTrackApp(appId.toInt())
            .toApiRequest()
            .toObservable()
            .map { it == BaseOkResponseDto.OK }

    override fun sendStatViews(events: List<JsonObject>): Observable<Boolean> =
        createStatEventsService()
            .addEvents(events, null)
            .toApiRequest()
            .apply { prepareStat() }
            .toObservable()
            .map { true }

    /**
     * Errors use the anonymous preparation, like sendStatEvents.
     */
    override fun sendStatErrors(events: List<JsonObject>): Observable<Boolean> =
        createStatEventsService()
            .addEventsAnonymously(events)
            .toApiRequest()
            .apply { prepareAnonymousStat() }
            .toObservable()
            .map { true }

    override fun sendStatPlatform(events: List<JsonObject>): Observable<Boolean> =
        createStatEventsService()
            .addSakMobileDefaults(events)
            .toApiRequest()
            .apply { prepareStat() }
            .toObservable()
            .map { true }
}
