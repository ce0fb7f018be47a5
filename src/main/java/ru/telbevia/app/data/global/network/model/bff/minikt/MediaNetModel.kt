/*
 * Serializable media reference whose path and alt default to null when absent.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class MediaNetModel(
    val path: String? = null,
    val alt: String? = null,
)
