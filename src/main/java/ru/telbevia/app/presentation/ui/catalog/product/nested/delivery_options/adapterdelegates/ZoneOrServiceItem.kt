/*
 * Describes a list row holding a title and a value, and builds the adapter delegate that claims
 * such rows and writes both strings into the row layout.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemDeliveryZoneOrServiceBinding

data class ZoneOrServiceItem(
    val title: String,
    val value: String,
) : Diffable<Long> {

    /**
     * The id is the hash of title and value joined together, so items with the same joined text,
     * such as "ab"+"c" and "a"+"bc", get the same id.
     */
    override val id: Long = (title + value).hashCode().toLong()

    companion object {

        fun createAdapterDelegate(): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<ZoneOrServiceItem, ItemDeliveryZoneOrServiceBinding>(
                ItemDeliveryZoneOrServiceBinding::inflate,
            ) { item, _, _ -> item is ZoneOrServiceItem }
                .apply {
                    bind {
                        binding.titleText.text = item.title
                        binding.valueText.text = item.value
                    }
                }
                .build()
    }
}
