/*
 * Describes one Plus card for display: an optional id, a state, optional amount and cashback, an
 * optional logo URL and a drawable resource for the card network. State has a nested Error case
 * that carries a PlusCardErrorType.
 */
package com.yandex.pay.core.widgets.plus.card

import androidx.annotation.DrawableRes
import com.yandex.pay.core.design.R

data class PlusCardInfo(
    val cardId: Id?,
    val state: State,
    val cardAmount: Amount?,
    val cashback: Cashback?,
    val logoUrl: String?,
    @DrawableRes val cardNetworkImageRes: Int
) {
    abstract class Amount

    abstract class Cashback

    interface State {
        data class Error(val errorType: PlusCardErrorType) : State
    }

    data class Id(val value: String)

    companion object {
        /**
         * Default card in the Error(OTHER) state, with no amount, cashback or logo and the
         * placeholder network drawable.
         */
        val empty = PlusCardInfo(
            cardId = Id(""),
            state = State.Error(PlusCardErrorType.OTHER),
            cardAmount = null,
            cashback = null,
            logoUrl = null,
            cardNetworkImageRes = R.drawable.card_network_placeholder
        )
    }
}
