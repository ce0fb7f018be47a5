/*
 * Installs CrashHandler as the process-wide default uncaught exception handler, chaining the
 * handler it finds there. The flag and the lock make repeated or concurrent install calls no-ops.
 */
package com.yandex.pay.core.analytics.api.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter

internal open class CrashHandlerInitializer(private val reporter: MetricaReporter) {

    @Volatile
    private var installed = false

    fun install() {
        synchronized(this){
            if (!installed) {
                val prevHandler = Thread.getDefaultUncaughtExceptionHandler()
                // If a CrashHandler is already the default, it is not wrapped again, which avoids
                // double reports.
                if (prevHandler !is CrashHandler) {
                    Thread.setDefaultUncaughtExceptionHandler(
                        CrashHandler(prevHandler, reporter))
                }
                installed = true
            }
        }
    }
}
