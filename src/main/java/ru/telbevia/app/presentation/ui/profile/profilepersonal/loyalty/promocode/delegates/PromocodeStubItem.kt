/*
 * Represents a placeholder list entry with no content, and builds its delegate, which handles only
 * PromocodeStubItem elements and inflates ItemPromocodeStubBinding without binding any data.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemPromocodeStubBinding

data class PromocodeStubItem(
    override val id: Long = -1L,
) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> = DelegateBuilder<PromocodeStubItem, ItemPromocodeStubBinding>(
            ItemPromocodeStubBinding::inflate
        ) { item, _, _ -> item is PromocodeStubItem }.build()
    }
}
