/*
 * Gives the widgets module its own crash handler initializer type, adding nothing to the inherited
 * behaviour beyond passing the reporter up.
 */
package com.yandex.pay.widgets.info.internal.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer

internal class WidgetsCrashHandlerInitializer(
    metricaReporter: MetricaReporter,
) : CrashHandlerInitializer(metricaReporter)
