/*
 * Builds a list row for bonuses that become available later, showing their date and a pluralised
 * amount. createDelegate returns a delegate that claims SoonAvailableBonusesItem entries and
 * copies fields of the wrapped bonus record into the row's views.
 */
package ru.telbevia.app.presentation.bonuscard.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSoonAvailableBonusesBinding
import ru.telbevia.domain.models.domain.ProfileGlobal

data class SoonAvailableBonusesItem(
    override val id: Long,
    val bonusesItem: ProfileGlobal.BonusCard.SoonAvailableBonuses
) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // Matching is by type alone; the other two predicate arguments are unused.
            val builder = DelegateBuilder<SoonAvailableBonusesItem, ItemSoonAvailableBonusesBinding>(
                ItemSoonAvailableBonusesBinding::inflate
            ) { item, _, _ ->
                item is SoonAvailableBonusesItem
            }
            builder.bind {
                with(binding) {
                    availabilityDate.text = item.bonusesItem.date
                    // The amount, converted with toInt, is passed twice: once to choose the plural
                    // form and once as the format argument, so 5 picks the form for 5 and prints
                    // 5.
                    bonusesAmount.text = root.context.resources.getQuantityString(
                        R.plurals.my_cards_transaction_accrual_soon,
                        item.bonusesItem.amount.toInt(),
                        item.bonusesItem.amount.toInt()
                    )
                }
            }
            return builder.build()
        }
    }
}
