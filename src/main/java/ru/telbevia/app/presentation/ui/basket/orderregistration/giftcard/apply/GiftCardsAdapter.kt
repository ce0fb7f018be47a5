/*
 * Shows gift cards in a RecyclerView list. Each submitted list is diffed against the previous one
 * by card number. Each row shows the number, balance and remaining cost. A tap on the delete
 * button passes that row's card back to the onDeleteClick callback the adapter was built with.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemGiftCardInfoBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.domain.models.presentation.GiftCardItemModel

class GiftCardsAdapter(
    private val onDeleteClick: (GiftCardItemModel) -> Unit,
) : ListAdapter<GiftCardItemModel, GiftCardsAdapter.GiftCardsViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCardsViewHolder {
        val binding = ItemGiftCardInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return GiftCardsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftCardsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GiftCardsViewHolder(
        private val binding: ItemGiftCardInfoBinding,
    ) : BaseViewHolder<GiftCardItemModel>(binding.root) {

        override fun bind(item: GiftCardItemModel) {
            super.bind(item)

            binding.apply {
                giftCardNumber.setText(item.cardNumber)
                // Balance and remaining cost are inserted with toString(), so the shown numbers
                // keep whatever form the model's types print, with no extra formatting.
                balanceText.setText(
                    root.resources.getString(
                        R.string.gift_card_balance,
                        item.balance.toString(),
                    ),
                )
                reduceCostText.setText(
                    root.resources.getString(
                        R.string.gift_card_reduce_cost,
                        item.currentRemainingCost.toString(),
                    ),
                )

                // When canBeDeleted is false the delete button is hidden, so that card cannot be
                // removed from its row.
                deleteGiftCard.isVisible = item.canBeDeleted
                // The listener is set again on every bind, so a recycled row always reports the
                // card it currently shows, not an earlier one.
                deleteGiftCard.setOnClickListener {
                    onDeleteClick(item)
                }
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<GiftCardItemModel>() {
        override fun areItemsTheSame(
            oldItem: GiftCardItemModel,
            newItem: GiftCardItemModel,
        ): Boolean {
            // Card number is the row identity: two entries with the same number count as one row,
            // so a changed balance is shown as an update rather than a remove and insert.
            return oldItem.cardNumber == newItem.cardNumber
        }

        override fun areContentsTheSame(
            oldItem: GiftCardItemModel,
            newItem: GiftCardItemModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
