/*
 * Provides a coil ImageLoader built by NetworkModule.INSTANCE.provideImageLoader from the
 * WidgetsConfig that configProvider returns. get() reads the config on every call and forwards to
 * the static provideImageLoader, which callers can also use without a Provider.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import coil.ImageLoader;

import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<WidgetsConfig> configProvider;

  public NetworkModule_Companion_ProvideImageLoaderFactory(
      Provider<WidgetsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(configProvider.get());
  }

  public static NetworkModule_Companion_ProvideImageLoaderFactory create(
      Provider<WidgetsConfig> configProvider) {
    return new NetworkModule_Companion_ProvideImageLoaderFactory(configProvider);
  }

  public static ImageLoader provideImageLoader(WidgetsConfig config) {
    // A null ImageLoader from the module causes an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideImageLoader(config));
  }
}
