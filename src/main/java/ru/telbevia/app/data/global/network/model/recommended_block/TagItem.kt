/*
 * Maps one tag entry to and from JSON through Jackson, with nullable fields for keys that may be
 * null or absent.
 */
package ru.telbevia.app.data.global.network.model.recommended_block

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The constructor annotations bind JSON keys when reading and the getter annotations name them
 * when writing; a null or missing value for a non-nullable String here makes construction fail.
 */
data class TagItem(
        @JsonProperty("tagPromo") @get:JsonProperty("tagPromo") val tagPromo: String?,
        @JsonProperty("bgColor") @get:JsonProperty("bgColor") val bgColor: String,
        @JsonProperty("link") @get:JsonProperty("link") val link: String?,
        @JsonProperty("isSale") @get:JsonProperty("isSale") val isSale: Boolean,
        @JsonProperty("isBestPrice") @get:JsonProperty("isBestPrice") val isBestPrice: Boolean,
        @JsonProperty("id") @get:JsonProperty("id") val id: String,
        @JsonProperty("text") @get:JsonProperty("text") val text: String,
        @JsonProperty("message") @get:JsonProperty("message") val message: String?,
        @JsonProperty("landingId") @get:JsonProperty("landingId") val landingId: String?,
        @JsonProperty("textColor") @get:JsonProperty("textColor") val textColor: String
)
