/*
 * Row model and adapter delegate for the payment method list. Each item carries its own selection
 * flag, and the delegate draws it as a tinted radio button with a name. Taps are forwarded only
 * from rows that are not selected.
 */
package ru.telbevia.app.presentation.checkout.payment

import android.content.res.ColorStateList

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSelectPaymentMethodBinding
import ru.telbevia.core_ui.getColorFromRes

/**
 * The id serves as both the Diffable key and the adapter's stable id.
 */
internal data class SelectPaymentMethodItem(
    override val id: Long,
    val paymentTypeId: String,
    val name: String,
    val isSelected: Boolean
) : Diffable<Long> {
    companion object {
        fun createDelegate(onSelectPaymentMethod: (paymentTypeId: String) -> Unit): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<SelectPaymentMethodItem, ItemSelectPaymentMethodBinding>(
                ItemSelectPaymentMethodBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SelectPaymentMethodItem }
            ).apply {
                stableId { it.id }
                init {
                    binding.root.setOnClickListener {
                        item.apply {
                            // A tap on the already selected row is ignored, so no rebuild is
                            // triggered.
                            if (isSelected.not())
                                onSelectPaymentMethod(paymentTypeId)
                        }
                    }
                }
                bind {
                    binding.apply {
                        paymentMethodRadio.isChecked = item.isSelected
                        // The tint is set on every bind, so a recycled view does not keep the
                        // colour of its previous row.
                        paymentMethodRadio.buttonTintList = ColorStateList.valueOf(
                            context.getColorFromRes(if (item.isSelected) R.color.red_hoff else R.color.gray_dadada)
                        )
                        paymentMethodName.text = item.name
                    }
                }
            }.build()
    }
}
