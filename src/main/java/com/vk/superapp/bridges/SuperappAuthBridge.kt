/*
 * Provides login state: auth data per SuperappContext, the access token, ban info, display
 * settings and logout.
 */
package com.vk.superapp.bridges

import androidx.fragment.app.FragmentActivity
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.core.api.models.BanInfo

interface SuperappAuthBridge {
    interface Settings {
        fun isDarkMode(): Boolean
        val theme: String
    }

    fun getSettings(): Settings
    val accessToken: String?
    fun isLoggedIn(): Boolean = !getAuth().accessToken.isNullOrEmpty()
    /**
     * Defaults to SuperappContext.General. The default isLoggedIn calls it with that value and
     * treats a null or empty access token as logged out.
     */
    fun getAuth(context: SuperappContext? = SuperappContext.General): AuthData
    fun isSessionValid(): Boolean = false
    fun getAuthType(): Int = 0
    fun showAuth(activity: FragmentActivity, tag: String?, context: SuperappContext?)
    fun getFullName(): String?
    fun setBanInfo(banInfo: BanInfo?)
    fun getBanInfo(): BanInfo?
    fun logout(reason: LogoutReason)
}
