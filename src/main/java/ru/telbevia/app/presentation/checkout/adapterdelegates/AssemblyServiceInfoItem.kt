/*
 * Checkout list row that holds only an id; its companion builds a stable-id adapter delegate that
 * inflates ItemAssemblyServiceInfoBinding and binds no item data.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemAssemblyServiceInfoBinding

data class AssemblyServiceInfoItem(override val id: Long) : Diffable<Long> {
    companion object {
        fun delegate() = stableIdDelegate<AssemblyServiceInfoItem, ItemAssemblyServiceInfoBinding>(ItemAssemblyServiceInfoBinding::inflate)
    }
}
