/*
 * Keeps an ordered list of active filters and updates rows to match. toggleFilter treats a filter
 * as active when type.isSelected is true, when any of its values is selected, or when its range is
 * non-empty. An existing active filter is rebound, an existing inactive one is removed, a new
 * active one is inserted at the top, and a new inactive one is ignored. Each toggle then calls
 * onFilterChangedCallback. Tapping a row removes it and reports it through removeFilterClicked.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemSelectedFilterItemBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class SelectedFilterAdapter(
    private val removeFilterClicked: (filter: FilterModel.Filter) -> Unit,
    private val onFilterChangedCallback: () -> Unit,
) : RecyclerView.Adapter<SelectedFilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemSelectedFilterItemBinding.inflate(
                parent.inflater(),
                parent,
                false
            ), removeFilterClicked
        )

    /**
     * The list is public and mutable, and it is ordered newest first because additions always go
     * to index 0.
     */
    val filters: ArrayList<FilterModel.Filter> = arrayListOf()

    fun toggleFilter(filter: FilterModel.Filter) {

        // Matching is by id, so a new instance of a filter that is already listed updates the
        // existing row; -1 becomes null to reach the run branch.
        val index = filters.indexOfFirst { it.id == filter.id }.takeIf { it != -1 }

        index?.let {
            if (filters[index].type.isSelected) {
                notifyItemChanged(index, Unit)
            } else {
                // Example: type not selected and two values selected gives a count of 2, so the
                // row is rebound and bind shows "name (2)".
                val selectedItemCount = filters[index].type.values?.count { it.isSelected } ?: 0
                if (selectedItemCount > 0) {
                    notifyItemChanged(index, Unit)
                } else {
                    val range = filters[index].type.range
                    if (range != null && range.isNotEmpty()) {
                        notifyItemChanged(index, Unit)
                    } else {
                        // A filter is only removed here when it has no selected flag, no selected
                        // value, and a null or empty range.
                        filters.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            }
        } ?: run {
            if (filter.type.isSelected) {
                filters.add(0, filter)
                notifyItemInserted(0)
            } else {
                val selectedItemCount = filter.type.values?.count { it.isSelected } ?: 0
                if (selectedItemCount > 0) {
                    filters.add(0, filter)
                    notifyItemInserted(0)
                } else {
                    val range = filter.type.range
                    if (range != null && range.isNotEmpty()) {
                        filters.add(0, filter)
                        notifyItemInserted(0)
                    }
                }
            }
        }


        // This runs after every toggle, even when a new inactive filter was ignored and nothing
        // changed.
        onFilterChangedCallback()
    }


    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filters[position])
    }

    fun clearFilters() {
        // The removal is notified with the old size before clearing, and no
        // onFilterChangedCallback is made here.
        notifyItemRangeRemoved(0, filters.size)
        filters.clear()
    }

    /**
     * This returns the backing list itself, so later toggles and removals show through it.
     */
    fun getFilters(): List<FilterModel.Filter> = filters


    inner class ViewHolder(
        private val itemBinding: ItemSelectedFilterItemBinding,
        private val removeFilterClicked: (filter: FilterModel.Filter) -> Unit
    ) : BaseViewHolder<FilterModel.Filter>(itemBinding.root) {
        override fun bind(
            item: FilterModel.Filter
        ) {
            // The count is null when values is null; only a count above one is appended, so one
            // selected value shows just the name.
            val selectedItemValuesCount = item.type.values?.count { it.isSelected }
            itemBinding.selectedFilterName.text =
                if (selectedItemValuesCount != null && selectedItemValuesCount > 1) {
                    "${item.name} (${selectedItemValuesCount})"
                } else {
                    item.name
                }
            itemBinding.root.setOnClickListener {
                // The callback runs first, then the item is removed by equality and its current
                // adapterPosition is notified; onFilterChangedCallback is not called on this path.
                removeFilterClicked.invoke(item)
                filters.remove(item)
                notifyItemRemoved(adapterPosition)
            }
        }
    }
}
