package ru.telbevia.app.analytic.types

import ru.telbevia.app.App
import ru.telbevia.services.analytics.ServiceAnalytics

/**
 * Reads App.serviceAnalytics on every call, not once at creation.
 */
internal object ServiceAnalyticsProvider : () -> ServiceAnalytics {
    override fun invoke(): ServiceAnalytics = App.serviceAnalytics
}
