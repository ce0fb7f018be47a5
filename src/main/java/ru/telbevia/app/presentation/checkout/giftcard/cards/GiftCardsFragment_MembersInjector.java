/*
 * Assigns a generic ViewModelProvider.Factory and a Screens instance to GiftCardsFragment fields,
 * as the add gift card injector does. Both setters store their argument unchecked.
 */
package ru.telbevia.app.presentation.checkout.giftcard.cards;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class GiftCardsFragment_MembersInjector implements MembersInjector<GiftCardsFragment> {
  public static void injectFactory(GiftCardsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectScreens(GiftCardsFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
