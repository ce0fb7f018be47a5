/*
 * Implements the token operations by logging each request under PUSH_OBSERVING_TAG and then
 * passing it unchanged to BffApiService, with one service call per method. The only state is the
 * injected service. Nothing is caught here, so an exception from any service call propagates to
 * the suspend caller.
 */
package ru.telbevia.app.notification.repository

import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.global.network.model.push.RegisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenByPhoneBffRequest

import timber.log.Timber

class PushTokenBffRepositoryImpl(
    private val bffApiService: BffApiService,
) : PushTokenBffRepository {
    override suspend fun registerPushToken(registerModel: RegisterPushTokenBffRequest) {
        // The request is written to the debug log before the call, through its string form in the
        // template, so the log shows it even when the call then fails.
        Timber.tag("PUSH_OBSERVING_TAG").d("registerPushToken (bff): request=$registerModel ")
        bffApiService.registerPushToken(registerModel)
    }

    override suspend fun unregisterPushToken(unregisterModel: UnregisterPushTokenBffRequest) {
        Timber.tag("PUSH_OBSERVING_TAG").d("unregisterPushToken by token (bff): request=$unregisterModel")
        bffApiService.unregisterPushToken(unregisterModel)
    }

    override suspend fun unregisterPushTokenByPhone(unregisterModel: UnregisterPushTokenByPhoneBffRequest) {
        Timber.tag("PUSH_OBSERVING_TAG").d("unregisterPushToken by phone (bff): request=$unregisterModel")
        bffApiService.unregisterPushTokenByPhone(unregisterModel)
    }
}
