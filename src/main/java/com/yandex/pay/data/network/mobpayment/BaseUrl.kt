/*
 * Base URLs for the mobile payment and pay backends, each with a test and a production host.
 */
package com.yandex.pay.data.network.mobpayment

internal enum class BaseUrl(val url: String) {
    MOBPAYMENT_DEV_URL("https://mobpayment-test.example/"),
    MOBPAYMENT_PROD_URL("https://mobpayment.example/"),
    PAY_DEV_URL("https://pay-test.example/"),
    PAY_PROD_URL("https://pay.example/"),
}
