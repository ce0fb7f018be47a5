/*
 * Holds version settings for kotlinx.serialization; decoding needs recommended, critical and
 * showMainBlock, and missing popup title or description becomes null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AndroidVersionModel(
    val recommended: String,
    val critical: String,
    val popupDescription: String? = null,
    val popupTitle: String? = null,
    val showMainBlock: Boolean,
)
