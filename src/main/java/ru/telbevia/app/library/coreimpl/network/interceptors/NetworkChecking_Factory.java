/*
 * Builds NetworkChecking objects from a Context provider, fetching the Context again on every
 * get() call, so each call constructs a new NetworkChecking. The static newInstance lets a caller
 * that already holds a Context skip the provider entirely.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkChecking_Factory implements Factory<NetworkChecking> {
  private final Provider<Context> contextProvider;

  public NetworkChecking_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkChecking_Factory create(Provider<Context> contextProvider) {
    return new NetworkChecking_Factory(contextProvider);
  }

  public static NetworkChecking newInstance(Context context) {
    return new NetworkChecking(context);
  }

  @Override
  public NetworkChecking get() {
    return newInstance(contextProvider.get());
  }
}
