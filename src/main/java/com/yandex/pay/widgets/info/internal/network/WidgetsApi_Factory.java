/*
 * Dagger factory for WidgetsApi. It keeps one provider per constructor argument, and each get
 * pulls the widgets config, network environment, network executor and serializer to build a new
 * instance. create wraps the four providers into a factory, and newInstance calls the constructor
 * directly with ready values.
 */
package com.yandex.pay.widgets.info.internal.network;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.api.NetworkExecutor;
import com.yandex.pay.widgets.common.network.serializer.Serializer;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetsApi_Factory implements Factory<WidgetsApi> {
  /**
   * Each of these four providers is asked again on every get, so their own scoping decides whether
   * WidgetsApi instances share a dependency.
   */
  private final Provider<WidgetsConfig> widgetsConfigProvider;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<NetworkExecutor> networkExecutorProvider;

  private final Provider<Serializer> serializerProvider;

  public WidgetsApi_Factory(Provider<WidgetsConfig> widgetsConfigProvider, Provider<NetworkEnvironment> networkEnvironmentProvider, Provider<NetworkExecutor> networkExecutorProvider, Provider<Serializer> serializerProvider) {
    this.widgetsConfigProvider = widgetsConfigProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.networkExecutorProvider = networkExecutorProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Returns a fresh WidgetsApi per call; nothing is cached here.
   */
  @Override
  public WidgetsApi get() {
    return newInstance(widgetsConfigProvider.get(), networkEnvironmentProvider.get(), networkExecutorProvider.get(), serializerProvider.get());
  }

  /**
   * Takes the providers in the constructor's order: config, environment, executor, serializer.
   */
  public static WidgetsApi_Factory create(Provider<WidgetsConfig> widgetsConfigProvider, Provider<NetworkEnvironment> networkEnvironmentProvider, Provider<NetworkExecutor> networkExecutorProvider, Provider<Serializer> serializerProvider) {
    return new WidgetsApi_Factory(widgetsConfigProvider, networkEnvironmentProvider, networkExecutorProvider, serializerProvider);
  }

  /**
   * Passes the four values straight to the constructor; the argument order must match WidgetsApi's
   * constructor.
   */
  public static WidgetsApi newInstance(WidgetsConfig widgetsConfig, NetworkEnvironment networkEnvironment, NetworkExecutor networkExecutor, Serializer serializer) {
    return new WidgetsApi(widgetsConfig, networkEnvironment, networkExecutor, serializer);
  }
}
