/*
 * Suspending contract to report an Event together with base parameters.
 */
package com.yandex.pay.core.analytics.api

public interface RumReporter {
    public suspend fun reportRumEvent(event: Event, baseParams: Map<String, Any?>)
}
