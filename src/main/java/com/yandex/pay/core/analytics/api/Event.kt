/*
 * Base type for analytics events: a name, parameters and an optional complex object.
 */
package com.yandex.pay.core.analytics.api

public abstract class Event {
    internal abstract val name: String
    internal abstract val params: Map<String, Any>
    internal open val complexObjectParam: ComplexObjectParam?
        get() = null
}
