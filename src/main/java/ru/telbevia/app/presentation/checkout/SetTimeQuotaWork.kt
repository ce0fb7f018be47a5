/*
 * Selects a time slot for either a service or a delivery on the current order, then updates the
 * checkout state with the result. execute first switches the UI to Loading and calls the service
 * or delivery use case, chosen by isService. It maps the returned model to its UI form and checks
 * whether the response still lacks a selected slot. It then stores that model with Success and
 * adjusted arrived-to-shop flags, and only after that passes the model to applyOrderRegistration.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.ServiceRequest
import ru.telbevia.domain.models.domain.OrderRegistrationModel
import ru.telbevia.domain.models.presentation.SlotUiModel

class SetTimeQuotaWork(
    private val viewModel: CheckoutViewModel,
    private val isService: Boolean,
    private val slot: SlotUiModel.Slot,
) {

    /**
     * If the use case call or the mapping throws, the exception leaves this method after Loading
     * has been set, and the Success update below does not run.
     */
    suspend fun execute() {
        viewModel.stateFlow.update {
            it.copy(
                uiState = CheckoutState.Loading,
            )
        }
        // The order id is read from the state as it is before the request. If there is no
        // registration or no cart recovery block, the fallback id is sent instead.
        val orderId = viewModel.stateFlow.value.orderRegistration?.cartRecover?.orderId ?: ""
        // The slot id goes into a ServiceRequest for services and into a DeliveryTypeRequest for
        // deliveries. Each execute calls exactly one of the two use cases.
        val orderRegistration: OrderRegistrationModel =
            if (isService) {
                viewModel.selectServiceUseCase.selectService(
                    orderId,
                    ServiceRequest(
                        service =
                            ServiceRequest.Service(
                                serviceSlotId = slot.id,
                            ),
                    ),
                )
            } else {
                viewModel.selectDeliveryUseCase.selectDelivery(
                    orderId,
                    DeliveryTypeRequest(
                        deliveryType =
                            DeliveryTypeRequest.DeliveryType(
                                deliverySlotId = slot.id,
                            ),
                    ),
                )
            }
        val orderRegistrationUi = orderRegistration.toOrderRegistrationUiModel()
        // True when the response shows no chosen slot. For services, a null services block, a null
        // slot list, or slots whose isSelected are all false or null give true. For example,
        // isSelected values [false, null, true] find the third slot and give false. For delivery,
        // a null current entry or a null selectedDeliverySlot gives true.
        val slotsNotSelected =
            if (isService) {
                val selectedSlot =
                    orderRegistrationUi.services?.serviceSlot?.firstOrNull { slot -> slot.isSelected == true }
                selectedSlot == null
            } else {
                val selectedDeliverySlot = orderRegistrationUi.delivery.current?.selectedDeliverySlot
                selectedDeliverySlot == null
            }
        // Success, the new registration and the flags are written in one atomic update. Only the
        // flags for the kind of slot chosen here are changed.
        viewModel.stateFlow.update {
            it.copy(
                uiState = CheckoutState.Success,
                orderRegistration = orderRegistrationUi,
                arrivedToShopState =
                    if (isService) {
                        // The other service flags are reset once a slot has been chosen
                        it.arrivedToShopState.copy(
                            needSpecifyServiceType = false,
                            needSpecifyServiceSlot = slotsNotSelected,
                            needSpecifyServiceDate = false,
                            needSpecifyServiceTime = false,
                        )
                    } else {
                        // The other delivery flags are reset once a slot has been chosen
                        it.arrivedToShopState.copy(
                            needSpecifyDeliverySlot = slotsNotSelected,
                            needSpecifyDeliveryDate = false,
                            needSpecifyDeliveryTime = false,
                            needSpecifyDeliveryAddress = false,
                        )
                    },
            )
        }

        // Runs after the state update, with the same mapped model that was just stored.
        viewModel.applyOrderRegistration(orderRegistrationUi)
    }
}
