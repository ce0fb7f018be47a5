/*
 * Gives LeaveFeedbackFragment its presenter and a ProfileGlobal, each set by its own static method
 * through direct field assignment.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback.LeaveFeedBackPresenter;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public abstract class LeaveFeedbackFragment_MembersInjector implements MembersInjector<LeaveFeedbackFragment> {
  public static void injectPresenter(LeaveFeedbackFragment instance, LeaveFeedBackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProfile(LeaveFeedbackFragment instance, ProfileGlobal profile) {
    // The parameter named profile goes into the field named profileGlobal, so renaming either side
    // must keep this mapping.
    instance.profileGlobal = profile;
  }
}
