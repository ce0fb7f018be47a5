/*
 * Holds a service token string in a serializable data class with one value field.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
data class ServiceToken(
    val value: String
)
