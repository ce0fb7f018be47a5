/*
 * Defines the analytics events the badge sends. Each event turns its fields into a flat string map
 * that becomes its params. Numbers and booleans go through toString, so a count of 12 becomes "12"
 * and true becomes "true".
 */
package com.yandex.pay.widgets.badge.internal.metrica.events

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

internal sealed class BadgeEvent(
    override val name: String,
    private val description: String,
    private val additionalParams: Map<String, String>,
    additionalParamsComplex: ComplexObjectParam? = null
) : Event() {
    /**
     * Returns the map each subclass builds in its constructor call, so the params are fixed once
     * the event is created.
     */
    override val params: Map<String, String>
        get() = additionalParams

    override val complexObjectParam: ComplexObjectParam?
        get() = null

    /**
     * The two computed entries come first and extraParams is added after them. Map plus keeps the
     * right-hand entry on a clash, so a total_count key in extraParams replaces the computed
     * count.
     */
    data class BadgeRendered(
        private val totalCount: Long,
        private val averageTime: Long,
        private val extraParams: Map<String, String>
    ) : BadgeEvent(
        name = "badge_rendered_aggregate",
        description = "Бейдж отрисован (успешно установлена нужная картинка)",
        additionalParams = mapOf(
            "total_count" to totalCount.toString(),
            "average_time" to averageTime.toString(),
        ) + extraParams
    )

    data class BadgeSkipped(
        private val totalCount: Long,
        private val averageTime: Long,
    ) : BadgeEvent(
        description = "Бейдж не был отрисован (остался пустым)",
        name = "badge_skipped_aggregate",
        additionalParams = mapOf(
            "total_count" to totalCount.toString(),
            "average_time" to averageTime.toString(),
        )
    )

    /**
     * is_success is sent as "true" or "false", and the sync time passes through as its decimal
     * string.
     */
    data class ConfigSynced(
        private val isSuccess: Boolean,
        private val syncTimeMs: Long
    ) : BadgeEvent(
        description = "Синхронизация RemoteConfig завершилась",
        name = "remote_config_synced_state",
        additionalParams = mapOf(
            "is_success" to isSuccess.toString(),
            "sync_time_ms" to syncTimeMs.toString()
        )
    )
}
