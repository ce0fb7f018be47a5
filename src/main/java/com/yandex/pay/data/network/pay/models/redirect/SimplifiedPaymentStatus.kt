/*
 * Serializable three-state payment outcome: pending, success or failed.
 */
package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.Serializable

@Serializable
internal enum class SimplifiedPaymentStatus {
    PENDING,

    SUCCESS,

    FAILED
}
