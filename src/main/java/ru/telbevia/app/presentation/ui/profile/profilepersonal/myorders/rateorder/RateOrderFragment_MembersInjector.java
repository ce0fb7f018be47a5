/*
 * Holds two static setters that Dagger's member injection uses to give a rate-order fragment its
 * view model factory and its screens object; neither call depends on the other.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class RateOrderFragment_MembersInjector implements MembersInjector<RateOrderFragment> {
  public static void injectViewModelFactory(RateOrderFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectScreens(RateOrderFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
