/*
 * Builds the shared string parameters attached to badge analytics: one map holds the merchant id,
 * the other holds the debug flag, library version and host app.
 */
package com.yandex.pay.widgets.badge.internal.metrica.params

import com.yandex.pay.MerchantId

internal object MetricaParams {

    /**
     * This getter always returns false, so is_debug is always sent as "false".
     */
    private val isDebug: Boolean
        get() = false

    fun buildMerchantParams(merchantId: MerchantId): Map<String, String> {
        return mapOf("merchant_id" to merchantId.value)
    }

    fun buildHostParams(hostPackageName: HostPackageName): Map<String, String> {
        return mapOf(
            "is_debug" to isDebug.toString(),
            "badges_version" to "2.9.0",
            "host_app" to hostPackageName.value
        )
    }

    data class HostPackageName(val value: String)
}
