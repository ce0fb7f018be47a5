/*
 * Immutable redirect settings for one host app: minimum versions, package name, fingerprints and
 * strategy.
 */
package com.yandex.pay.data.redirection.models

internal data class HostApp(
    val minPaySdkVersionForRedirect: Int,
    val minAmVersionForRedirect: Int,
    val packageName: String,
    val fingerprints: List<String>,
    val redirectionStrategy: RedirectionStrategy,
) {
}
