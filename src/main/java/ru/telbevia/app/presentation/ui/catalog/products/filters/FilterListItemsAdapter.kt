/*
 * Shows filter values as a list of rows whose selection is kept on each value object itself.
 * Tapping a row flips that value's isSelected in place and hides the soft keyboard. It then
 * reports the value and its new state through itemClick and asks the adapter to rebind only that
 * row. The diff callback decides identity by FilterValue equality and decides content by id,
 * hexColor, icon and name, so selection state plays no part in either check.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemListFilterBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.core_ui.inflater

class FilterListItemsAdapter(
    private val itemClick: (
        item: FilterModel.Filter.FilterType.FilterValue,
        isSelected: Boolean
    ) -> Unit
) : ListAdapter<FilterModel.Filter.FilterType.FilterValue, FilterListItemsAdapter.ListItemViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        return ListItemViewHolder(
            ItemListFilterBinding.inflate(parent.inflater(), parent, false),
            itemClick
        )
    }

    inner class ListItemViewHolder(
        private val itemBinding: ItemListFilterBinding,
        private val itemClick: (item: FilterModel.Filter.FilterType.FilterValue, isSelected: Boolean) -> Unit
    ) : BaseViewHolder<FilterModel.Filter.FilterType.FilterValue>(itemBinding.root) {
        override fun bind(item: FilterModel.Filter.FilterType.FilterValue) {
            itemBinding.itemName.text = item.name
            itemBinding.root.isSelected = item.isSelected
            itemBinding.root.setOnClickListener {
                // This changes the same object that ListAdapter holds, so the current list sees
                // the new state without a new list being submitted.
                item.isSelected = !item.isSelected
                itemBinding.root.context.hideSoftInput(itemBinding.root.rootView)
                itemClick(item, item.isSelected)
                // The Unit payload rebinds just this row, and bind reads item.isSelected again to
                // update the root view's selected state.
                notifyItemChanged(adapterPosition, Unit)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterModel.Filter.FilterType.FilterValue>() {
            override fun areItemsTheSame(
                oldItem: FilterModel.Filter.FilterType.FilterValue,
                newItem: FilterModel.Filter.FilterType.FilterValue
            ): Boolean {
                // Identity is whatever equals of FilterValue decides for these two objects.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FilterModel.Filter.FilterType.FilterValue,
                newItem: FilterModel.Filter.FilterType.FilterValue
            ): Boolean {
                // Content is unchanged when these four fields match, for example a value renamed
                // under the same id counts as changed.
                return oldItem.id == newItem.id &&
                        oldItem.hexColor == newItem.hexColor &&
                        oldItem.icon == newItem.icon &&
                        oldItem.name == newItem.name
            }
        }
    }
}
