/*
 * Serializable timer settings whose fields all default to null, so any of them may be missing from
 * the payload.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TimerNetModel(
    val isActive: Boolean? = null,
    val activeTo: String? = null,
    val theme: String? = null,
    val title: String? = null
)
