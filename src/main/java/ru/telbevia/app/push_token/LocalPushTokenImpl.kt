/*
 * Keeps the push token in its own private preferences file under one key. token stays null while
 * nothing has been stored under that key.
 */
package ru.telbevia.app.push_token

import android.content.Context
import android.content.SharedPreferences

class LocalPushTokenImpl(context: Context) : LocalPushToken {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("SHARED_PREFERENCES_FILE_PUSH_TOKEN", Context.MODE_PRIVATE)

    /**
     * Read from preferences on every access, so it always reflects the latest stored value.
     */
    override val token: String?
        get() = prefs.getString(KEY_PUSH_TOKEN, null)

    // commit, not apply, so the caller learns whether the token was stored.
    override fun saveToken(token: String): Boolean =
        prefs.edit().putString(KEY_PUSH_TOKEN, token).commit()

    private companion object {
        const val KEY_PUSH_TOKEN = "push_token"
    }
}
