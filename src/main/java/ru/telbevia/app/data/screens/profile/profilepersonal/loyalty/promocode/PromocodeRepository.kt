/*
 * Loads promo codes from the BFF service on the IO dispatcher and turns each response entry into a
 * domain Promocode, one to one and in the same order.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.promocode

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.profile.loyalty.promocode.PromocodesResponse
import ru.telbevia.domain.models.domain.profile.loyalty.promocode.Promocode

class PromocodeRepository(
    private val bffApi: BffApiService,
    private val dispatchers: DispatcherProvider
) {

   /**
    * The result type is List<Promocode>, and because the mapping runs inside withContext it also
    * runs on the IO dispatcher.
    */
   suspend fun getPromocodes() =  withContext (dispatchers.io ){
        return@withContext bffApi.getPromocodes().mapPromocodes()
     }


    /**
     * Copies fields across by name, and a null showQr becomes false so the domain flag is never
     * null.
     */
    fun PromocodesResponse.mapPromocodes(): List<Promocode> {
        return promocodes.map {
            Promocode(
                promocodeValue = it.promocode,
                description = it.description,
                link = it.link,
                endDate = it.endDate,
                usage = it.usage,
                showQr = it.showQr ?: false,
                qrData = it.qrData,
                promocodeHint = it.promocodeHint
            )
        }
    }
}
