/*
 * Builds a ReviewsAndQuestionsRepositoryImpl for Dagger from three providers: a service,
 * schedulers and a response mapper. get() pulls one value from each provider on every call and
 * passes them to the constructor in that fixed order. The static create and newInstance methods
 * let callers either wrap providers or construct the repository directly from values already
 * resolved.
 */
package ru.telbevia.app.data.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ReviewsAndQuestionsRepositoryImpl_Factory implements Factory<ReviewsAndQuestionsRepositoryImpl> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ReviewsAndQuestionsResponseMapper> mapperProvider;

  public ReviewsAndQuestionsRepositoryImpl_Factory(
      Provider<ApiService> serviceProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ReviewsAndQuestionsResponseMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ReviewsAndQuestionsRepositoryImpl_Factory create(
      Provider<ApiService> serviceProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ReviewsAndQuestionsResponseMapper> mapperProvider) {
    return new ReviewsAndQuestionsRepositoryImpl_Factory(serviceProvider, schedulersProvider, mapperProvider);
  }

  public static ReviewsAndQuestionsRepositoryImpl newInstance(ApiService service,
      SchedulersProvider schedulers, ReviewsAndQuestionsResponseMapper mapper) {
    return new ReviewsAndQuestionsRepositoryImpl(service, schedulers, mapper);
  }

  @Override
  public ReviewsAndQuestionsRepositoryImpl get() {
    // Nothing is cached here: each get() asks every provider again and returns a new repository,
    // so any sharing depends on how the providers are scoped.
    return newInstance(serviceProvider.get(), schedulersProvider.get(), mapperProvider.get());
  }
}
