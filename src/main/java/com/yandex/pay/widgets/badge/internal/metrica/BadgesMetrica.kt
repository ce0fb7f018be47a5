/*
 * Sends badge events to the metrica reporter and attaches merchant and host parameters to each
 * one. Both parameter maps are built once, at construction, and report merges them again on every
 * call.
 */
package com.yandex.pay.widgets.badge.internal.metrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.metrica.events.BadgeEvent
import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams

internal class BadgesMetrica(
    badgesConfig: BadgesConfig,
    hostPackageName: MetricaParams.HostPackageName,
    private val metricaReporter: MetricaReporter,
) {

    private val configParams = MetricaParams.buildMerchantParams(badgesConfig.merchantId)

    private val hostParams = MetricaParams.buildHostParams(hostPackageName)

    fun report(event: BadgeEvent) {
        val params = buildMap {
            // Host parameters are added second, so on any shared key the host value replaces the
            // merchant value.
            putAll(configParams)
            putAll(hostParams)
        }
        metricaReporter.reportEvent(event, params)
    }
}
