/*
 * Sends widget analytics events through a MetricaReporter, adding merchant and host-app parameters
 * to each one. Both parameter maps are built once at construction, from the config's merchant id
 * and the host package name. Each track call merges them into a fresh base map and hands it to the
 * reporter along with the event, which carries its own parameters.
 */
package com.yandex.pay.widgets.info.internal.metrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams

internal class WidgetsMetrica(
    widgetsConfig: WidgetsConfig,
    hostPackageName: MetricaParams.HostPackageName,
    metricaReporter: MetricaReporter,
) {

    private val reporter = metricaReporter
    private val configParams =
        MetricaParams.merchantIdParams(widgetsConfig.merchantId)
    private val hostParams =
        MetricaParams.hostAppParams(hostPackageName)

    fun track(event: WidgetEvent) {
        // A new map is built on every call; if both maps share a key, the host value wins because
        // it is put last.
        val map = buildMap {
            putAll(configParams)
            putAll(hostParams)
        }
        reporter.reportEvent(
            event = event,
            baseParams = map
        )
    }
}
