/*
 * Holds the current event buffer size from the remote config.
 */
package com.yandex.pay.widgets.badge.internal.remoteconfig

internal data class RemoteConfigState(
    val eventBufferSize: Long
)
