/*
 * Holds up to four optional image URLs, each read from a capitalised JSON key by
 * kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so the serializer decodes a payload even when these keys are
 * absent.
 */
@Serializable
data class LineListResponse(
    @SerialName("UrlImage1") val urlImage1: String? = null,
    @SerialName("UrlImage2") val urlImage2: String? = null,
    @SerialName("UrlImage3") val urlImage3: String? = null,
    @SerialName("UrlImage4") val urlImage4: String? = null,
)
