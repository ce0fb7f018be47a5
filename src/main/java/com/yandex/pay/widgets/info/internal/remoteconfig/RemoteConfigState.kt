/*
 * Models the remote widget config, which is Loading until a fetch finishes and then Loaded, where
 * only credlimText may stay null.
 */
package com.yandex.pay.widgets.info.internal.remoteconfig

import com.yandex.pay.widgets.info.internal.network.requests.model.LocalizedText

internal sealed interface RemoteConfigState {
    data object Loading : RemoteConfigState {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Loaded(
        val moreInfoLink: String,
        val plusPointsGift: Long,
        val credlimText: LocalizedText?
    ) : RemoteConfigState
}
