/*
 * Exposes one shared Firebase Remote Config instance and a settings object with a one-hour minimum
 * fetch interval. Both are created lazily on first access and then reused.
 */
package ru.telbevia.app.analytic.ab

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FirebaseAbTesting {

    private val firebaseRemoteConfigLazy = lazy {
        FirebaseRemoteConfig.getInstance()
    }

    private val configSettingsLazy = lazy {
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
    }

    val remoteConfig: FirebaseRemoteConfig
        get() = firebaseRemoteConfigLazy.value

    val configSettings: FirebaseRemoteConfigSettings
        get() = configSettingsLazy.value

}
