/*
 * Brand record mapped to JSON. Each key is bound on both the constructor parameter and the getter,
 * so reading and writing use the same names.
 */
package ru.telbevia.app.data.global.network.model.recommended_block

import com.fasterxml.jackson.annotation.JsonProperty

data class Brand(
    @JsonProperty("image")
    @get:JsonProperty("image")
    val image: String,
    @JsonProperty("code")
    @get:JsonProperty("code")
    val code: String,
    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String,
    @JsonProperty("id")
    @get:JsonProperty("id")
    val id: String
)
