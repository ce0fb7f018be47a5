/*
 * Models the serializable reply to an order service date update, whose JSON keys are PascalCase.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key is required when decoding.
 */
@Serializable
data class UpdateOrderServiceDateResponse(
    @SerialName("RequestSource")
    val requestSource: String,
    @SerialName("RequestStatus")
    val requestStatus: Boolean,
    @SerialName("RequestInfo")
    val requestInfo: String,
    @SerialName("RequestInfoID")
    val requestInfoId: Int,
)
