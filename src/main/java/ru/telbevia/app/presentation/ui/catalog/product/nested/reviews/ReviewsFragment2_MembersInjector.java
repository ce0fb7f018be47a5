/*
 * Stores a ReviewsPresenter in ReviewsFragment2 through one static helper. The abstract class
 * holds no state of its own.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.ReviewsPresenter;

public abstract class ReviewsFragment2_MembersInjector implements MembersInjector<ReviewsFragment2> {
  public static void injectPresenter(ReviewsFragment2 instance, ReviewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
