/*
 * Defines a list item that carries only a title and shows it as a characteristics header, along
 * with the adapter delegate that binds it.
 */
package ru.telbevia.app.presentation.ui.catalog.product.common.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemProductCharacteristicsHeaderBinding

class HeaderItem(val title: String) : Diffable<String> {

    /**
     * The title also serves as the diff identity, so two headers with the same title are treated
     * as the same row.
     */
    override val id: String = title

    override fun toString(): String {
        return "HeaderItem(title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Hashes the title alone, which keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return title.hashCode()
    }
    companion object {
        /**
         * Matches any HeaderItem and writes its title into the text view on every bind.
         */
        fun createDelegate(): AdapterDelegate<Diffable<*>> = stableIdDelegate<HeaderItem, ItemProductCharacteristicsHeaderBinding>(
            viewBinding = ItemProductCharacteristicsHeaderBinding::inflate,
            on = { item, _, _ -> item is HeaderItem }
        ) {
            bind {
                with(binding) {
                    textView.text = item.title
                }
            }
        }
    }
}
