/*
 * The cashback dialog has three states: loading placeholders, ready data with Plus gift days, or
 * error.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

internal sealed interface CashbackDialogState {

    data class Ready(
        val plusGiftDays: Long,
        val cashbackData: CashbackData
    ) : CashbackDialogState

    data object Loading : CashbackDialogState

    data object Error : CashbackDialogState
}
