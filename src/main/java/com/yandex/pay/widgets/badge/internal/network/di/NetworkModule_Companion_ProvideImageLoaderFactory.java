/*
 * Provides a Coil ImageLoader that NetworkModule.Companion.provideImageLoader builds from an
 * Android Context. Each get resolves the Context and calls the module method again. The factory
 * stores nothing but the provider, so any sharing of the loader depends on how this factory is
 * scoped.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    // A null loader from the module triggers an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideImageLoader(context));
  }
}
