/*
 * Trades a VK silent-auth token for the app's own profile via loginByVk. On success it stores the
 * session locally and reports analytics, then returns the VK access token and numeric user id to
 * the VK SDK. A failure at any step of exchange comes back as an Error result instead of being
 * thrown.
 */
package ru.telbevia.app.data.screens.auth

import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.silentauth.SilentAuthInfo

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.AuthApiService
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.domain.models.domain.ProfileGlobal

class VkSilentTokenExchangerImpl(
    private val authService: AuthApiService,
    private val prefs: SharedPreferenceStorage,
    private val updateProfileTracking: UpdateProfileTracking,
    private val syncFavoritesTracking: SyncFavoritesTracking,
    private var profileGlobal: ProfileGlobal,
    private val analytics: Analytics
) : VkSilentTokenExchanger {
    //обмен по вк-токенам, лежащим в [SilentAuthInfo]
    override fun exchange(
        user: SilentAuthInfo,
        modifiedUser: VkFastLoginModifiedUser?,
        source: SilentAuthSource
    ): VkSilentTokenExchanger.Result {
        val code = user.token
        val deviceId = user.uuid
        return try {
            // exchange must return a Result directly, so the profile has to be obtained within
            // this call; the token and uuid from SilentAuthInfo are passed unchanged.
            val profile = authService.loginByVk(code, deviceId).e()
            val vkAccessToken = checkNotNull(profile.vkAccessToken) { "vkAccessToken is null" }
            // For example, id "12345" becomes 12345L. An id such as "abc" gives null, the check
            // throws, and the catch turns this into an Error before anything is saved.
            val userId = checkNotNull(profile.id.toLongOrNull()) { "id can not be cast to Long" }
            // Runs only after both checks pass, so a profile missing its VK token or numeric id
            // leaves local storage untouched.
            saveProfile(profile)
            VkSilentTokenExchanger.Result.Success(vkAccessToken, userId)
        } catch (e: Exception) {
            VkSilentTokenExchanger.Result.Error(
                e,
                null,
                true
            )
        }
    }
    /**
     * Сохраняет профиль пользователя в локальное хранилище.
     */
    private fun saveProfile(profile: Profile) {
        profileGlobal.map(profile)
        prefs.token = profile.token
        prefs.isLogged = true
        prefs.userLoggedStatus = UserLoggedEnum.PHONE.value
        syncFavoritesTracking.track(true)
        updateProfileTracking.track(UpdatedProfileModel(update = true))
        // The selector is the same in both branches; only the method differs, AUTH_REG for a newly
        // registered profile and AUTH otherwise.
        if (profile.isRegister) {
            analytics.trackSelector(
                selector = NAME_SELECTOR_REGISTER_VK,
                method = SelectorMethods.AUTH_REG
            )
        } else {
            analytics.trackSelector(
                selector = NAME_SELECTOR_REGISTER_VK,
                method = SelectorMethods.AUTH
            )
        }
    }

    companion object {
        private const val NAME_SELECTOR_REGISTER_VK = "vk"
    }

}
