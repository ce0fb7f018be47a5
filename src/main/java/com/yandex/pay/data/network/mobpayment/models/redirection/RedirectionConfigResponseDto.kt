/*
 * Redirection config response: the required feature flags, the host apps, and a Chrome Tabs flag
 * that is null when the key is absent.
 */
package com.yandex.pay.data.network.mobpayment.models.redirection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RedirectionConfigResponseDto(
    @SerialName("required_feature_flags")
    val requiredFeatureFlags: List<FeatureFlagDto>,
    @SerialName("host_apps")
    val hostApps: List<HostAppDto>,
    @SerialName("chrome_tabs_enabled")
    val chromeTabsEnabled: Boolean? = null,
)
