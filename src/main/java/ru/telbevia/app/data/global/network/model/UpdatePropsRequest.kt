/*
 * A Jackson request body that sends string properties under the JSON key "props".
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdatePropsRequest(
    @get:JsonProperty("props")
    @JsonProperty("props")
    val props: Map<String, String>,
)
