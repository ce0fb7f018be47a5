/*
 * Checkbox filter entry that keeps its own filterId apart from id.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.data

data class CheckboxModel(private val filterId: Long, override val id: Long, override val name: String, override val type: FilterType, override var isSelected: Boolean) : BaseFilterModel {
    override fun getFilterId(): Long {
        return filterId
    }

    /**
     * Builds a new instance from the current fields, so changing isSelected on the copy leaves the
     * original untouched.
     */
    override fun copy(): CheckboxModel {
        return CheckboxModel(getFilterId(), id, name, type, isSelected)
    }
}
