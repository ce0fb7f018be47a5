package com.yandex.pay

/**
 * Public session handle; asPaySession casts it to PaySession internally.
 */
public interface PaymentSession {

    /**
     * Base config for session.
     */
    public val sessionConfig: SessionConfig
}
