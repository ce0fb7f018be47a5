/*
 * Writes a BonusUserInformationPresenter into the presenter field of a
 * BonusUserInformationFragment by direct assignment.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusUserInformationPresenter;

public abstract class BonusUserInformationFragment_MembersInjector implements MembersInjector<BonusUserInformationFragment> {
  public static void injectPresenter(BonusUserInformationFragment instance,
      BonusUserInformationPresenter presenter) {
    instance.presenter = presenter;
  }
}
