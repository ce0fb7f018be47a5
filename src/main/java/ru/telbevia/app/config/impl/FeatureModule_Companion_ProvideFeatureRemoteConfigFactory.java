/*
 * Dagger factory that produces a FeatureRemoteConfig from a controller: get pulls a
 * FeatureRemoteConfigController from the held provider and hands it to the module's companion
 * method. checkNotNullFromProvides throws if that method returns null. Every get asks the provider
 * again and calls the module again, so nothing is cached here.
 */
package ru.telbevia.app.config.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.services.remoteconfig.FeatureRemoteConfig;
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController;

public final class FeatureModule_Companion_ProvideFeatureRemoteConfigFactory implements Factory<FeatureRemoteConfig> {
    private final Provider controllerProvider;

    public FeatureModule_Companion_ProvideFeatureRemoteConfigFactory(Provider controllerProvider) {
        super();
        this.controllerProvider = controllerProvider;
    }

    public static FeatureModule_Companion_ProvideFeatureRemoteConfigFactory create(Provider controllerProvider) {
        return new FeatureModule_Companion_ProvideFeatureRemoteConfigFactory(controllerProvider);
    }

    public static FeatureRemoteConfig provideFeatureRemoteConfig(FeatureRemoteConfigController controller) {
        return (FeatureRemoteConfig) Preconditions.checkNotNullFromProvides(FeatureModule.Companion.provideFeatureRemoteConfig(controller));
    }

    @Override  // javax.inject.Provider
    public FeatureRemoteConfig get() {
        // The raw provider's result is cast to the controller type, so a provider of another type
        // fails here with ClassCastException.
        return FeatureModule_Companion_ProvideFeatureRemoteConfigFactory.provideFeatureRemoteConfig(((FeatureRemoteConfigController)this.controllerProvider.get()));
    }
}
