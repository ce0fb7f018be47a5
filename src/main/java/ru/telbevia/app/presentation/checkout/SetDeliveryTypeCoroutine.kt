/*
 * Switches the order's delivery type. It sets Loading and asks the select-delivery use case for
 * the updated order. It then recomputes the express-delivery flags from the first available
 * delivery, stores the order as Success and notifies the view model. An exception from the use
 * case leaves the state at Loading.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.DeliveryTypeRequest

internal class SetDeliveryTypeCoroutine(
    private val model: CheckoutViewModel,
    private val deliveryType: String
) {

    suspend operator fun invoke() {
        model.mutableState.update {
            it.copy(
                state = CheckoutState.Loading
            )
        }
        val orderRegistration = model.selectDeliveryUseCase.selectDelivery(
            orderId = model.mutableState.value.orderRegistration?.cartRecover?.orderId.orEmpty(),
            request = DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(deliveryType))
        ).toOrderRegistrationUiModel()
        // Express delivery is shown only when the first available delivery has a non-empty slot.
        // No deliveries, a null slot or an empty slot all hide it.
        val expressDeliveryShow =
            !orderRegistration.delivery.available.delivery.firstOrNull()?.deliverySlot?.slot.isNullOrEmpty()
        // The express and slot selections are reset, so a slot chosen for the previous delivery
        // type does not carry over; enabled mirrors shown.
        model.mutableState.update {
            it.copy(
                state = CheckoutState.Success,
                servicesState = it.servicesState.copy(
                    isExpressDeliveryShow = expressDeliveryShow,
                    isExpressDeliverySelected = false,
                    isSlotSelected = false,
                    selectedSlot = null,
                    isExpressDeliveryEnabled = expressDeliveryShow
                ),
                orderRegistration = orderRegistration
            )
        }

        model.onOrderRegistrationUpdated(orderRegistration)
    }
}
