/*
 * Carries image address variants in several formats for JSON binding.
 */
package ru.telbevia.app.data.global.network.model.recommended_block

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only svg and orig may be null; jpeg and webp must be present.
 */
data class VueImagesItem(
        @JsonProperty("svg") @get:JsonProperty("svg") val svg: String?,
        @JsonProperty("orig") @get:JsonProperty("orig") val orig: String?,
        @JsonProperty("jpeg") @get:JsonProperty("jpeg") val jpeg: String,
        @JsonProperty("webp") @get:JsonProperty("webp") val webp: String
)
