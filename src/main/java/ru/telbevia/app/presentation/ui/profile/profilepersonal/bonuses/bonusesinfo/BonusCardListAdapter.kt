/*
 * Renders bonus cards in a RecyclerView, one row per BonusBalanceUi.Cards, with a masked card
 * number, a balance line and a status line. Lists arrive through ListAdapter.submitList, are
 * diffed with diffCallback, and then rows are created and filled by ViewHolder.bind. Because
 * holders are reused, bind sets each view it touches on every call, including text, color and
 * visibility.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.bonusesinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusesInfoBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.BonusBalanceUi

class BonusCardListAdapter : ListAdapter<BonusBalanceUi.Cards, BonusCardListAdapter.ViewHolder>(
    diffCallback
) {
    companion object {
        /**
         * Only two fields are compared: rows match by activeBalance and are redrawn only when
         * activeWithdrawalDate changes, so a change in number, status or message alone does not
         * rebind a row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BonusBalanceUi.Cards>() {
            override fun areContentsTheSame(
                oldItem: BonusBalanceUi.Cards,
                newItem: BonusBalanceUi.Cards
            ): Boolean {
                return oldItem.activeWithdrawalDate == newItem.activeWithdrawalDate
            }

            override fun areItemsTheSame(
                oldItem: BonusBalanceUi.Cards,
                newItem: BonusBalanceUi.Cards
            ): Boolean {
                return oldItem.activeBalance == newItem.activeBalance
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBonusesInfoBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val itemBinding: ItemBonusesInfoBinding) :
        BaseViewHolder<BonusBalanceUi.Cards>(itemBinding.root) {
        /**
         * Read once from the inflated layout so that an active row can restore its original color
         * after a reused holder was painted gray.
         */
        private val defaultNumberColors = itemBinding.cardNumberText.textColors
        override fun bind(item: BonusBalanceUi.Cards) {
            // replaceRange swaps indices 2 to 9, for example "1234567890123456" becomes "12 ****
            // **** 123456"; a number shorter than 10 characters makes it throw.
            item.number?.let {
                // Mask the middle digits of the card number
                itemBinding.cardNumberText.text = it.replaceRange(2, 10, " **** **** ")
            } ?: run { itemBinding.cardNumberText.text = null }
            itemBinding.balanceText.text = itemBinding.root.context.resources.getString(
                R.string.bonuses_card_info_balance,
                item.activeBalanceHuman
            )
            // The text is set even when empty, but the line is hidden whenever activeBalanceHuman
            // is null or empty.
            itemBinding.balanceText.setVisibleOrGone(!item.activeBalanceHuman.isNullOrEmpty())
            // Only the exact string "active" gets the active styling; any other status, including
            // null, shows a gray number and the message.
            if (item.status == "active") {
                itemBinding.cardNumberText.setTextColor(defaultNumberColors)
                itemBinding.statusText.text = itemBinding.root.context.resources.getString(
                    R.string.bonuses_card_info_status_active, item.activeWithdrawalDate,
                    item.activeWithdrawalHuman
                )
                // In the active branch the status line depends on the date; the other branch
                // always shows it.
                itemBinding.statusText.setVisibleOrGone(!item.activeWithdrawalDate.isNullOrEmpty())
            } else {
                itemBinding.cardNumberText.setTextColor(itemBinding.root.context.getColorFromRes(R.color.gray_ced2d9))
                // A fixed fallback text is used when the card carries no message.
                itemBinding.statusText.text = item.message ?: "Неизвестная ошибка"
                itemBinding.statusText.setVisibleOrGone(true)
            }
        }
    }
}
