/*
 * Builds SharedPreferences whose keys and values are encrypted, stored in one fixed file. The
 * master key alias is created or fetched from the keystore on first use and then reused.
 */
package com.yandex.pay.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object ExternalEncryptedSpFactory {

    /**
     * The lazy holder defers MasterKeys.getOrCreate until the first createEncryptedPreferences
     * call.
     */
    private val masterKeyLazy = lazy { createMasterKey() }
    private val masterKey: String by masterKeyLazy

    @Suppress("DEPRECATION")
    private fun createMasterKey(): String {
        return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }

    @Suppress("DEPRECATION")
    fun createEncryptedPreferences(appContext: Context): SharedPreferences {
        // Keys use deterministic AES256-SIV, so the same name always maps to the same entry, and
        // values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            ENCRYPTED_PREF_FILE_NAME,
            masterKey,
            appContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    private const val ENCRYPTED_PREF_FILE_NAME = "PayEncryptedPreferences"
}
