/*
 * Supplies the analytics implementation to AndroidX App Startup; the empty dependency list means
 * no other initializer has to run first.
 */
package ru.telbevia.services.analyticsimpl

import android.content.Context
import androidx.startup.Initializer
import ru.telbevia.services.analytics.ServiceAnalytics

class ServiceAnalyticsInitializer : Initializer<ServiceAnalytics> {

    override fun create(context: Context): ServiceAnalytics = ServiceAnalyticsImpl()

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

}
