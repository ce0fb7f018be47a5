/*
 * Derives the NetworkEnvironment used by BadgesApi from the badges configuration and a
 * BadgesEnvironmentConverter, leaving the mapping itself to
 * NetworkModule.Companion.provideNetworkEnvironment. get resolves the configuration first and the
 * converter second. The static method then checks that the module returned a non-null environment.
 * The converter comes from BadgesEnvironmentConverter_Factory, which builds a new converter on
 * each get.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.badge.internal.network.api.environment.BadgesEnvironmentConverter;
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideNetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
  private final Provider<BadgesConfig> configProvider;

  private final Provider<BadgesEnvironmentConverter> converterProvider;

  public NetworkModule_Companion_ProvideNetworkEnvironmentFactory(
      Provider<BadgesConfig> configProvider,
      Provider<BadgesEnvironmentConverter> converterProvider) {
    this.configProvider = configProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public NetworkEnvironment get() {
    return provideNetworkEnvironment(configProvider.get(), converterProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkEnvironmentFactory create(
      Provider<BadgesConfig> configProvider,
      Provider<BadgesEnvironmentConverter> converterProvider) {
    return new NetworkModule_Companion_ProvideNetworkEnvironmentFactory(configProvider, converterProvider);
  }

  public static NetworkEnvironment provideNetworkEnvironment(BadgesConfig config,
      BadgesEnvironmentConverter converter) {
    // The conversion itself happens in the module; this line only forwards both arguments and
    // rejects a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideNetworkEnvironment(config, converter));
  }
}
