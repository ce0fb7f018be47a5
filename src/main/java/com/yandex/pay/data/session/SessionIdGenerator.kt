package com.yandex.pay.data.session

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.now

/**
 * Generates session IDs in the format: `<merchantId>.<random>.<timestamp>`.
 *
 * The random part consists of 8 alphanumeric characters (mixed case letters and digits).
 */
class SessionIdGenerator(private val merchantData: MerchantData) {

    /**
     * Generates a new session ID using the merchant ID, a random segment and the current time.
     *
     * @return A [SessionId] in the format `<merchantId>.<random8>.<timestamp>`.
     */
    fun generate(): SessionId {
        val value = buildString {
            append(merchantData.id.value)
            append(".")
            append(randomSuffix())
            append(".")
            append(now().startMillis)
        }

        return SessionId(value)
    }

    private fun randomSuffix(): String {
        // 26 + 26 + 10 gives 62 characters, so 8 picks give 62^8, about 2.2 × 10^14, possible
        // suffixes.
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..8).map { chars.random() }.joinToString("")
    }

    /**
     * Empty; no constants are kept here.
     */
    private companion object
}
