/*
 * Base type for an event's optional complex object parameter.
 */
package com.yandex.pay.core.analytics.api

public abstract class ComplexObjectParam
