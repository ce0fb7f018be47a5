/*
 * Sets the presenter field of a BonusRegistrationFragment to the given BonusRegistrationPresenter,
 * replacing whatever it held before.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusRegistrationPresenter;

public abstract class BonusRegistrationFragment_MembersInjector implements MembersInjector<BonusRegistrationFragment> {
  public static void injectPresenter(BonusRegistrationFragment instance,
      BonusRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
