/*
 * Sets checkout to Loading and sends the chosen store as the order's delivery type. Then it
 * refreshes checkout, marks it Success and opens the map screen with the store list shown.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.domain.models.data.DeliveryTypeRequest

internal suspend fun selectPickupCoroutine(model: CheckoutViewModel, storeId: String) {
    model.viewState.update { it.copy(checkoutState = CheckoutState.Loading) }

    model.selectDeliveryUseCase.selectDelivery(
        orderId = model.viewState.value.orderRegistration?.cartRecover?.orderId.orEmpty(),
        body = DeliveryTypeRequest(
            deliveryType = DeliveryTypeRequest.DeliveryType(storeId)
        )
    )

    model.refreshCheckout()
    model.viewState.update { it.copy(checkoutState = CheckoutState.Success) }
    model.router.navigateTo(
        model.screens.toPickAddressOnMapScreen(
            showStoreList = true,
            orderId = model.viewState.value.orderRegistration?.cartRecover?.orderId.orEmpty()
        )
    )
}
