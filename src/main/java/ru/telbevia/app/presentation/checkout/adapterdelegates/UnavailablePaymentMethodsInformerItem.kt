/*
 * Models a checkout list row that holds only a Long id, and builds the adapter delegate that
 * inflates its binding. Equality and hash code use only that id, and delegate() matches items by
 * class alone.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutUnavailablePaymentMethodsInformerBinding

class UnavailablePaymentMethodsInformerItem(
    private val itemId: Long = R.id.item_list_checkout_unavailable_payment_methods_informer.toLong(),
) : Diffable<Long> {

    override val id: Long
        get() = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnavailablePaymentMethodsInformerItem) return false
        return itemId == other.itemId
    }

    override fun hashCode(): Int = itemId.hashCode()

    override fun toString(): String =
        "UnavailablePaymentMethodsInformerItem(id=$itemId)"

    companion object {
        fun delegate(): AdapterDelegate<Diffable<*>> {
            // The match lambda ignores the provider and position; only the item's type decides.
            val builder = DelegateBuilder<UnavailablePaymentMethodsInformerItem, ItemCheckoutUnavailablePaymentMethodsInformerBinding>(
                ItemCheckoutUnavailablePaymentMethodsInformerBinding::inflate,
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is UnavailablePaymentMethodsInformerItem }
            builder.stableId { it.id }
            return builder.build()
        }
    }
}
