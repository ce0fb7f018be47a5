/*
 * Makes the shared crash handler initializer injectable for the badges module by passing it the
 * injected metrica reporter.
 */
package com.yandex.pay.widgets.badge.internal.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer
import javax.inject.Inject

internal class BadgesCrashHandlerInitializer @Inject constructor(
    metricaReporter: MetricaReporter,
) : CrashHandlerInitializer(metricaReporter)
