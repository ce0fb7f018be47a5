/*
 * Serializable JSON shape of one split plan, with its annotation and payment entries nested and
 * all scalar fields left as strings.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SplitPlanDto(
    val id: String,
    val sum: String,
    @SerialName("product_type")
    val productType: String,
    val annotation: SplitPlanAnnotationDto,
    @SerialName("constructor")
    val constructorSplit: String,
    val payments: List<SplitPlanPaymentDto>
)
