/*
 * Gives a BarCodeDialogFragment its analytics and screens objects by direct field assignment. The
 * class is abstract and has only static methods, so it is used without an instance.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.navigation_api.Screens;

public abstract class BarCodeDialogFragment_MembersInjector implements MembersInjector<BarCodeDialogFragment> {
  public static void injectAnalytics(BarCodeDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScreens(BarCodeDialogFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
