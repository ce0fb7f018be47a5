/*
 * Host app entry of the redirection config: the minimum Pay SDK and AM versions for redirecting,
 * its package name, fingerprints and strategy string.
 */
package com.yandex.pay.data.network.mobpayment.models.redirection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class HostAppDto(
    @SerialName("min_pay_sdk_version_for_redirect")
    val minPaySdkVersionForRedirect: Int,
    @SerialName("min_am_version_for_redirect")
    val minAmVersionForRedirect: Int,
    @SerialName("package_name")
    val packageName: String,
    @SerialName("fingerprints")
    val fingerprints: List<String>,
    @SerialName("strategy")
    val strategy: String,
)
