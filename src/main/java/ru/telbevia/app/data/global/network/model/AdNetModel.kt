/*
 * Holds an ad's erid and active flag for kotlinx.serialization; decoding needs isActive, and a
 * missing erid becomes null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AdNetModel(
    val erid: String? = null,
    val isActive: Boolean
)
