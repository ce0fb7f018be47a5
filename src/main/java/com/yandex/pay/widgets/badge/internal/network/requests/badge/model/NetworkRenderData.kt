/*
 * Sealed serializable root over the cashback, split and ultimate badge render-settings types.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface NetworkRenderData {
    companion object
}
