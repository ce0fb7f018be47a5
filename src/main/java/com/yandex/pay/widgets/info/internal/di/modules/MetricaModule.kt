/*
 * Provides the analytics reporter and the host package name, both taken from the application
 * context held in the config.
 */
package com.yandex.pay.widgets.info.internal.di.modules

import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams
import dagger.Module
import dagger.Provides

@Module
internal interface MetricaModule {
    companion object INSTANCE {
        @Provides
        fun provideMetricaReporter(
            config: WidgetsConfig
        ): MetricaReporter {
            // The provider has no scope annotation, so every injection of MetricaReporter gets a
            // new MetricaReporterImpl.
            return MetricaReporterImpl(config.appContext)
        }

        @Provides
        fun provideHostPackageName(
            config: WidgetsConfig,
        ): MetricaParams.HostPackageName {
            // applicationInfo comes from the running app's context, so this holds the package of
            // the application that embeds the widgets.
            return MetricaParams.HostPackageName(
                value = config.appContext.applicationInfo.packageName
            )
        }
    }
}
