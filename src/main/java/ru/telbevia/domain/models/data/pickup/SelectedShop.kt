/*
 * Holds one shop's details, with each property tied to an explicit JSON key for Jackson.
 */
package ru.telbevia.domain.models.data.pickup

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each key is set on both the constructor parameter and the getter, so reading and writing use one
 * name, and renaming a property leaves it unchanged. Keys keep their mixed styles: xml_id and
 * move_time use underscores, while deliveryTime and storagePeriod are camelCase. id, name,
 * address, map, mark and subway are non-nullable.
 */
data class SelectedShop(
    @JsonProperty("id")
    @get:JsonProperty("id")
    val id: String,
    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String,
    @JsonProperty("address")
    @get:JsonProperty("address")
    val address: String,
    @JsonProperty("map")
    @get:JsonProperty("map")
    val map: List<Double>,
    @JsonProperty("mark")
    @get:JsonProperty("mark")
    val mark: String,
    @JsonProperty("description")
    @get:JsonProperty("description")
    val description: String?,
    @JsonProperty("phone")
    @get:JsonProperty("phone")
    val phone: String?,
    @JsonProperty("xml_id")
    @get:JsonProperty("xml_id")
    val xmlId: String?,
    @JsonProperty("link")
    @get:JsonProperty("link")
    val link: String?,
    @JsonProperty("subway")
    @get:JsonProperty("subway")
    val subway: List<String>,
    @JsonProperty("schedule")
    @get:JsonProperty("schedule")
    val schedule: String?,
    @JsonProperty("deliveryTime")
    @get:JsonProperty("deliveryTime")
    val deliveryTime: String?,
    @JsonProperty("move_time")
    @get:JsonProperty("move_time")
    val moveTime: String?,
    @JsonProperty("storagePeriod")
    @get:JsonProperty("storagePeriod")
    val storagePeriod: String?
)
