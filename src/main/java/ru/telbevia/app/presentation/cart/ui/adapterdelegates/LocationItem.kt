/*
 * Models a location row for the cart list and builds its adapter delegate. The delegate accepts
 * only LocationItem instances, shows the name, tints the icon black and passes row clicks to the
 * caller.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemLocationBinding
import ru.telbevia.core_ui.getColorFromRes

class LocationItem(val name: String) : Diffable<Long> {

    /**
     * Constant for every instance, so all LocationItems share one id and one stable id; only the
     * name, compared in equals, tells two of them apart.
     */
    override val id: Long = 2131558962L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationItem) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "LocationItem(name=$name)"
    }


    companion object {
        fun delegate(onClick: (LocationItem) -> Unit): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<LocationItem, ItemLocationBinding>(
                ItemLocationBinding::inflate
            ) { item, _, _ -> item is LocationItem }
            builder.stableId { it.id }
            builder.init {
                // The whole row is the click target, and onClick receives the item the holder is
                // showing.
                binding.root.setOnClickListener {
                    onClick(item)
                }

                // Set icon tint color
                binding.locationImage.setColorFilter(
                    binding.root.context.getColorFromRes(R.color.black)
                )
            }
            builder.bind {
                binding.toCitySelection.text = item.name
            }
            return builder.build()
        }
    }
}
