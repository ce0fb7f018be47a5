/*
 * Shared contract for catalog filter entries: identity, name, type, mutable selection, and
 * copying.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.data

interface BaseFilterModel {
    fun getFilterId(): Long

    var isSelected: Boolean

    fun copy(): BaseFilterModel

    val id: Long

    val name: String

    val type: FilterType
}
