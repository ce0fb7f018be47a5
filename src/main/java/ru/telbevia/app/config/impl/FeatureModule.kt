/*
 * Supplies remote-config objects: the shared Firebase Remote Config instance, and the given
 * controller exposed under its FeatureRemoteConfig type.
 */
package ru.telbevia.app.config.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.services.remoteconfig.FeatureRemoteConfig
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController

interface FeatureModule {
    companion object {
        fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
            return FirebaseRemoteConfig.getInstance()
        }

        /**
         * Returns the controller itself, so both types resolve to one object.
         */
        fun provideFeatureRemoteConfig(controller: FeatureRemoteConfigController): FeatureRemoteConfig {
            return controller
        }
    }
}
