/*
 * Sets two fields of a subscriptions fragment, a ViewModelProvider.Factory and a screens object.
 * Each is set by its own static method that writes the field directly on the given instance.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  public static void injectViewModelFactory(SubscriptionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScreens(SubscriptionsFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
