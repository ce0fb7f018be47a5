/*
 * Assembles an AuthRepository from four collaborators: the main API service, the auth API service,
 * a dispatcher provider and preference storage. create() or the constructor stores the four
 * providers, and get() resolves each of them once per call. It forwards the results to
 * newInstance, which calls the constructor in that same argument order. Other auth factories here
 * take a provider of AuthRepository, so this factory is the one that builds their dependency.
 */
package ru.telbevia.app.data.screens.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.global.network.AuthApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public AuthRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static AuthRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new AuthRepository_Factory(apiServiceProvider, authApiServiceProvider, dispatcherProvider, preferenceStorageProvider);
  }

  /**
   * Static path for constructing the repository from values already in hand, bypassing the
   * providers entirely.
   */
  public static AuthRepository newInstance(ApiService apiService,
      AuthApiService authApiService, DispatcherProvider dispatcher,
      PreferenceStorage preferenceStorage) {
    return new AuthRepository(apiService, authApiService, dispatcher, preferenceStorage);
  }

  @Override
  public AuthRepository get() {
    // Each call yields a fresh AuthRepository; whether the four dependencies are the same objects
    // between calls is decided by the providers given to create().
    return newInstance(apiServiceProvider.get(), authApiServiceProvider.get(), dispatcherProvider.get(), preferenceStorageProvider.get());
  }
}
