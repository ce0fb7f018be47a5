/*
 * Builds string-keyed parameter maps for analytics events: one holds the merchant id, and the
 * other describes the host app and widget build.
 */
package com.yandex.pay.widgets.info.internal.metrica.params

import com.yandex.pay.MerchantId

internal object MetricaParams {

    data class HostPackageName(val value: String)

    private fun isDebug(): Boolean = false

    fun merchantIdParams(merchantId: MerchantId): Map<String, String> {
        return mapOf(
            "merchant_id" to merchantId.value
        )
    }

    fun hostAppParams(
        hostPackageName: HostPackageName,
        ): Map<String, String> {
        // isDebug returns false, so is_debug is always the string "false".
        return mapOf(
            "is_debug" to isDebug().toString(),
            "widgets_version" to "2.9.0",
            "host_app" to hostPackageName.value
        )
    }
}
