/*
 * Builds PushParamsHolderImpl objects for Dagger. create only stores two providers, get pulls a
 * LocalPushToken and a PreferenceStorage from them on each call, and newInstance does the
 * construction, so code that already holds both objects can call it directly.
 */
package ru.telbevia.services.pushimpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.push_token.LocalPushToken;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class PushParamsHolderImpl_Factory implements Factory<PushParamsHolderImpl> {
  private final Provider<LocalPushToken> tokenProvider;

  private final Provider<PreferenceStorage> storageProvider;

  public PushParamsHolderImpl_Factory(Provider<LocalPushToken> tokenProvider,
      Provider<PreferenceStorage> storageProvider) {
    this.tokenProvider = tokenProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PushParamsHolderImpl get() {
    // Each call asks both providers again, so whether the two dependencies are shared between
    // instances depends only on how those providers are scoped.
    return newInstance(tokenProvider.get(), storageProvider.get());
  }

  public static PushParamsHolderImpl_Factory create(Provider<LocalPushToken> tokenProvider,
      Provider<PreferenceStorage> storageProvider) {
    return new PushParamsHolderImpl_Factory(tokenProvider, storageProvider);
  }

  public static PushParamsHolderImpl newInstance(LocalPushToken tokenProvider,
      PreferenceStorage storageProvider) {
    return new PushParamsHolderImpl(tokenProvider, storageProvider);
  }
}
