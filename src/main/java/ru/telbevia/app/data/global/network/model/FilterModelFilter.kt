/*
 * Filter contract with a string id, a display name and a FilterModelType.
 */
package ru.telbevia.app.data.global.network.model

interface FilterModelFilter {
    val id: String
    val name: String
    val type: FilterModelType
}
