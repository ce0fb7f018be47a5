/*
 * Collects each Throwable emitted by the profile-load flow and, for each one, updates the state
 * and then starts the follow-up loads.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ProfileLoadCollector(
    private val model: ProfileViewModel,
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        collectError(value)
    }

    private suspend fun collectError(e: Throwable) {
        model.updateState(ProfileGlobalUpdate(model))
        // Each withContext suspends until its call returns, so the three loads run one after
        // another on IO rather than in parallel.
        withContext(Dispatchers.IO) { model.callLoadBonuses() }
        withContext(Dispatchers.IO) { model.callLoadNotifications() }
        withContext(Dispatchers.IO) { model.callLoadOrders() }
        model.callLoadNotifications()
    }
}
