/*
 * Bundles required flag names, the host app list and an optional Chrome tab switch.
 */
package com.yandex.pay.data.redirection.models

internal data class RedirectionConfigData(
    val requiredFeatureFlags: Set<String>,
    val hostApps: List<HostApp>,
    val chromeTabEnabled: Boolean?,
)
