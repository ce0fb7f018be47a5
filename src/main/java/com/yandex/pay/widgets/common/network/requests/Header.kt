/*
 * Maps each header role to the HTTP header name stored in value; the constant names are not the
 * header text.
 */
package com.yandex.pay.widgets.common.network.requests

internal enum class Header(val value: String) {
    ContentType("Content-Type"),
    MerchantId("X-Merchant-ID"),
    ServiceToken("X-Service-Token"),
    Platform("X-SDK-Platform"),
    SdkType("X-SDK-Type"),
    SdkVersion("X-SDK-Version"),
    UserToken("X-Pay-User-Token"),
    Gaid("X-Pay-GAID"),
    Oaid("X-Pay-OAID"),
    DeviceId("X-Pay-DeviceID"),
    MetricaId("X-Pay-MetricaID"),
}
