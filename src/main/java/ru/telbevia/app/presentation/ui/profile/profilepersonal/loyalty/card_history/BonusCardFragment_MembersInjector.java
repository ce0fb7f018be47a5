/*
 * Injects into a BonusCardFragment its screens object and a factory of type
 * BonusCardViewModel.BonusCardViewModelFactory.Factory. That type is a factory of factories, and
 * the Impl class in the mvvm package implements it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardViewModel;
import ru.telbevia.navigation_api.Screens;

public abstract class BonusCardFragment_MembersInjector implements MembersInjector<BonusCardFragment> {
  public static void injectFactory(BonusCardFragment instance,
      BonusCardViewModel.BonusCardViewModelFactory.Factory factory) {
    instance.factory = factory;
  }

  public static void injectScreens(BonusCardFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
