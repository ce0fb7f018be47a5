/*
 * Shows a fast filter's values as rows in a ListAdapter, and FilterValueComparator decides which
 * rows changed on each submitted list. Each created holder receives the click callback once;
 * binding only hands it the value at its position.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemFastFilterSelectionBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.core_ui.inflater

/**
 * The values of a fast filter, one selectable row each; a click reports the row's value.
 */
class SelectionFastFilterAdapter(
    private val onFilterValueClick: (FilterModel.Filter.FilterType.FilterValue) -> Unit
) : ListAdapter<FilterModel.Filter.FilterType.FilterValue, FilterValueViewHolder>(FilterValueComparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterValueViewHolder(
        ItemFastFilterSelectionBinding.inflate(parent.inflater(), parent, false),
        onFilterValueClick
    )

    override fun onBindViewHolder(holder: FilterValueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
