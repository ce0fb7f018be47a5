/*
 * Injects ReviewDetailsFragment's presenter with one static method that writes the field directly
 * without checks, so a null argument leaves the field null.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail.ReviewDetailsPresenter;

public abstract class ReviewDetailsFragment_MembersInjector implements MembersInjector<ReviewDetailsFragment> {
  public static void injectPresenter(ReviewDetailsFragment instance,
      ReviewDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
