/*
 * Serializable remote config payload whose event_buffer_size field maps to eventBufferSize, and a
 * null value there is allowed.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteConfigDto(
    @SerialName("event_buffer_size")
    val eventBufferSize: Long?,
)
