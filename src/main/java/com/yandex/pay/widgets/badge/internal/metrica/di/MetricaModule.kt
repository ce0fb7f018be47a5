/*
 * Supplies the analytics reporter and the host package name. Both are built from the application
 * context, never the passed-in one, so a short-lived context such as an activity is not kept.
 */
package com.yandex.pay.widgets.badge.internal.metrica.di

import android.content.Context
import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams

internal interface MetricaModule {

    companion object {
        fun provideMetricaReporter(context: Context): MetricaReporter {
            return MetricaReporterImpl(context.applicationContext)
        }

        fun provideHostPackageName(context: Context): MetricaParams.HostPackageName {
            return MetricaParams.HostPackageName(context.applicationContext.applicationInfo.packageName)
        }
    }
}
