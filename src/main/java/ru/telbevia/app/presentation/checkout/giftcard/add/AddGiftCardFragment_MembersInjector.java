/*
 * Assigns a generic ViewModelProvider.Factory and a Screens instance to AddGiftCardFragment
 * fields. Unlike the bonus card screens, the view-model factory here is the AndroidX interface
 * type, not a nested creator.
 */
package ru.telbevia.app.presentation.checkout.giftcard.add;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class AddGiftCardFragment_MembersInjector implements MembersInjector<AddGiftCardFragment> {
  public static void injectFactory(AddGiftCardFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectScreens(AddGiftCardFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
