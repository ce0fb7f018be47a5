/*
 * Trades a Yandex SDK token for an app profile and stores the resulting session.
 * loginWithYandexAuthToken sends the token value, a device name built from the OS version and the
 * device id to the auth API. saveProfile then fills the shared ProfileGlobal, writes the token,
 * login flag, phone and Yandex login status to preferences, and signals the favorites-sync and
 * profile-update trackers. Finally it logs a login analytics event.
 */
package ru.telbevia.app.data.screens.auth

import com.yandex.authsdk.YandexAuthToken
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.AuthApiService
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.presentation.utills.CommonUtilsRepository
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.domain.models.domain.ProfileGlobal

class YandexAuthExchanger(
    private val authService: AuthApiService,
    private val prefs: SharedPreferenceStorage,
    private val updateProfileTracking: UpdateProfileTracking,
    private val syncFavoritesTracking: SyncFavoritesTracking,
    private var profileGlobal: ProfileGlobal,
    private var commonUtils: CommonUtilsRepository,
    private val analytics: Analytics
) {

    suspend fun loginWithYandexAuthToken(token: YandexAuthToken) {
        // If this call throws, saveProfile is never reached, so preferences and ProfileGlobal keep
        // their previous values.
        val profile = authService.loginByYandex(
            token = token.value,
            deviceName = "Android API level ${commonUtils.getOsVersion()}",
            deviceId = commonUtils.getDeviceId()
        )

        saveProfile(profile)
    }

    private fun saveProfile(profile: Profile) {
        // The shared profile is mapped before the trackers emit, so listeners reacting to them
        // already see the new data.
        profileGlobal.map(profile)
        prefs.token = profile.token
        prefs.isLogged = true
        prefs.userPhone = profile.phone
        prefs.userLoggedStatus = UserLoggedEnum.YANDEX.value
        syncFavoritesTracking.emit(true)
        updateProfileTracking.publish(UpdatedProfileModel(false, true, false))

        // isRegister is checked first: a profile with both flags true is logged only as AUTH_REG.
        // A profile with neither flag logs no event, although the session is still saved.
        when {
            profile.isRegister ->
                analytics.trackLoginSelector(
                    login = UserLoggedEnum.YANDEX.value,
                    whereFrom = SelectorMethods.AUTH_REG
                )
            profile.isAuth ->
                analytics.trackLoginSelector(
                    login = UserLoggedEnum.YANDEX.value,
                    whereFrom = SelectorMethods.AUTH
                )
        }
    }

}
