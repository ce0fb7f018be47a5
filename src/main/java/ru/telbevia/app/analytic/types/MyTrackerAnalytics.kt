package ru.telbevia.app.analytic.types

import com.my.tracker.MyTracker
import ru.telbevia.analytics_api.Analytics

/**
 * Sends every generic event to MyTracker, with its parameter values as strings.
 */
class MyTrackerAnalytics : Analytics {

    override fun logEvent(eventType: String, params: Map<String, Any?>?) {
        MyTracker.trackEvent(eventType, params?.mapValues { it.value.toStringOrNoData() })
    }
}
