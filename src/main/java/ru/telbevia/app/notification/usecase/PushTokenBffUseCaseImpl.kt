/*
 * Builds request objects from a token or phone plus device details from CommonUtilsRepository,
 * then passes each to the matching PushTokenBffRepository call, keeping no state between calls.
 */
package ru.telbevia.app.notification.usecase

import ru.telbevia.app.data.global.network.model.push.RegisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenByPhoneBffRequest
import ru.telbevia.app.notification.repository.PushTokenBffRepository
import ru.telbevia.app.presentation.utills.CommonUtilsRepository
import ru.telbevia.localstorage_api.PreferenceStorage

internal class PushTokenBffUseCaseImpl(
    private val pushTokenBffRepository: PushTokenBffRepository,
    private val commonUtilsRepository: CommonUtilsRepository,
    private val preferenceStorage: PreferenceStorage
) : PushTokenBffUseCase {

    override suspend fun unregisterPushTokenByPhone(phone: String?) {
        // A null or non-numeric phone gives a null phone field, not an exception; for example
        // "12a" becomes null.
        val request = UnregisterPushTokenByPhoneBffRequest(
            phone = runCatching { phone?.toLongOrNull() }.getOrNull()
        )
        return pushTokenBffRepository.unregisterPushTokenByPhone(request)
    }

    override suspend fun registerPushToken(token: String) {
        // The phone is read from stored preferences, not passed in, so registering before it is
        // saved sends a null phone; device fields are read at call time.
        val request = RegisterPushTokenBffRequest(
            phone = runCatching { preferenceStorage.userPhone?.toLongOrNull() }.getOrNull(),
            pushToken = token,
            deviceUid = commonUtilsRepository.deviceId,
            deviceType = commonUtilsRepository.deviceType.toString(),
            osType = commonUtilsRepository.platform,
            osVersion = commonUtilsRepository.osVersion,
            appVersion = commonUtilsRepository.appVersion
        )
        return pushTokenBffRepository.registerPushToken(request)
    }

    override suspend fun unregisterPushToken(token: String) {
        // Unregistering by token sends only the token and device id.
        val request = UnregisterPushTokenBffRequest(
            pushToken = token,
            deviceUid = commonUtilsRepository.deviceId
        )
        return pushTokenBffRepository.unregisterPushToken(request)
    }
}
