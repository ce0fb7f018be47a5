/*
 * Tells DiffUtil that values with equal ids are the same row, and that their contents match only
 * when the whole value is equal.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.adapters

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.app.domain.global.models.FilterModel

class FilterValueComparator : DiffUtil.ItemCallback<FilterModel.Filter.FilterType.FilterValue>() {
    override fun areContentsTheSame(
        oldItem: FilterModel.Filter.FilterType.FilterValue,
        newItem: FilterModel.Filter.FilterType.FilterValue
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: FilterModel.Filter.FilterType.FilterValue,
        newItem: FilterModel.Filter.FilterType.FilterValue
    ): Boolean = oldItem.id == newItem.id

    override fun getChangePayload(
        oldItem: FilterModel.Filter.FilterType.FilterValue,
        newItem: FilterModel.Filter.FilterType.FilterValue
    ): Any? {
        // A flipped isSelected yields a non-null payload so the row can be partly rebound; any
        // other change returns null, which DiffUtil treats as a full rebind.
        if (oldItem.isSelected != newItem.isSelected) {
            return true
        }
        return null
    }
}
