/*
 * Shows the user's bonus cards, highest balance first, followed by one extra tile for a card that
 * cannot be found. setCards replaces and sorts the data, and getItemCount and getItemViewType
 * reserve the last position for the extra tile. The card holders share selectedPosition and
 * previousPosition with the adapter so that one selected indicator is drawn. Clicking a card moves
 * the selection, redraws the old and new rows and passes the card to cardSelectionListener.
 * Clicking the extra tile calls cardNotFoundSelectionListener.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards

import android.os.Build
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCardNotFoundBinding
import ru.telbevia.app.databinding.ItemMyBonusCardBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.addRippleForeground
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.CardStatus
import ru.telbevia.domain.models.domain.ProfileGlobal.BonusCard

class MyCardsAdapter(
    private val cardSelectionListener: (card: BonusCard) -> Unit,
    private val cardNotFoundSelectionListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first card, the one with the highest balance, is drawn as selected
     * before any click, without cardSelectionListener being called.
     */
    private var selectedPosition = 0
    private var previousPosition = 0
    private var cards = ArrayList<BonusCard>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out BonusCard> {
        return when (viewType) {
            VIEW_TYPE_NOT_FOUND -> CardNotFountHolder(
                ItemCardNotFoundBinding.inflate(parent.inflater(), parent, false)
            )
            else -> DefaultViewHolder(
                ItemMyBonusCardBinding.inflate(parent.inflater(), parent, false)
            )
        }
    }

    fun setCards(cards: ArrayList<BonusCard>) {
        this.cards.clear()
        this.cards.addAll(cards)
        // Sorts ascending with a null balance treated as 0, and the next line reverses the result.
        // For example, balances 50, null, 200 become 200, 50, null. Cards with equal balances end
        // up in the reverse of their input order.
        this.cards.sortBy { it.balance ?: 0 }
        this.cards.reverse()
        notifyDataSetChanged()
    }

    /**
     * One more than the card count to make room for the not-found tile, so an empty card list
     * still shows that tile on its own.
     */
    override fun getItemCount() = cards.size + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            cards.size -> VIEW_TYPE_NOT_FOUND
            else -> VIEW_TYPE_DEFAULT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The not-found tile has no data to bind; its click handler is set once, in its init
        // block.
        if (holder is DefaultViewHolder) holder.bind(cards[position])
    }

    inner class DefaultViewHolder(private val binding: ItemMyBonusCardBinding) :
        BaseViewHolder<BonusCard>(binding.root) {

        init {
            // The ripple foreground is only added on API 23 and up; on older devices the rows have
            // none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.root.addRippleForeground()
            }
        }

        override fun bind(item: BonusCard) = with(binding) {
            if (selectedPosition == adapterPosition)
                cardSelectedIndicator.setImageResource(R.drawable.bg_basket_counter_checked)
            else cardSelectedIndicator.setImageResource(R.drawable.bg_basket_counter_unchecked)

            cardNumber.text = item.number

            when (item.isRegistered) {
                CardStatus.ACTIVE -> {
                    // balanceActive.orZero() is passed twice: once to choose the plural form and
                    // once as the number put into the text.
                    cardBonusStatus.text = root.context.resources.getQuantityString(
                        R.plurals.bonuses_on_card,
                        item.balanceActive.orZero(),
                        item.balanceActive.orZero()
                    )
                    cardBonusStatus.setTextColor(cardBonusStatus.context.getColorCompat(R.color.color_4D4D4D))
                }
                CardStatus.BLOCKED -> {
                    cardBonusStatus.text = root.context.resources.getText(R.string.card_status_blocked)
                    cardBonusStatus.setTextColor(cardBonusStatus.context.getColorCompat(R.color.warning_text_color))
                }
                CardStatus.ON_REGISTER -> {
                    cardBonusStatus.text = root.context.resources.getText(R.string.card_status_on_register)
                    cardBonusStatus.setTextColor(cardBonusStatus.context.getColorCompat(R.color.color_4D4D4D))
                }
            }

            root.setOnClickListener { onCardClick(item) }
        }

        private fun onCardClick(card: BonusCard) {
            // For example, with row 0 selected, a click on row 2 sets previousPosition to 0 and
            // selectedPosition to 2. Both rows are then rebound so the indicator moves. Clicking
            // the row that is already selected rebinds that row twice.
            previousPosition = selectedPosition
            selectedPosition = adapterPosition
            notifyItemChanged(selectedPosition)
            notifyItemChanged(previousPosition)
            cardSelectionListener.invoke(card)
        }
    }

    inner class CardNotFountHolder(itemBinding: ItemCardNotFoundBinding) :
        BaseViewHolder<Nothing>(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener { onCardNotFoundClick() }
        }

        private fun onCardNotFoundClick() {
            cardNotFoundSelectionListener.invoke()
        }
    }

    companion object {
        private const val VIEW_TYPE_NOT_FOUND = 1
        private const val VIEW_TYPE_DEFAULT = 0
    }
}
