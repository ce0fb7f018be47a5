/*
 * Holds the decoded widget configuration: a more-info link, a plus-points gift amount and a
 * localized credlim text, each nullable and mapped from its widgets_-prefixed key.
 */
package com.yandex.pay.widgets.info.internal.network.requests.remoteconfig

import com.yandex.pay.widgets.info.internal.network.requests.model.LocalizedText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteConfigDto(
    @SerialName("widgets_more_info_link")
    val moreInfoLink: String?,
    @SerialName("widgets_plus_points_gift")
    val plusPointsGift: Long?,
    @SerialName("widgets_credlim_text")
    val credlimText: LocalizedText?
)
