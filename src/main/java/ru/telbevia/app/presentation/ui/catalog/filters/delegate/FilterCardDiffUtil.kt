/*
 * Tells the filter list's differ when two entries are the same card and when they need redrawing.
 * Identity is id alone, while content equality compares id, name and each type's own data for
 * chip, range and checkbox cards. Any other type, or a type mismatch, counts as changed and is
 * redrawn.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate

import androidx.recyclerview.widget.DiffUtil

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

internal class FilterCardDiffUtil : DiffUtil.ItemCallback<Diffable<*>>() {

    override fun areItemsTheSame(oldItem: Diffable<*>, newItem: Diffable<*>): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Diffable<*>, newItem: Diffable<*>): Boolean =
        when (oldItem) {
            is ChipCardItem -> {
                if (newItem is ChipCardItem)
                    oldItem.id == newItem.id &&
                            oldItem.name == newItem.name &&
                            oldItem.values == newItem.values else false
            }
            is RangeCardItem -> {
                if (newItem is RangeCardItem)
                    oldItem.id == newItem.id &&
                            oldItem.name == newItem.name &&
                            oldItem.rangeModel == newItem.rangeModel else false
            }
            is CheckboxCardItem -> {
                if (newItem is CheckboxCardItem)
                    oldItem.id == newItem.id &&
                            oldItem.name == newItem.name &&
                            oldItem.value == newItem.value else false
            }
            else -> false
        }

    /**
     * The new item is asked, with the old one as argument, so for a chip card the payload is the
     * new values list.
     */
    override fun getChangePayload(oldItem: Diffable<*>, newItem: Diffable<*>): Any? =
        newItem.getChangePayload(oldItem)
}
