/*
 * Keeps an access token and a refresh token in a private SharedPreferences file behind the
 * JwtTokenStorage interface. saveTokens writes both in one edit, so they are replaced together,
 * and clearTokens removes both in one edit. Either getter returns null before the first save and
 * after clearing.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import ru.telbevia.localstorage_api.JwtTokenStorage

class JwtTokenSharedPreferenceStorage(context: Context) : JwtTokenStorage {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("SHARED_PREFERENCES_FILE_JWT_TOKEN", Context.MODE_PRIVATE)

    override fun getAccessToken(): String? {
        return prefs.getString("access_token", null)
    }

    override fun clearTokens() {
        prefs.edit { remove("access_token").remove("refresh_token") }
    }

    override fun getRefreshToken(): String? {
        return prefs.getString("refresh_token", null)
    }

    override fun saveTokens(accessToken: String, refreshToken: String) {
        prefs.edit {
            putString("access_token", accessToken)
            putString("refresh_token", refreshToken)
        }
    }

    companion object
}
