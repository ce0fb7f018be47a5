/*
 * Describes a chosen city by id, name and list position, plus an optional KLADR id, region and
 * selection type.
 */
package ru.telbevia.domain.models.presentation.datanotifier

data class CityChangeModel(
    val cityId: String,
    val cityName: String,
    val cityKladrId: String?,
    val cityPosition: Int,
    val region: String?,
    val citySelectionType: String?=null,
)
