/*
 * Creates LocationHelper objects for Dagger from two held providers, one for a Context and one for
 * a DispatcherProvider. get() takes one value from each provider and passes both to the
 * constructor through newInstance, while create and the constructor only store the providers.
 */
package ru.telbevia.app.presentation.utills.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class LocationHelper_Factory implements Factory<LocationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public LocationHelper_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocationHelper get() {
    // Nothing is cached here, so each call builds a new LocationHelper from whatever the two
    // providers return at that moment.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static LocationHelper_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LocationHelper_Factory(contextProvider, dispatcherProvider);
  }

  public static LocationHelper newInstance(Context context, DispatcherProvider dispatcherProvider) {
    return new LocationHelper(context, dispatcherProvider);
  }
}
