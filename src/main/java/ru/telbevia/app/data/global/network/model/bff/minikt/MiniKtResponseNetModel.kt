/*
 * Wraps a deserialized product; the replacement becomes null when it is absent from the input.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class MiniKtResponseNetModel(
    val product: MiniKtNetModel,
    val replacement: ReplacementNetModel? = null,
)
