/*
 * Color chip filter entry with an optional hex color.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.data.chip

import ru.telbevia.app.presentation.ui.catalog.filters.data.BaseFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType

/**
 * hexColor is nullable, so any code that reads it must handle an entry that has no color.
 */
data class ColorChipFilterModel(override val id: Long, override val name: String, override val type: FilterType,
                                override var isSelected: Boolean, private val filterId: Long, val hexColor: String?) : BaseFilterModel {

    override fun getFilterId(): Long {
        return filterId
    }

    /**
     * Returns a separate instance, so toggling isSelected on the copy does not change this entry.
     */
    override fun copy(): ColorChipFilterModel {
        return ColorChipFilterModel(id, name, type, isSelected, getFilterId(), hexColor)
    }
}
