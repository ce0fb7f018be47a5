package com.yandex.pay.core.analytics.api

/**
 * Marks an [Event] that is also sent to RUM besides Metrica.
 */
public interface Signal
