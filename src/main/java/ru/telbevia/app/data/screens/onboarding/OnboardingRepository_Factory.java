/*
 * Builds OnboardingRepository objects for Dagger's Factory contract from an ApiService and an
 * OnboardingMapper. The javax.inject providers are only stored when the factory is made, and they
 * are read when get is called. get then passes both resolved values to newInstance, the one place
 * here that calls the repository constructor.
 */
package ru.telbevia.app.data.screens.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.OnboardingMapper;
import ru.telbevia.app.data.global.network.ApiService;

public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<OnboardingMapper> mapperProvider;

  public OnboardingRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<OnboardingMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Both providers are queried again on every call. Whether callers share one repository
    // therefore depends on how the providers are bound, not on this factory.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  /**
   * Only wraps the providers without resolving them, so no ApiService or mapper is obtained until
   * get runs.
   */
  public static OnboardingRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<OnboardingMapper> mapperProvider) {
    return new OnboardingRepository_Factory(serviceProvider, mapperProvider);
  }

  public static OnboardingRepository newInstance(ApiService service, OnboardingMapper mapper) {
    return new OnboardingRepository(service, mapper);
  }
}
