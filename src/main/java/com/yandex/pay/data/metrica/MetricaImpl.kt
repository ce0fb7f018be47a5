/*
 * Sends analytics events and errors to a metrica reporter, attaching merchant, host-app and
 * session parameters to each report. The merchant and app maps are built once at construction and
 * copied into a fresh map on every call, so keys set after them, such as session_id, win on
 * collision. Events that are Signals are also forwarded to a RUM reporter on a new coroutine, with
 * a smaller parameter set that flags internal builds.
 */
package com.yandex.pay.data.metrica

import android.content.Context
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.RumReporter
import com.yandex.pay.core.analytics.api.Signal
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.now
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.ext.isInternalBuild
import kotlinx.coroutines.launch

internal class MetricaImpl(
    context: Context,
    merchantData: MerchantData,
    private val metricaReporter: MetricaReporter,
    private val sessionId: SessionId,
    private val rumReporter: RumReporter,
    private val scopes: CoroutineScopes
): Metrica() {

    private val appParams = MetricaParams.buildAppParams(
        packageName = context.applicationInfo.packageName
    )

    private val merchantParams = MetricaParams.buildMerchantParams(
        merchantData = merchantData
    )

    override fun sendEvent(event: Event) {
        val params = mutableMapOf<String, String>().apply {
            putAll(merchantParams)
            putAll(appParams)
            this["session_id"] = sessionId.value
            // The timestamp is taken at send time, so each event carries its own time, while error
            // reports get no time key at all.
            this["time"] = now().startMillis.toString()
        }.toMap()
        metricaReporter.reportEvent(event, params)
        if (event is Signal) {
            sendRumEvent(event)
        }
    }

    private fun sendRumEvent(event: Event) {
        val params = mutableMapOf<String, String>().apply {
            putAll(merchantParams)
            this["is_internal"] = isInternalBuild().toString()
            this["session_id"] = sessionId.value
        }.toMap()
        // A new scope is created for each RUM event, so the RUM report runs asynchronously and
        // sendEvent returns without waiting for it.
        scopes.createScope().launch {
            rumReporter.reportRumEvent(event, params)
        }
    }

    override fun reportError(rtmError: RtmError) {
        val params = mutableMapOf<String, String>().apply {
            putAll(merchantParams)
            putAll(appParams)
            this["session_id"] = sessionId.value
        }.toMap()
        metricaReporter.reportError(rtmError, params)
    }
}
