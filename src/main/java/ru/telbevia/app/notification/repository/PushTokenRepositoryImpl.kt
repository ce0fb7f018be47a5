/*
 * Logs each request under PUSH_OBSERVING_TAG and then hands it to ApiService. Nothing is caught,
 * so a failing service call reaches the caller.
 */
package ru.telbevia.app.notification.repository

import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.push.DeleteInfoRequest
import ru.telbevia.app.data.global.network.model.push.DeviceInfoRequest

import timber.log.Timber

class PushTokenRepositoryImpl(
    private val apiService: ApiService,
) : PushTokenRepository {
    override suspend fun unregisterPushTokenLegacy(deleteModel: DeleteInfoRequest) {
        Timber.tag("PUSH_OBSERVING_TAG").d("unregisterPushTokenToServer (legacy): request=$deleteModel ")
        // The device id is taken out of the request and passed as its own first argument, with the
        // whole request as the second.
        apiService.unregisterPushToken(deleteModel.deviceId, deleteModel)
    }

    override suspend fun registerPushTokenLegacy(registerModel: DeviceInfoRequest) {
        Timber.tag("PUSH_OBSERVING_TAG").d("registerPushToken (legacy): request=$registerModel ")
        apiService.registerPushToken(registerModel)
    }
}
