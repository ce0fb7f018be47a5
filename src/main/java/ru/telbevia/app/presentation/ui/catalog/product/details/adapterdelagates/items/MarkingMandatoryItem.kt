/*
 * Describes a list item that holds nothing but its id, and builds the adapter delegate that shows
 * it. The delegate inflates the item's view binding, claims only items of this type and reports
 * the item's id as its stable id. Equality and hashing use the id alone, so two instances with the
 * same id count as the same item.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemKt3BlockMarkingMandatoryBinding

// The default id is a resource id, so the item keeps one stable id.
class MarkingMandatoryItem(override val id: Long = 2131558911L) :
    Diffable<Long> {

    companion object {
        /**
         * Builds a new delegate on each call; the match lambda ignores the provider and position
         * and accepts any MarkingMandatoryItem.
         */
        fun delegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<MarkingMandatoryItem, ItemKt3BlockMarkingMandatoryBinding>(
                { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                    ItemKt3BlockMarkingMandatoryBinding.inflate(inflater, parent, attachToParent)
                },
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is MarkingMandatoryItem }
            )
            // The cast succeeds for MarkingMandatoryItem, whose id is a Long; an item with an id
            // of another type would throw ClassCastException here.
            builder.stableId { item: Diffable<*> -> item.id as Long }
            return builder.build()
        }
    }

    /**
     * Only the id is compared, so items with equal ids are equal whatever else differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkingMandatoryItem) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "MarkingMandatoryItem(id=$id)"
    }
}
