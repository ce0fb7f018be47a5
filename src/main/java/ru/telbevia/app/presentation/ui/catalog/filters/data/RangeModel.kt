/*
 * Range filter entry holding fixed bounds, a unit and a mutable current sub-range.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.data

/**
 * filterId defaults to id when omitted, so RangeModel(id = 5, ...) reports getFilterId() as 5.
 */
data class RangeModel(override val id: Long, override val name: String, override val type: FilterType, override var isSelected: Boolean, private val filterId: Long = id,
                      val minValue: Float, val maxValue: Float, val unit: String, var currentMinValue: Float,
                      var currentMaxValue: Float) : BaseFilterModel {

    override fun getFilterId(): Long {
        return filterId
    }

    /**
     * Passes filterId explicitly, so a filterId that differs from id carries over into the copy.
     */
    override fun copy(): RangeModel {
        return RangeModel(id, name, type, isSelected, getFilterId(), minValue, maxValue, unit, currentMinValue, currentMaxValue)
    }

}
