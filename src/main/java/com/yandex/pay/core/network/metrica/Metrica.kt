/*
 * Abstract analytics reporter whose subclasses implement delivery of errors and events.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError

public abstract class Metrica {

    public abstract fun reportError(error: RtmError)

    public abstract fun sendEvent(event: Event)

    /**
     * Wraps free-text details in RtmError.Logic and routes them through the subclass's
     * reportError.
     */
    public fun reportLogicError(details: String) {
        reportError(RtmError.Logic(details = details))
    }
}
