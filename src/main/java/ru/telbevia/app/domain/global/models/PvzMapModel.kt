/*
 * Holds one map point: an id, a mark and coordinates, with nullable name, phone, address and
 * schedule.
 */
package ru.telbevia.app.domain.global.models

data class PvzMapModel(
    val id: String,
    val name: String?,
    val phone: String?,
    val address: String?,
    val coordinates: Coordinate,
    val schedule: String?,
    val mark: String
){
    /**
     * Plain doubles; nothing here checks their range.
     */
    data class Coordinate(
        val latitude: Double,
        val longitude: Double
    )
}
