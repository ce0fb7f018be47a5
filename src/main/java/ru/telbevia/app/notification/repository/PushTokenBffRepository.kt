/*
 * Declares three suspend operations: registering a push token, and unregistering one either by
 * token or by phone. Each operation takes its own request model.
 */
package ru.telbevia.app.notification.repository

import ru.telbevia.app.data.global.network.model.push.RegisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenByPhoneBffRequest

interface PushTokenBffRepository {
    suspend fun registerPushToken(registerModel: RegisterPushTokenBffRequest)
    suspend fun unregisterPushToken(unregisterModel: UnregisterPushTokenBffRequest)
    suspend fun unregisterPushTokenByPhone(unregisterModel: UnregisterPushTokenByPhoneBffRequest)
}
