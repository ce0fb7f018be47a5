/*
 * Defines a selectable sub-service row in the checkout list and its adapter delegate. A tap on the
 * row area or on the checkbox calls the caller's onClick with the service id, the product id and
 * the inverse of isSelected. The checkbox's checked state is set from isSelected on each bind.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemCheckoutSubserviceBinding
import ru.telbevia.app.presentation.utills.extension.adjustVerticalBias

data class SubServiceItem(
    override val id: Long,
    val productId: String,
    val serviceId: String,
    val name: String,
    val isLoading: Boolean,
    val isSelected: Boolean,
) : Diffable<Long> {

    companion object {
        fun createDelegate(onClick: (String, String, Boolean) -> Unit): AdapterDelegate<Diffable<*>> = stableIdDelegate<SubServiceItem, ItemCheckoutSubserviceBinding>(
            viewBinding = ItemCheckoutSubserviceBinding::inflate,
            on = { item, _, _ -> item is SubServiceItem },
        ) {
            init {
                // Both listeners are attached once in init, but they read item when tapped, so
                // they report the item bound to the view at that moment.
                binding.layoutClickable.setOnClickListener {
                    onClick(item.serviceId, item.productId, !item.isSelected)
                }

                binding.checkboxEnabled.setOnClickListener {
                    onClick(item.serviceId, item.productId, !item.isSelected)
                }
            }

            bind {
                // The overlay view is clickable only while isLoading is true.
                binding.viewOverAll.isClickable = item.isLoading

                binding.tvTitle.text = item.name

                binding.root.adjustVerticalBias(binding.tvTitle)

                binding.checkboxEnabled.isChecked = item.isSelected
                // This skips the checkbox's transition animation, so a rebound or recycled row
                // shows its state at once.
                binding.checkboxEnabled.jumpDrawablesToCurrentState()
            }
        }
    }

}
