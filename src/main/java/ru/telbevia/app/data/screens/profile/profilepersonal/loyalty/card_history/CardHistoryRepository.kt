/*
 * Loads loyalty card history from the BFF service for a request the caller builds, running the
 * call on the IO dispatcher from the injected provider.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.card_history

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.profile.loyalty.card_history.CardHistoryBffContract

class CardHistoryRepository(
    private val bffApi: BffApiService,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getCardHistory(request: CardHistoryBffContract.Request): CardHistoryBffContract.Response =
        withContext(dispatchers.io) {
            // The request is passed on unchanged, and the BFF response becomes the result of
            // withContext.
            return@withContext bffApi.getLoyaltyHistory(request)
        }
}
