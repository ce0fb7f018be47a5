/*
 * Suspend contract to register a push token, or unregister by token or phone.
 */
package ru.telbevia.app.notification.usecase

interface PushTokenBffUseCase {
    suspend fun unregisterPushTokenByPhone(phone: String?)
    suspend fun registerPushToken(token: String)
    suspend fun unregisterPushToken(token: String)
}
