/*
 * Dagger factory for FeatureManagerImpl, which takes a remote config, a Varioqub remote-config
 * controller and a local config. create only stores the providers, so nothing is built until get
 * runs. get then resolves all three and passes them to newInstance.
 */
package ru.telbevia.services.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureManagerImpl_Factory implements Factory<FeatureManagerImpl> {
  private final Provider<FeatureRemoteConfig> configProvider;

  private final Provider<VarioqubFeatureRemoteConfigController> controllerProvider;

  private final Provider<FeatureLocalConfig> localConfigProvider;

  public FeatureManagerImpl_Factory(Provider<FeatureRemoteConfig> configProvider,
      Provider<VarioqubFeatureRemoteConfigController> controllerProvider,
      Provider<FeatureLocalConfig> localConfigProvider) {
    this.configProvider = configProvider;
    this.controllerProvider = controllerProvider;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public FeatureManagerImpl get() {
    // Each get builds a new FeatureManagerImpl. Any sharing of the three dependencies comes only
    // from the scoping of the providers themselves, and the arguments follow the constructor's
    // order of remote config, controller, then local config.
    return newInstance(configProvider.get(), controllerProvider.get(), localConfigProvider.get());
  }

  public static FeatureManagerImpl_Factory create(Provider<FeatureRemoteConfig> configProvider,
      Provider<VarioqubFeatureRemoteConfigController> controllerProvider,
      Provider<FeatureLocalConfig> localConfigProvider) {
    return new FeatureManagerImpl_Factory(configProvider, controllerProvider, localConfigProvider);
  }

  public static FeatureManagerImpl newInstance(FeatureRemoteConfig configProvider,
      VarioqubFeatureRemoteConfigController controllerProvider,
      FeatureLocalConfig localConfigProvider) {
    return new FeatureManagerImpl(configProvider, controllerProvider, localConfigProvider);
  }
}
