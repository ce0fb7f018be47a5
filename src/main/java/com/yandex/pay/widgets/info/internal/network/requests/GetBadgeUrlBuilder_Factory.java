/*
 * Builds GetBadgeUrlBuilder objects for Dagger from three providers: widget config, network
 * environment and serializer. The constructor only stores the providers and reads nothing from
 * them. Each get() call asks every provider for a value at that moment, in config, environment,
 * serializer order, and hands them to newInstance(), which calls the builder's constructor
 * directly. create() is the static entry point a component uses to wire the three providers in.
 */
package com.yandex.pay.widgets.info.internal.network.requests;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.serializer.Serializer;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBadgeUrlBuilder_Factory implements Factory<GetBadgeUrlBuilder> {
  private final Provider<WidgetsConfig> widgetsConfigProvider;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<Serializer> serializerProvider;

  public GetBadgeUrlBuilder_Factory(Provider<WidgetsConfig> widgetsConfigProvider, Provider<NetworkEnvironment> networkEnvironmentProvider, Provider<Serializer> serializerProvider) {
    this.widgetsConfigProvider = widgetsConfigProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public GetBadgeUrlBuilder get() {
    // Makes a new builder on each call; whether the three values are shared between builders is up
    // to the providers.
    return newInstance(widgetsConfigProvider.get(), networkEnvironmentProvider.get(), serializerProvider.get());
  }

  public static GetBadgeUrlBuilder_Factory create(Provider<WidgetsConfig> widgetsConfigProvider, Provider<NetworkEnvironment> networkEnvironmentProvider, Provider<Serializer> serializerProvider) {
    return new GetBadgeUrlBuilder_Factory(widgetsConfigProvider, networkEnvironmentProvider, serializerProvider);
  }

  public static GetBadgeUrlBuilder newInstance(WidgetsConfig widgetsConfig, NetworkEnvironment networkEnvironment, Serializer serializer) {
    return new GetBadgeUrlBuilder(widgetsConfig, networkEnvironment, serializer);
  }
}
