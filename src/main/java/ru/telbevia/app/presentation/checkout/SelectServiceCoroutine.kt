/*
 * Toggles a service on the order. It marks the delivery quote as changing and sends the service
 * choice. It then stores the returned order registration in the view state and passes it to
 * updateOrderRegistration.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.ServiceRequest

internal suspend fun selectServiceCoroutine(
    model: CheckoutViewModel,
    serviceId: String,
    isSelected: Boolean,
    productId: String?
) {
    // isDeliveryQuoteChanged stays true while the request runs. checkoutState is set to Success,
    // not Loading, during this time.
    model.viewState.update {
        it.copy(
            servicesState = it.servicesState.copy(
                isDeliveryQuoteChanged = true
            ),
            checkoutState = CheckoutState.Success
        )
    }
    val body = ServiceRequest(
        service = ServiceRequest.Service(
            id = serviceId,
            isSelected = isSelected,
            productsIds = productId?.let {
                listOf(
                    ServiceRequest.Service.Product(id = productId)
                )
            }
        )
    )
    val updatedOrderRegistrationModel = model.selectServiceUseCase.selectService(
        orderId = model.viewState.value.orderRegistration?.cartRecover?.orderId.orEmpty(),
        body = body
    ).toOrderRegistrationUiModel()
    // On success the quote flag and both error-visibility flags are cleared together with the new
    // registration.
    model.viewState.update {
        it.copy(
            checkoutState = CheckoutState.Success,
            orderRegistration = updatedOrderRegistrationModel,
            servicesState = it.servicesState.copy(
                isDeliveryQuoteChanged = false,
                isAssemblyQuotasErrorVisible = false,
                isServiceRootErrorVisible = false
            )
        )
    }
    model.updateOrderRegistration(updatedOrderRegistrationModel)
}
