/*
 * Decoded price pair; both fields lack defaults, so a missing key fails decoding.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceNetModel(
    @SerialName("new") val new: Int,
    val old: Int,
)
