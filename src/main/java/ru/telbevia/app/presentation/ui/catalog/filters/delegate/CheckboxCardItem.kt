/*
 * Defines a filter row shown as a titled toggle, and builds the adapter delegate that renders it.
 * Each bind writes name and value.isSelected into the view and replaces the toggle's click
 * listener. The listener reports filterId and the toggle's current checked state to
 * FilterCheckedDelegateListener.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.DelegateItemToggleBinding
import ru.telbevia.app.presentation.ui.catalog.filters.data.BaseFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.utils.FilterCheckedDelegateListener

data class CheckboxCardItem(
    override val id: Long,
    override var name: String,
    private val filterId: String,
    var value: BaseFilterModel
) : BaseDelegateItem {

    override val key: String
        get() = filterId

    /**
     * The payload is this item's value, but only when the other item is also a CheckboxCardItem
     * with a different value. Every other case defers to the base implementation.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return when {
            other is CheckboxCardItem && other.value != value -> value
            else -> super.getChangePayload(other)
        }
    }

    override fun copy(): CheckboxCardItem {
        return copy(filterId = filterId)
    }

    companion object {
        fun createDelegate(
            filterCheckedListener: FilterCheckedDelegateListener
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<CheckboxCardItem, DelegateItemToggleBinding>(
                DelegateItemToggleBinding::inflate,
                { item, _, _ ->
                    item is CheckboxCardItem
                },
            )
            builder.stableId { it.id }
            builder.bind {
                with(binding) {
                    title.text = item.name
                    // Setting isChecked does not run the click listener, so rebinding a row does
                    // not report a filter change.
                    filterToggle.isChecked = item.value.isSelected
                    setupListeners(item.key, filterCheckedListener)
                }
            }
            return builder.build()
        }

        private fun DelegateItemToggleBinding.setupListeners(
            filterId: String,
            filterCheckedListener: FilterCheckedDelegateListener
        ) {
            // The listener reads isChecked at click time instead of item.value. It is reattached
            // on every bind, so a recycled view reports the key of the item it currently shows.
            filterToggle.setOnClickListener {
                filterCheckedListener.onFilterChecked(filterId, filterToggle.isChecked)
            }
        }
    }
}
