/*
 * Reporting contract for errors and events with caller-supplied base parameters, and for unhandled
 * exceptions without them.
 */
package com.yandex.pay.core.analytics.api

import com.yandex.pay.core.analytics.api.errors.RtmError

public interface MetricaReporter {

    public fun reportError(error: RtmError, baseParams: Map<String, Any?>)

    public fun reportException(throwable: Throwable)

    public fun reportEvent(event: Event, baseParams: Map<String, Any?>)
}
