/*
 * Suspend contract to register a device's push token or delete it.
 */
package ru.telbevia.app.notification.usecase

interface PushTokenUseCase {
    suspend fun deletePushToken(token: String)
    suspend fun registerDevice(token: String)
}
