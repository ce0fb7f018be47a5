package ru.telbevia.app.analytic.types

import androidx.startup.AppInitializer
import ru.telbevia.app.App
import ru.telbevia.services.analytics.ServiceAnalytics
import ru.telbevia.services.analyticsimpl.ServiceAnalyticsInitializer

/**
 * Asks androidx.startup for the ServiceAnalyticsInitializer instance on every call; it is built once
 * for the application and cached there.
 */
internal object ServiceAnalyticsProvider : () -> ServiceAnalytics {
    override fun invoke(): ServiceAnalytics =
        AppInitializer.getInstance(App.instance).initializeComponent(ServiceAnalyticsInitializer::class.java)
}
