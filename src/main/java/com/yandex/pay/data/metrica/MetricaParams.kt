/*
 * Builds the fixed key-value maps that MetricaImpl merges into every report: one holding the SDK
 * version and host app, the other describing the merchant.
 */
package com.yandex.pay.data.metrica

import com.yandex.pay.base.api.MerchantData

internal object MetricaParams {

    fun buildAppParams(packageName: String): Map<String, String> {
        return mapOf(
            "pay_version" to "2.8.0",
            "host_app" to packageName
        )
    }

    fun buildMerchantParams(merchantData: MerchantData): Map<String, String> {
        return mutableMapOf(
            "merchant_id" to merchantData.id.value,
            "merchant_name" to merchantData.name.value,
        ).apply {
            // The merchant_url key is left out entirely when the merchant has no URL.
            merchantData.url?.let {
                this["merchant_url"] = it.value
            }
        }
    }
}
