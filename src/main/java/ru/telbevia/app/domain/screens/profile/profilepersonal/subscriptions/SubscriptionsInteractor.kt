/*
 * Routes profile-screen requests to two repositories: getProfile fetches the profile and converts
 * it with toProfileBff, and submitRequest passes a subscription request through unchanged and
 * returns whatever the repository returns.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.subscriptions

import ru.telbevia.app.data.global.network.model.profile.subscriptions.SubscriptionsContract
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.subscriptions.SubscriptionsRepository
import ru.telbevia.domain.mappers.toProfileBff

class SubscriptionsInteractor(
    private val profileRepository: ProfileRepository,
    private val subscriptionsRepository: SubscriptionsRepository
) {
    suspend fun getProfile() = profileRepository.getProfileBff().toProfileBff()

    suspend fun submitRequest(request: SubscriptionsContract.Request) =
        subscriptionsRepository.updateSubscriptions(request)
}
