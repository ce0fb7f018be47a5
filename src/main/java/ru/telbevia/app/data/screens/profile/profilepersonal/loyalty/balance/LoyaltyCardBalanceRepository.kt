/*
 * Fetches the loyalty card balance from the BFF service and runs the suspending call on the IO
 * dispatcher from the injected provider, so it does not run on the caller's dispatcher.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.balance

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.profile.loyalty.balance.LoyaltyCardBalanceResponse

class LoyaltyCardBalanceRepository(
    private val bffApi: BffApiService,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getLoyaltyCardBalance(): LoyaltyCardBalanceResponse =
        withContext(dispatchers.io) {
            bffApi.getLoyaltyCardBalance()
        }
}
