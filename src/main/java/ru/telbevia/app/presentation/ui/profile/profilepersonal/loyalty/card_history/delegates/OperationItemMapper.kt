/*
 * Turns domain bonus operations into display rows for the card history list. toDelegates walks the
 * list in order and picks an icon and amount colour for each operation type. It formats the signed
 * amount with one lazily built formatter and wraps the result in a localized string resource.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.delegates

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.telbevia.app.R
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.OperationItem
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.OperationType

object OperationItemMapper {
    fun List<OperationItem>.toDelegates(context: Context): List<OperationItemDelegate> {
        // Presized to the input because each operation yields exactly one row.
        val list =  ArrayList<OperationItemDelegate>(size)
        for (item in this) {
            // Yields an icon and colour resource pair. The when covers every OperationType, so any
            // new type needs its own branch here.
            val iconRes = when(item.operationType){
                // The header is compared case-insensitively with each reason text in declaration
                // order, and the first one it contains picks the icon. If none match, the generic
                // accrual icon is used. Accruals are always green, whatever the icon.
                OperationType.ACCRUAL -> {
                    (AccrualReasonTemplate.values().firstOrNull { item.header.lowercase().contains(it.text.lowercase()) }?.imageRes
                        ?: R.drawable.ic_bonus_accrual) to R.color.green_14AD98
                }
                OperationType.WRITE_OFF -> R.drawable.ic_bonus_write_off to R.color.red_DA0916
                OperationType.EXPIRATION -> R.drawable.ic_bonus_expiration to R.color.red_DA0916
            }
            // No id is passed, so every row gets the data class default id.
            list += OperationItemDelegate(
                header = item.header,
                description = item.description,
                imageRes = iconRes.first,
                textColor = iconRes.second,
                date = item.date,
                amount = context.getString(R.string.bonus_card_bonuses_postfix, formatAmount(item.amount))
            )
        }
        return list
    }


    private val spaceGroupFormatter = lazy {
        // Both patterns carry an explicit sign and group thousands, for example 12500 gives +12
        // 500 and -3000 gives -3 000.
        DecimalFormat("+#,###;-#,###").apply {
            val symbols = DecimalFormatSymbols()
            // Replaces the locale's grouping separator with a plain space.
            symbols.groupingSeparator = ' '
            decimalFormatSymbols = symbols
        }
    }
    private fun getFormatter(): DecimalFormat {
        return spaceGroupFormatter.value
    }

    /**
     * Zero is handled separately so it shows as 0 instead of the +0 the positive pattern would
     * give.
     */
    private fun formatAmount(amount: Int): String = if (amount == 0) {
        "0"
    } else {
        getFormatter().format(amount)
    }

    // Accrual reasons recognised in the operation header, each with its own icon
    @Suppress("unused")
    enum class AccrualReasonTemplate(val text: String, val imageRes: Int){
        BIRTHDAY("День Рождения", R.drawable.ic_bonus_birthday),
        APPEAL("По обращению", R.drawable.ic_bonus_appeal),
        /**
         * Manual bonuses reuse the appeal icon.
         */
        MANUAL("Ручной бонус", R.drawable.ic_bonus_appeal),
        REFUND("Возврат", R.drawable.ic_bonus_refund),
        WELCOME("Приветственные", R.drawable.ic_bonus_welcome),
        PROMO("За акцию", R.drawable.ic_bonus_promo)
    }
}
