/*
 * Checkout row with no state but its id and one flag, bound through stableIdDelegate to a single
 * text view.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutServiceOnlyForDeliveryBinding

/**
 * Tells why no services can be picked: pickup has none, and right-away assembly is done by the
 * delivery team.
 */
data class ServiceInfoItem(
    override val id: Long,
    val isRightAwayAssembly: Boolean,
) : Diffable<Long> {
    companion object {
        fun delegate() = stableIdDelegate<ServiceInfoItem, ItemCheckoutServiceOnlyForDeliveryBinding>(
            ItemCheckoutServiceOnlyForDeliveryBinding::inflate
        ) {
            bind {
                // true shows the right-away assembly notice and false the only-for-delivery one;
                // nothing else in the item is read.
                binding.serviceInfoText.text = context.getString(
                    if (item.isRightAwayAssembly) {
                        R.string.checkout_service_right_away_assembly_info
                    } else {
                        R.string.checkout_service_only_for_delivery_info
                    }
                )
            }
        }
    }
}
