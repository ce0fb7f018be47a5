/*
 * Supplies ReviewsAndQuestionsResponseMapper instances, which need no dependencies, so create()
 * hands back one factory kept in a holder class that is initialised on first access, while get()
 * still builds a new mapper on every call.
 */
package ru.telbevia.app.data.reviews;

import dagger.internal.Factory;

public final class ReviewsAndQuestionsResponseMapper_Factory implements Factory<ReviewsAndQuestionsResponseMapper> {
  @Override
  public ReviewsAndQuestionsResponseMapper get() {
    return newInstance();
  }

  public static ReviewsAndQuestionsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsAndQuestionsResponseMapper newInstance() {
    return new ReviewsAndQuestionsResponseMapper();
  }

  private static final class InstanceHolder {
    static final ReviewsAndQuestionsResponseMapper_Factory INSTANCE = new ReviewsAndQuestionsResponseMapper_Factory();
  }
}
