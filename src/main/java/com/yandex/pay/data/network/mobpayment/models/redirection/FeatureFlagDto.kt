/*
 * Serializable model of a single feature flag, read from the JSON field name.
 */
package com.yandex.pay.data.network.mobpayment.models.redirection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FeatureFlagDto(
    @SerialName("name")
    val name: String
)
