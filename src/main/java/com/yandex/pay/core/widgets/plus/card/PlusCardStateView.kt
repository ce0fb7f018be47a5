/*
 * Pairs a card's PlusCardInfo with whether it is selected; empty is unselected.
 */
package com.yandex.pay.core.widgets.plus.card

data class PlusCardStateView(
    val isSelected: Boolean,
    val info: PlusCardInfo,
) {
    companion object {
        val empty = PlusCardStateView(
            isSelected = false,
            info = PlusCardInfo.empty
        )
    }
}
