/*
 * Sends an updated subscriptions request through BffApiService on the IO dispatcher from
 * DispatcherProvider.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.subscriptions

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.global.network.model.profile.subscriptions.SubscriptionsContract
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class SubscriptionsRepository(
    private val bffApiService: BffApiService,
    private val dispatchers: DispatcherProvider
) {

    /**
     * The return type is inferred from bffApiService.updateSubscriptions, so it changes if that
     * call's return type changes.
     */
    suspend fun updateSubscriptions(request: SubscriptionsContract.Request) = withContext(dispatchers.io) {
        bffApiService.updateSubscriptions(request)
    }
}
