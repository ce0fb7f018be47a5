/*
 * Sets analytics and screens on a ShopsDetailsFragment; the two setters are independent, and each
 * overwrites its field with the argument, null included.
 */
package ru.telbevia.app.presentation.ui.home.shops.shopdetails;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.navigation_api.Screens;

public abstract class ShopsDetailsFragment_MembersInjector implements MembersInjector<ShopsDetailsFragment> {
  public static void setAnalytics(ShopsDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setScreens(ShopsDetailsFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
