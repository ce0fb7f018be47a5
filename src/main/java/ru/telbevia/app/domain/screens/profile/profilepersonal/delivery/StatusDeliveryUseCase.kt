/*
 * Fetches a delivery status by passing the service order id straight to the repository, suspending
 * until it returns.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.delivery

import ru.telbevia.app.data.screens.profile.profilepersonal.orders.DeliveryRepository

class StatusDeliveryUseCase(private val repository: DeliveryRepository) {
    suspend fun fetchStatus(serviceOrderId: String) = repository.fetchDeliveryStatus(serviceOrderId)
}
