/*
 * Serializable JSON shape of a split plan's annotation, holding its fee as text.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import kotlinx.serialization.Serializable

@Serializable
data class SplitPlanAnnotationDto(
    val fee: String
)
