/*
 * Sends SDK errors, unhandled exceptions and events to a dedicated AppMetrica reporter that is
 * created on first use. The reporter is configured with the class's API key and gets logging in
 * debug builds. It is activated and then fetched by that same key. Errors carry their log message,
 * base parameters as a JSON string and their throwable, while events send base and event
 * parameters merged into one map.
 */
package com.yandex.pay.core.analytics

import android.content.Context
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.analytics.mappers.toLogMessage
import com.yandex.pay.core.utils.ext.isDebugBuild
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.ReporterConfig
import org.json.JSONObject

public class MetricaReporterImpl(context: Context) : MetricaReporter {
    /**
     * The default lazy is synchronized, so activation runs only once even when the first reports
     * arrive on several threads.
     */
    private val reporterLazy = lazy {
        val configurationBuilder = ReporterConfig.newConfigBuilder(APP_METRICA_API_KEY)

        if (isDebugBuild()) {
            configurationBuilder.withLogs()
        }
        val configuration = configurationBuilder.build()

        AppMetrica.activateReporter(context, configuration)
        AppMetrica.getReporter(context, APP_METRICA_API_KEY)
    }

    private val reporter: IReporter by reporterLazy

    override fun reportError(error: RtmError, baseParams: Map<String, Any?>) {
            reporter.reportError(error.toLogMessage(), JSONObject(baseParams).toString(), error.throwable)
    }

    override fun reportException(throwable: Throwable) {
        reporter.reportUnhandledException(throwable)
    }

    override fun reportEvent(event: Event, baseParams: Map<String, Any?>) {
        val params = mutableMapOf<String, Any?>().apply {
            // Event parameters are added last and win on duplicate keys, so base {screen=a} with
            // event {screen=b} sends screen=b.
            putAll(baseParams)
            putAll(event.params)
        }
        // The complex object parameter is read but not sent with the event.
        event.complexObjectParam
        reporter.reportEvent(event.name, params)
    }

    private companion object {
        private const val APP_METRICA_API_KEY = "00000000-0000-0000-0000-000000000000"
    }
}
