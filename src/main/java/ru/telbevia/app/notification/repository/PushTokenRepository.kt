/*
 * Declares suspend operations to register a push token with a DeviceInfoRequest and to unregister
 * one with a DeleteInfoRequest.
 */
package ru.telbevia.app.notification.repository

import ru.telbevia.app.data.global.network.model.push.DeleteInfoRequest
import ru.telbevia.app.data.global.network.model.push.DeviceInfoRequest

interface PushTokenRepository {
    suspend fun unregisterPushTokenLegacy(deleteModel: DeleteInfoRequest)
    suspend fun registerPushTokenLegacy(registerModel: DeviceInfoRequest)
}
