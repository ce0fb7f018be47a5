/*
 * Runs two location API calls on the IO dispatcher. One sets the order's location by shop code and
 * maps the reply to a ChangeOrderModel. The other searches shop locations.
 */
package ru.telbevia.app.data.screens.location

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.toChangeOrderModel
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.ChangeOrderModel

class LocationRepository(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,
) {
    suspend fun setLocation(shopCode: String?): ChangeOrderModel = withContext(dispatchers.io) {
        api.changeLocation(
            locationId = shopCode,
            getBonusCard = if (bonusCardPolicyChecks.getBonusCardChecked) 1 else 0,
        ).toChangeOrderModel()
    }

    suspend fun fetchLocation(type: String?, query: String?, coordinates: String?): List<ShopLocationModel> =
        withContext(dispatchers.io) { api.getLocation(type, query, coordinates) }
}
