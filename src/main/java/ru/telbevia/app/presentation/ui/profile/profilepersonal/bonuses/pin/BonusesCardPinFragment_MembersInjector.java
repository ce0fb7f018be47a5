package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin.BonusesCardPinPresenter;

/**
 * Fills in a BonusesCardPinFragment's presenter field. injectMembers gets a
 * BonusesCardPinPresenter from the held provider and has the static injectPresenter assign it.
 */
public final class BonusesCardPinFragment_MembersInjector implements MembersInjector<BonusesCardPinFragment> {
  private final Provider<BonusesCardPinPresenter> presenterProvider;

  public BonusesCardPinFragment_MembersInjector(Provider<BonusesCardPinPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BonusesCardPinFragment instance) {
    // get() runs before the write, so if it throws, the fragment's presenter keeps its earlier
    // value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BonusesCardPinFragment instance,
      BonusesCardPinPresenter presenter) {
    instance.presenter = presenter;
  }
}
