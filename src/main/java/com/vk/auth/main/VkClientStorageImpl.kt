/*
 * Persists the short profile in a private SharedPreferences file, with one key per field plus an
 * existence flag. The getter reads the flag first and rebuilds the profile only if it is set. The
 * setter either writes every key or removes every key, then applies the edit.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.superapp.api.dto.account.ProfileShortInfo

open class VkClientStorageImpl(context: Context) : VkClientStorage {

    private val preferences = context.getSharedPreferences("com.vk.superappkit.vkconnect", Context.MODE_PRIVATE)

    override var profileInfo: ProfileShortInfo?
        get() {
            // The flag tells a stored profile apart from no profile, since every stored field may
            // itself be null.
            val exists = preferences.getBoolean(KEY_USER_INFO_EXIST, false)

            return if (exists) {
                // The last two constructor arguments are always null because they are never
                // persisted, so a set then get round trip does not keep them.
                ProfileShortInfo(
                    preferences.getString(KEY_FIRST_NAME, null),
                    preferences.getString(KEY_LAST_NAME, null),
                    preferences.getString(KEY_PHONE, null),
                    preferences.getString(KEY_PHOTO_200, null),
                    preferences.getString(KEY_EMAIL, null),
                    null,
                    null
                )
            } else {
                null
            }
        }
        set(value) {
            val editor = preferences.edit()
            if (value != null) {
                editor.putBoolean(KEY_USER_INFO_EXIST, true)
                    .putString(KEY_FIRST_NAME, value.firstName)
                    .putString(KEY_LAST_NAME, value.lastName)
                    .putString(KEY_PHONE, value.phone)
                    .putString(KEY_PHOTO_200, value.photo)
                    .putString(KEY_EMAIL, value.email)
            } else {
                // Clearing removes the flag along with the fields, so the getter returns null
                // afterwards.
                editor.remove(KEY_USER_INFO_EXIST)
                    .remove(KEY_FIRST_NAME)
                    .remove(KEY_LAST_NAME)
                    .remove(KEY_PHONE)
                    .remove(KEY_PHOTO_200)
                    .remove(KEY_EMAIL)
            }
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so an immediate get already sees the new value.
            editor.apply()
        }

    companion object {

        /**
         * These key strings are what is stored on disk. Renaming one makes previously saved values
         * unreadable.
         */
        private const val KEY_USER_INFO_EXIST = "userInfoExists"
        private const val KEY_FIRST_NAME = "firstName"
        private const val KEY_LAST_NAME = "lastName"
        private const val KEY_PHONE = "phone"
        private const val KEY_PHOTO_200 = "photo200"
        private const val KEY_EMAIL = "email"
    }
}
