package com.yandex.pay.core.network.models.session

/**
 * Identifier of one payment session, sent with every request of that session.
 */
data class SessionId(
    val value: String
)
