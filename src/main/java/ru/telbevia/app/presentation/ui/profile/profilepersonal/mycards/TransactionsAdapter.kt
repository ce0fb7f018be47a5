/*
 * Shows a card's transaction history as a RecyclerView list, where each non-null entry becomes a
 * transaction row and each null entry becomes a footer. getItemViewType picks the footer kind from
 * the loading flag, and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * gives each row its data: the transaction, the progress flag, or the showMore flag. The showMore
 * and loading fields are set from outside, and the adapter does not request a rebind when they
 * change. Transaction type strings are mapped through the Transactions enum, which supplies each
 * row's icon and title.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.CardHistoryModel
import ru.telbevia.app.databinding.ItemLoadMoreBinding
import ru.telbevia.app.databinding.ItemProgressBinding
import ru.telbevia.app.databinding.ItemTransactionBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.adapters.viewholders.ProgressHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater

/**
 * The two callbacks are only invoked from the footer button; which one runs depends on showMore at
 * the moment of the click.
 */
class TransactionsAdapter(
    private val loadMoreClickListener: () -> Unit,
    private val hideOtherClickListener: () -> Unit,
) : ListAdapter<CardHistoryModel.TransactionModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read when the footer is bound, to choose its label, and read again when it is clicked, to
     * choose between loadMoreClickListener and hideOtherClickListener.
     */
    var showMore: Boolean = true

    /**
     * Consulted in getItemViewType, so it decides whether a null entry becomes a progress row or
     * the load-more button whenever that position's type is computed.
     */
    var loading: Boolean = false

    /**
     * Passed to ProgressHolder.bindProgress on every bind of a progress row; nothing in this class
     * changes it from true.
     */
    private var progressVisible: Boolean = true

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder, where any value
     * other than LOAD and LOAD_MORE yields a transaction row.
     */
    companion object {
        private const val LOAD = 0
        private const val LOAD_MORE = 1
        private const val TRANSACTION = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardHistoryModel.TransactionModel>() {

            // Identity is full equality, so an entry with any changed field is not matched to its
            // old version and is handled as a removal plus an insertion rather than an in-place
            // change.
            override fun areItemsTheSame(
                oldItem: CardHistoryModel.TransactionModel,
                newItem: CardHistoryModel.TransactionModel,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: CardHistoryModel.TransactionModel,
                newItem: CardHistoryModel.TransactionModel,
            ): Boolean {
                // Only reached for pairs that areItemsTheSame accepted, and compares the four
                // fields a row displays.
                return oldItem.writeOff == newItem.writeOff &&
                        oldItem.accrual == newItem.accrual &&
                        oldItem.date == newItem.date &&
                        oldItem.type == newItem.type
            }
        }
    }

    // A null item is the list footer: a progress row while loading, otherwise the load-more button.
    override fun getItemViewType(position: Int): Int = when {
        getItem(position) == null && !this.loading -> LOAD_MORE
        getItem(position) == null && this.loading -> LOAD
        else -> TRANSACTION
    }

    /**
     * A TransactionViewHolder is only created for positions whose item is non-null, so the !!
     * relies on getItemViewType having routed null entries to the footer holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionViewHolder -> holder.bind(getItem(position)!!)
            is ProgressHolder -> holder.bindProgress(progressVisible)
            is LoadMoreViewHolder -> holder.bindShowMore(showMore)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LOAD -> ProgressHolder(ItemProgressBinding.inflate(parent.inflater(), parent, false))
            LOAD_MORE -> LoadMoreViewHolder(ItemLoadMoreBinding.inflate(parent.inflater(), parent, false))
            else -> TransactionViewHolder(ItemTransactionBinding.inflate(parent.inflater(), parent, false))
        }

    inner class TransactionViewHolder(
        private val binding: ItemTransactionBinding,
    ) : BaseViewHolder<CardHistoryModel.TransactionModel>(binding.root) {

        private fun bindWriteOff(type: Transactions, item: CardHistoryModel.TransactionModel) {
            binding.run {
                icon.setImageResource(type.iconRes)
                title.setText(type.textRes)
                // Null counts as 0 and the sign is dropped, so writeOff = -150 shows the plural
                // form for 150 in red; the same value serves as plural quantity and format
                // argument.
                val changeAmount = abs(item.writeOff ?: 0)
                amount.setTextColor(root.context.getColorFromRes(R.color.red))
                amount.text = root.context.resources.getQuantityString(
                    R.plurals.my_cards_transaction_write_off,
                    changeAmount,
                    changeAmount,
                )
            }
        }

        private fun bindAccrual(type: Transactions, item: CardHistoryModel.TransactionModel) {
            binding.run {
                icon.setImageResource(type.iconRes)
                title.setText(type.textRes)
                // Same scheme as bindWriteOff but reads accrual and colours it green; accrual = 40
                // shows the plural form for 40.
                val changeAmount = abs(item.accrual ?: 0)
                amount.setTextColor(root.context.getColorFromRes(R.color.green))
                amount.text = root.context.resources.getQuantityString(
                    R.plurals.my_cards_transaction_accrual,
                    changeAmount,
                    changeAmount,
                )
            }
        }

        override fun bind(item: CardHistoryModel.TransactionModel) {
            binding.run {
                // An unmatched type clears the icon, title and amount; the date is still set.
                val type = Transactions.fromApiValue(item.type)
                // The reversed kinds and combustion reuse the two bind paths, so combustion
                // displays the writeOff field in red like a write-off.
                when (type) {
                    Transactions.WRITE_OFF -> bindWriteOff(type, item)
                    Transactions.R_WRITE_OFF -> bindWriteOff(type, item)
                    Transactions.ACCRUAL -> bindAccrual(type, item)
                    Transactions.R_ACCRUAL -> bindAccrual(type, item)
                    Transactions.COMBUSTION -> bindWriteOff(type, item)
                    else -> {
                        icon.setImageDrawable(null)
                        title.text = null
                        amount.text = null
                    }
                }
                date.text = item.date
            }
        }
    }

    inner class LoadMoreViewHolder(
        private val binding: ItemLoadMoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; onItemClick reads the adapter's showMore when clicked, not the
            // value last passed to bindShowMore.
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            when (this@TransactionsAdapter.showMore) {
                true -> loadMoreClickListener.invoke()
                else -> hideOtherClickListener.invoke()
            }
        }

        /**
         * Only sets the label text; the action taken on click comes from the adapter's showMore
         * field.
         */
        fun bindShowMore(showMore: Boolean) {
            binding.run {
                button.text = root.context.getString(
                    if (showMore) {
                        R.string.my_cards_load_more_transactions_button_title
                    } else {
                        R.string.my_cards_hide_transactions_button_title
                    }
                )
            }
        }
    }


    /**
     * Maps API type strings to display resources; both write-off variants and combustion share the
     * write-off icon, and both accrual variants share the accrual icon.
     */
    enum class Transactions(
        val apiValue: String,
        @StringRes val textRes: Int,
        @DrawableRes val iconRes: Int,
    ) {
        WRITE_OFF("writeOff", R.string.transaction_write_off, R.drawable.ic_write_off),
        R_WRITE_OFF("r-writeOff", R.string.transaction_r_write_off, R.drawable.ic_write_off),
        ACCRUAL("accrual", R.string.transaction_accrual, R.drawable.ic_accrual),
        R_ACCRUAL("r-accrual", R.string.transaction_r_accrual, R.drawable.ic_accrual),
        COMBUSTION("combustion", R.string.transaction_combustion, R.drawable.ic_write_off);

        companion object {
            /**
             * Exact, case-sensitive match on apiValue; since every apiValue is distinct, at most
             * one entry matches, and any unknown string yields null.
             */
            fun fromApiValue(textType: String): Transactions? {
                return values().firstOrNull { it.apiValue == textType }
            }
        }
    }
}
