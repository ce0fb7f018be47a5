/*
 * Two static setters assign a ReviewAnswerPresenter and a ProfileGlobal to a ReviewAnswerFragment.
 * The class is abstract and keeps no providers, so it only serves callers that already hold both
 * values.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewanswer;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewanswer.ReviewAnswerPresenter;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public abstract class ReviewAnswerFragment_MembersInjector implements MembersInjector<ReviewAnswerFragment> {
  public static void injectPresenter(ReviewAnswerFragment fragment, ReviewAnswerPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectProfileGlobal(ReviewAnswerFragment fragment, ProfileGlobal profileGlobal) {
    fragment.profileGlobal = profileGlobal;
  }
}
