/*
 * Jackson maps the capitalized JSON keys BusinessUnit and ZoneRecId onto the camel-case properties
 * businessUnit and zoneId.
 */
package ru.telbevia.app.data.global.network.model.quotes

import com.fasterxml.jackson.annotation.JsonProperty

data class QuotasZoneNetModel(
    @param:JsonProperty("BusinessUnit") @get:JsonProperty("BusinessUnit") val businessUnit: String,
    @param:JsonProperty("ZoneRecId") @get:JsonProperty("ZoneRecId") val zoneId: String
)
