/*
 * Jackson maps the JSON keys label, url and prices to name, url and prices in both directions; url
 * and prices may be null.
 */
package ru.telbevia.app.domain.global.models

import com.fasterxml.jackson.annotation.JsonProperty

data class SearchHintResponse(
    @param:JsonProperty("label") @get:JsonProperty("label")
    val name: String,
    @param:JsonProperty("url") @get:JsonProperty("url")
    val url: String?,
    @param:JsonProperty("prices") @get:JsonProperty("prices")
    val prices: Boolean?,
)
