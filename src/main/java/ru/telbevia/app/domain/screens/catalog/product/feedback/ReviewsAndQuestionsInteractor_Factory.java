/*
 * Creates ReviewsAndQuestionsInteractor objects from a provider of the concrete
 * ReviewsAndQuestionsRepositoryImpl class plus a schedulers provider. Both values are obtained
 * lazily in get() and passed to newInstance, which calls the interactor constructor with the
 * repository first.
 */
package ru.telbevia.app.domain.screens.catalog.product.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.reviews.ReviewsAndQuestionsRepositoryImpl;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ReviewsAndQuestionsInteractor_Factory implements Factory<ReviewsAndQuestionsInteractor> {
  /**
   * Typed to the implementation class rather than an interface, so whatever binds this provider
   * must supply that class or a subclass of it.
   */
  private final Provider<ReviewsAndQuestionsRepositoryImpl> reviewsAndQuestionsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public ReviewsAndQuestionsInteractor_Factory(
      Provider<ReviewsAndQuestionsRepositoryImpl> reviewsAndQuestionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.reviewsAndQuestionsRepositoryProvider = reviewsAndQuestionsRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static ReviewsAndQuestionsInteractor_Factory create(
      Provider<ReviewsAndQuestionsRepositoryImpl> reviewsAndQuestionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new ReviewsAndQuestionsInteractor_Factory(reviewsAndQuestionsRepositoryProvider, schedulersProviderProvider);
  }

  public static ReviewsAndQuestionsInteractor newInstance(
      ReviewsAndQuestionsRepositoryImpl reviewsAndQuestionsRepository,
      SchedulersProvider schedulersProvider) {
    return new ReviewsAndQuestionsInteractor(reviewsAndQuestionsRepository, schedulersProvider);
  }

  @Override
  public ReviewsAndQuestionsInteractor get() {
    // Returns a new interactor on every call, and the repository provider is queried before the
    // schedulers provider.
    return newInstance(reviewsAndQuestionsRepositoryProvider.get(), schedulersProviderProvider.get());
  }
}
