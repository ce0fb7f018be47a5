package ru.telbevia.app.notification.usecase

import ru.telbevia.app.data.global.network.model.push.DeleteInfoRequest
import ru.telbevia.app.data.global.network.model.push.DeviceInfoRequest
import ru.telbevia.app.notification.repository.PushTokenRepository
import ru.telbevia.app.presentation.utills.CommonUtilsRepository
import ru.telbevia.localstorage_api.PreferenceStorage

internal class PushTokenUseCaseImpl(
    private val pushTokenRepository: PushTokenRepository,
    private val commonUtilsRepository: CommonUtilsRepository,
    private val preferenceStorage: PreferenceStorage
) : PushTokenUseCase {

    /**
     * Drops the first character of the stored value and parses the rest as Long.
     * Returns null for an empty value.
     */
    private fun parsePhoneNumber(phone: String): Long? = if (phone.isEmpty()) null else phone.substring(1)
        .toLong()

    override suspend fun deletePushToken(token: String) {
        with(commonUtilsRepository) {
            // Arguments are positional, with the device id first and the token second.
            val deleteInfoRequest = DeleteInfoRequest(deviceId, token)
            return pushTokenRepository.unregisterPushTokenLegacy(deleteInfoRequest)
        }
    }

    /**
     * The stored referralCode loses its first character, so "+79001234567" is sent as 79001234567.
     */
    override suspend fun registerDevice(token: String) {
        with(commonUtilsRepository) {
            // A missing referralCode gives a null phone, and deviceType is 1 while pushes are enabled
            // and 0 when they are disabled.
            val deviceInfoRequest = DeviceInfoRequest(
                sourceItem = "MOBAPP",
                phone = parsePhoneNumber(preferenceStorage.userPhone ?: ""),
                pushToken = token,
                deviceId = deviceId,
                deviceType = if (!isPushDisabled) 1 else 0,
                osType = 1,
                osVersion = osVersion,
                appVersion = appVersion
            )
            return pushTokenRepository.registerPushTokenLegacy(deviceInfoRequest)
        }
    }
}
