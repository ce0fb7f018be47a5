/*
 * Holds a city's name and id, with nullable priority and business-unit id.
 */
package ru.telbevia.domain.models.domain

data class City(
    val name: String,
    val id: String,
    val priority: Int?,
    val businessUnitId: String?,

    )
