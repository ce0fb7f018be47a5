/*
 * Implements Analytics by writing each event as a debug line to Timber under the tag
 * AnalyticsEvent.
 */
package ru.telbevia.app.analytic.types

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.TabBarItems

import timber.log.Timber

class LogAnalytics : Analytics {

    override fun logEvent(eventType: String, params: Map<String, Any?>?) {
        // A null params map prints as без параметров, while an empty map prints as braces with
        // nothing between them.
        val paramsString = params?.let {
            buildString {
                appendLine("{")
                params.entries.forEach {
                    // Each entry becomes an indented key=value line, so a null value shows as
                    // key=null.
                    appendLine("    ${it.key}=${it.value}")
                }
                append("}")
            }
        } ?: "без параметров"

        Timber.tag("AnalyticsEvent").d("eventType: $eventType, params: $paramsString")
    }

    override fun trackTabBarItem(item: TabBarItems) {
        Timber.tag("AnalyticsEvent").d("eventType: onTabBarItemSelect, item: $item")
    }

    companion object {}

    override fun trackPageIncrement(pageType: PageType, pageIncrement: Boolean) {
        Timber.tag("AnalyticsEvent").d("eventType: pageVisit, pageType: $pageType, increment: $pageIncrement")
    }
}
