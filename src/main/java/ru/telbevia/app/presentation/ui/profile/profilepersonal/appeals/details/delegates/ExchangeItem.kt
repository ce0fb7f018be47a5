/*
 * Wraps one exchange line from an appeal's details as a list item and builds the adapter delegate
 * that draws it. The delegate claims only ExchangeItem instances, keys them by id, and on each
 * bind fills the name, article text and image from the wrapped line.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.ItemAppealExchangeInnerBinding
import ru.telbevia.app.presentation.utills.extension.loadProductImage

data class ExchangeItem(
    override val id: Long,
    private val data: AppealDetailsResponseNet.ExchangeSale.LineExchange
) : Diffable<Long> {

    fun getData() = data

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ExchangeItem, ItemAppealExchangeInnerBinding>(
                ItemAppealExchangeInnerBinding::inflate
            ) { item, _, _ -> item is ExchangeItem }
            // The stable id comes from the item's own id, so ids must be unique within the list.
            builder.stableId { it.id }
            builder.bind {
                binding.exchangeInnerName.text = item.getData().itemName
                // A null itemId becomes an empty string, so the format string is still filled.
                binding.exchangeInnerArticul.text =
                    binding.root.context.getString(R.string.appeal_detail_exchange_articul, item.getData().itemId.orEmpty())
                // An image loads only for a non-empty URL; otherwise the drawable is cleared so no
                // image from an earlier bind stays shown.
                if (!item.getData().urlImage1.isNullOrEmpty()) {
                    binding.exchangeInnerImageView.loadProductImage(item.getData().urlImage1)
                } else {
                    binding.exchangeInnerImageView.setImageDrawable(null)
                }
            }
            return builder.build()
        }
    }
}
