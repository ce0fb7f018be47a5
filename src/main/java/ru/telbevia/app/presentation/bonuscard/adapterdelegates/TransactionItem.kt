/*
 * Renders one bonus-card transaction row in a list. TransactionItem carries the raw type string,
 * the date and the amounts. Its companion builds an adapter delegate that binds each item to
 * ItemTransactionBinding. On bind, the type string is resolved to a Transactions entry. That entry
 * picks the icon and label, and whether the amount is shown as a red write-off or a green accrual.
 */
package ru.telbevia.app.presentation.bonuscard.adapterdelegates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.math.abs
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemTransactionBinding
import ru.telbevia.core_ui.getColorFromRes

/**
 * id is the Diffable key, so items that keep the default -1 all share one key.
 */
data class TransactionItem(
    override val id: Long = -1,
    val type: String,
    val date: String,
    val accrual: Int? = null,
    val writeOff: Int? = null,
    private val totalQuantity: Int? = null,
) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // The match lambda ignores the list and position, so every TransactionItem in the list
            // is handled by this delegate.
            val builder = DelegateBuilder<TransactionItem, ItemTransactionBinding>(
                ItemTransactionBinding::inflate,
                { item, _, _ ->
                    item is TransactionItem
                }
            )
            builder.bind {
                // Unknown transaction types are left without type-specific rendering and show only the date
                val transactionType =
                    Transactions.fromValue(item.type) ?: run {
                        // Bound views are reused between rows, so each field is cleared here.
                        // Otherwise an earlier row's icon, label or amount would stay visible.
                        binding.transactionImageView.setImageDrawable(null)
                        binding.transactionStatusLabel.text = ""
                        binding.topBonusesText.text = ""
                        binding.transactionDate.text = item.date
                        return@bind
                    }

                when (transactionType) {
                    Transactions.WRITE_OFF,
                    Transactions.R_WRITE_OFF -> renderWriteOff(
                        binding, transactionType, item
                    )
                    Transactions.ACCRUAL,
                    Transactions.R_ACCRUAL -> renderAccrual(
                        binding, transactionType, item
                    )
                    // Combustion shares the write-off rendering, so it is shown in red and reads
                    // writeOff, not accrual.
                    Transactions.COMBUSTION -> renderWriteOff(
                        binding, transactionType, item
                    )

                }
                // Set after the when, so every known type ends with the date shown.
                binding.transactionDate.text = item.date
            }
            return builder.build()
        }

        private fun renderWriteOff(
            binding: ItemTransactionBinding,
            type: Transactions,
            item: TransactionItem
        ) {
            binding.transactionImageView.setImageResource(type.iconRes)
            binding.transactionStatusLabel.setText(type.textId)
            // A missing amount is shown as zero. abs drops any sign: a writeOff of -150 shows 150
            // and also selects the plural form for 150.
            val writeOff = item.writeOff ?: 0
            binding.topBonusesText.setTextColor(binding.root.context.getColorFromRes(R.color.red))
            binding.topBonusesText.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.my_cards_transaction_write_off,
                    abs(writeOff),
                    abs(writeOff)
                )
        }

        private fun renderAccrual(
            binding: ItemTransactionBinding,
            type: Transactions,
            item: TransactionItem
        ) {
            binding.transactionImageView.setImageResource(type.iconRes)
            binding.transactionStatusLabel.setText(type.textId)
            // Same as write-off: null becomes 0, and the absolute value picks both the plural form
            // and the shown number.
            val accrual = item.accrual ?: 0
            binding.topBonusesText.setTextColor(binding.root.context.getColorFromRes(R.color.green))
            binding.topBonusesText.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.my_cards_transaction_accrual,
                    abs(accrual),
                    abs(accrual)
                )
        }

        /**
         * value is the exact type string that fromValue matches against. The reversal entries
         * reuse their base entry's icon but have their own label.
         */
        enum class Transactions(val value: String, @StringRes val textId: Int, @DrawableRes val iconRes: Int) {
            WRITE_OFF("writeOff", R.string.transaction_write_off, R.drawable.ic_write_off),
            R_WRITE_OFF("r-writeOff", R.string.transaction_r_write_off, R.drawable.ic_write_off),
            ACCRUAL("accrual", R.string.transaction_accrual, R.drawable.ic_accrual),
            R_ACCRUAL("r-accrual", R.string.transaction_r_accrual, R.drawable.ic_accrual),
            COMBUSTION("combustion", R.string.transaction_combustion, R.drawable.ic_write_off);
        companion object Lookup {
                /**
                 * Compares case-sensitively and returns null when nothing matches, so "Accrual"
                 * resolves to no entry.
                 */
                fun fromValue(textType: String): Transactions? = Transactions.entries.find { it.value == textType }
            }
        }
    }
}
