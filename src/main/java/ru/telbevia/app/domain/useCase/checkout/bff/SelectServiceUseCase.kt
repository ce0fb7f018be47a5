/*
 * Selects a service for an order by forwarding the ServiceRequest to the checkout repository and
 * returning its result.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.ServiceRequest

class SelectServiceUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun selectService(orderUID: String, request: ServiceRequest) =
        repository.selectService(orderUID, request)

}
