/*
 * Maps each HTTP header the network layer may set to its wire name, which callers read through
 * value. Letter case differs between entries. HTTP header names are case-insensitive, so this only
 * changes how they are written.
 */
package com.yandex.pay.core.network.common

internal enum class Header constructor(val value: String) {
    Accept("Accept"),
    Authorization("Authorization"),
    Connection("Connection"),
    ContentType("Content-Type"),
    OAuthToken("X-Oauth-Token"),
    RequestId("X-Request-Id"),
    ServiceToken("X-Service-Token"),
    SessionId("x-pay-session-id"),
    FormId("x-pay-form-id"),
    UserAgent("User-Agent"),
    Platform("x-yandex-pay-platform"),
    PlatformSdk("X-SDK-Platform"),
    SdkVersion("X-SDK-Version"),
    LibVersion("x-yandex-pay-sdk-version"),
    AppVersion("x-yandex-pay-app-version"),
    MerchantId("X-Merchant-Id"),
    ClientApp("X-Client-App"),
    AccountUid("X-Account-UID"),
    PlatformVersion("X-Platform-Version")
}
