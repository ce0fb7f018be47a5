package com.yandex.pay.core.analytics.api.crashmetrica

/**
 * Runs a merchant-supplied callback.
 *
 * Its frame in a stack trace lets [CrashHandler] tell crashes raised from merchant callbacks
 * apart from crashes in the SDK's own code.
 */
public class MerchantCallback(block: () -> Unit) {
    /**
     * The block runs during construction, so its frames appear just before this class's <init>
     * frame.
     */
    init {
        block()
    }
}
