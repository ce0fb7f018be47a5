/*
 * List chip filter entry that carries a selection flag and a filterId kept apart from id.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.data.chip

import ru.telbevia.app.presentation.ui.catalog.filters.data.BaseFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType

data class ListChipFilterModel(override val id: Long, override val name: String, override val type: FilterType,
                               override var isSelected: Boolean, private val filterId: Long) : BaseFilterModel {

    override fun getFilterId(): Long {
        return filterId
    }

    /**
     * The declared return type is BaseFilterModel, so callers must cast the result to use it as a
     * ListChipFilterModel.
     */
    override fun copy(): BaseFilterModel {
        return ListChipFilterModel(id, name, type, isSelected, getFilterId())
    }

}
