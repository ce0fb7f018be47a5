/*
 * Defines one bonus-card operation row as a diffable list item and builds the adapter delegate
 * that draws it. createDelegate claims only OperationItemDelegate items, inflates
 * ItemBonusOperationItemBinding, and on bind copies the item's ready-made texts, icon and colour
 * into the views.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemBonusOperationItemBinding
import ru.telbevia.core_ui.getColorFromRes

/**
 * Every field arrives already formatted for display. textColor holds a colour resource reference
 * that is resolved only at bind time. Items created without an explicit id all share the default
 * id.
 */
data class OperationItemDelegate(override val id: Long = 2131558802,
        val header: String,
        val description: String,
        val imageRes: Int,
        val textColor: Int,
        val date: String,
        val amount: String
) : Diffable<Long> {
    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<OperationItemDelegate, ItemBonusOperationItemBinding>(
                    bindingInflater = ItemBonusOperationItemBinding::inflate,
                    isForViewType = { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is OperationItemDelegate }
            ).apply {
                bind {
                    binding.apply {
                        operationTitle.text = item.header
                        operationDescription.text = item.description
                        icOperation.setImageResource(item.imageRes)
                        // The colour is looked up through the row's context on every bind, so
                        // textColor must be something getColorFromRes accepts.
                        bonusesAmount.setTextColor(context.getColorFromRes(item.textColor))
                        date.text = item.date
                        bonusesAmount.text = item.amount
                    }
                }
            }.build()
        }
    }
}
