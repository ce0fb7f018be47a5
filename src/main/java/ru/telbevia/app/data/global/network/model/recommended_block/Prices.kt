/*
 * A pair of integer prices read from the JSON keys new and old.
 */
package ru.telbevia.app.data.global.network.model.recommended_block

import com.fasterxml.jackson.annotation.JsonProperty

data class Prices(
    @JsonProperty("new")
    @get:JsonProperty("new")
    val new: Int,
    @JsonProperty("old")
    @get:JsonProperty("old")
    val old: Int
)
