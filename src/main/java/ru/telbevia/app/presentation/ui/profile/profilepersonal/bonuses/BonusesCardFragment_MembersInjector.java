package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.BonusesCardPresenter;

/**
 * Fills in a BonusesCardFragment's presenter field. injectMembers takes a BonusesCardPresenter
 * from the held provider and passes it to the static injectPresenter, which assigns it directly.
 */
public final class BonusesCardFragment_MembersInjector implements MembersInjector<BonusesCardFragment> {
  private final Provider<BonusesCardPresenter> presenterProvider;

  public BonusesCardFragment_MembersInjector(Provider<BonusesCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BonusesCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BonusesCardFragment instance,
      BonusesCardPresenter presenter) {
    // Stores the presenter as given, with no null check.
    instance.presenter = presenter;
  }
}
