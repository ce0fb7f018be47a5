/*
 * Shows the payment methods available for an address, one row with a title and an icon per item.
 * The caller replaces the rows through setPaymentTypes, and each row resolves its title as a
 * string resource and its icon as a drawable resource.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemAddressPaymentMethodBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.PaymentTypesForAddress

class PaymentTypesForAddressAdapter : RecyclerView.Adapter<PaymentTypesForAddressAdapter.PaymentTypesViewHolder>() {

    private var paymentTypes: List<PaymentTypesForAddress> = emptyList()

    fun setPaymentTypes(array: List<PaymentTypesForAddress>?) {
        // A null or empty list leaves the previous rows in place, yet the list is still redrawn,
        // so this method cannot clear the adapter to zero rows.
        if (!array.isNullOrEmpty()) paymentTypes = array
        this@PaymentTypesForAddressAdapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PaymentTypesViewHolder, position: Int) =
        holder.bind(paymentTypes[position])

    override fun getItemCount(): Int = paymentTypes.size

    class PaymentTypesViewHolder(itemBinding: ItemAddressPaymentMethodBinding) :
        BaseViewHolder<PaymentTypesForAddress>(itemBinding.root) {

        private val binding: ItemAddressPaymentMethodBinding = itemBinding

        override fun bind(item: PaymentTypesForAddress) {
            binding.paymentTypeTitle.apply {
                // item.value is passed to getString, so it must be a string resource id.
                text = context.getString(item.value)
            }
            binding.paymentTypeImage.setImageResource(item.icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypesViewHolder =
        PaymentTypesViewHolder(
            ItemAddressPaymentMethodBinding.inflate(
                parent.inflater(), parent, false
            )
        )

}
