/*
 * Supplies PushTokenRepository by passing an ApiService to
 * PushTokenModule.providePushTokenRepository, taking the service from serviceProvider on each
 * get(). The module call sits in the static provideRepository, so it can also be used directly,
 * and a null module result becomes a NullPointerException.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.notification.repository.PushTokenRepository;

public final class PushTokenModule_ProvidePushTokenRepositoryFactory implements Factory<PushTokenRepository> {
  private final PushTokenModule module;

  private final Provider<ApiService> serviceProvider;

  public PushTokenModule_ProvidePushTokenRepositoryFactory(PushTokenModule module,
      Provider<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static PushTokenModule_ProvidePushTokenRepositoryFactory create(PushTokenModule module,
      Provider<ApiService> serviceProvider) {
    return new PushTokenModule_ProvidePushTokenRepositoryFactory(module, serviceProvider);
  }

  public static PushTokenRepository provideRepository(PushTokenModule module, ApiService service) {
    // A null return from the module method fails here instead of reaching code that injects
    // PushTokenRepository.
    return Preconditions.checkNotNullFromProvides(module.providePushTokenRepository(service));
  }

  @Override
  public PushTokenRepository get() {
    return provideRepository(module, serviceProvider.get());
  }
}
