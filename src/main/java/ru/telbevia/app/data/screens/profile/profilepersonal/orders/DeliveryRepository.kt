/*
 * Loads the delivery status for one order id from ApiService and returns the network model without
 * mapping it.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.orders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.orders.delivery.DeliveryStatusNetModule

class DeliveryRepository(
    private val apiService: ApiService
) {

    /**
     * Switches to Dispatchers.IO directly rather than through an injected provider.
     */
    suspend fun fetchDeliveryStatus(id: String): DeliveryStatusNetModule = withContext(Dispatchers.IO) {
        return@withContext apiService.getDeliveryStatus(id)
    }
}
