/*
 * Provides ReviewsAndQuestionsInteractor objects to Dagger. It stores one provider for the
 * repository and one for schedulers. Each get() takes a value from both, repository first, and
 * passes them to newInstance, which calls the ReviewsAndQuestionsInteractor constructor.
 */
package ru.telbevia.app.domain.screens.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.reviews.ReviewsAndQuestionsRepositoryImpl;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ReviewsAndQuestionsInteractor_Factory implements Factory<ReviewsAndQuestionsInteractor> {
  /**
   * Typed on the concrete class ReviewsAndQuestionsRepositoryImpl, so whatever binds this provider
   * must yield that class or a subclass of it.
   */
  private final Provider<ReviewsAndQuestionsRepositoryImpl> reviewsAndQuestionsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ReviewsAndQuestionsInteractor_Factory(
      Provider<ReviewsAndQuestionsRepositoryImpl> reviewsAndQuestionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.reviewsAndQuestionsRepositoryProvider = reviewsAndQuestionsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ReviewsAndQuestionsInteractor get() {
    return newInstance(reviewsAndQuestionsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static ReviewsAndQuestionsInteractor_Factory create(
      Provider<ReviewsAndQuestionsRepositoryImpl> reviewsAndQuestionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ReviewsAndQuestionsInteractor_Factory(reviewsAndQuestionsRepositoryProvider, schedulersProvider);
  }

  public static ReviewsAndQuestionsInteractor newInstance(
      ReviewsAndQuestionsRepositoryImpl reviewsAndQuestionsRepository,
      SchedulersProvider schedulersProvider) {
    // The Impl-typed parameter is passed on unchanged as the interactor's repository argument.
    return new ReviewsAndQuestionsInteractor(reviewsAndQuestionsRepository, schedulersProvider);
  }
}
