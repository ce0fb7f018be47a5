/*
 * Dagger factory with no dependencies that obtains a FirebaseRemoteConfig from the module's
 * companion method on every get, throwing if that method returns null.
 */
package ru.telbevia.app.config.impl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
    public static FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory create() {
        // The factory holds no state, so one shared instance serves every caller.
        return FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory.InstanceHolder.instance;
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return (FirebaseRemoteConfig) Preconditions.checkNotNullFromProvides(FeatureModule.Companion.provideFirebaseRemoteConfig());
    }

    @Override  // javax.inject.Provider
    public FirebaseRemoteConfig get() {
        return FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();
    }

    /**
     * The nested holder is initialized on first access, so the shared factory is built only when
     * create first runs.
     */
    private abstract static class InstanceHolder {
        private static final FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory instance = new FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory();
    }

}
