/*
 * Places a PhoneConfirmationPresenter into the presenter field of a PhoneConfirmationFragment by
 * plain assignment. Any earlier value is overwritten.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationPresenter;

public abstract class PhoneConfirmationFragment_MembersInjector implements MembersInjector<PhoneConfirmationFragment> {
  public static void injectPresenter(PhoneConfirmationFragment instance,
      PhoneConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
