/*
 * Describes the tappable location row in the checkout list and builds its adapter delegate. The
 * delegate accepts only LocationItem values, keys rows by id, sets the click handler and icon tint
 * in init, and only updates the city text in bind.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutLocationBinding
import ru.telbevia.core_ui.getColorFromRes

data class LocationItem(
    override val id: Long,
    val name: String
) : Diffable<Long> {

    companion object {

        fun createDelegate(onClick: () -> Unit): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<LocationItem, ItemCheckoutLocationBinding>(
                ItemCheckoutLocationBinding::inflate
            ) { item, _, _ ->
                item is LocationItem
            }
            builder.stableId {
                it.id as Long
            }
            // The listener and tint use no item data, so they go in init; onClick receives nothing
            // about the row.
            builder.init {
                binding.root.setOnClickListener {
                    onClick.invoke()
                }
                binding.locationImage.setColorFilter(binding.root.context.getColorFromRes(R.color.black))
            }
            builder.bind {
                binding.cityName.text = item.name
            }
            return builder.build()
        }

    }
}
