/*
 * Produces the NetworkEnvironment by combining a WidgetsConfig with a WidgetsEnvironmentConverter,
 * both resolved from providers, and passing them to
 * NetworkModule.INSTANCE.provideNetworkEnvironment. The two providers are stored at construction
 * and only queried inside get(). Each call fetches a new pair, config first and converter second.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.network.WidgetsEnvironmentConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideNetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
  private final Provider<WidgetsConfig> configProvider;

  private final Provider<WidgetsEnvironmentConverter> converterProvider;

  public NetworkModule_Companion_ProvideNetworkEnvironmentFactory(
      Provider<WidgetsConfig> configProvider, Provider<WidgetsEnvironmentConverter> converterProvider) {
    this.configProvider = configProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public NetworkEnvironment get() {
    // Java evaluates arguments left to right, so configProvider.get() always runs before
    // converterProvider.get().
    return provideNetworkEnvironment(configProvider.get(), converterProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkEnvironmentFactory create(
      Provider<WidgetsConfig> configProvider,
      Provider<WidgetsEnvironmentConverter> converterProvider) {
    return new NetworkModule_Companion_ProvideNetworkEnvironmentFactory(configProvider, converterProvider);
  }

  public static NetworkEnvironment provideNetworkEnvironment(WidgetsConfig config,
      WidgetsEnvironmentConverter converter) {
    // Static entry point for callers that already hold both objects. If the module returns null,
    // checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkEnvironment(config, converter));
  }
}
