/*
 * Immutable state for applying gift cards; every field has a default, so GiftCardApplyState()
 * gives the starting, not-loading state, and updates can use copy().
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply

import ru.telbevia.domain.models.presentation.GiftCardItemModel
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout

data class GiftCardApplyState(
    val giftCardList: List<GiftCardItemModel> = emptyList(),
    val orderModel: ApplyCardOrderModel? = null,
    val isLoading: Boolean = false,
    val error: GiftCardApplyError = GiftCardApplyError(),
    val orderInfoForCheckout: OrderInfoForCheckout = OrderInfoForCheckout(),
)
