/*
 * Stores a BonusMoreInfoPresenter into the presenter field of a ProfileBonusMoreInfoFragment,
 * which must be reachable from this package.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.bonus_more_info.BonusMoreInfoPresenter;

public abstract class ProfileBonusMoreInfoFragment_MembersInjector implements MembersInjector<ProfileBonusMoreInfoFragment> {
  public static void injectPresenter(ProfileBonusMoreInfoFragment instance,
      BonusMoreInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
