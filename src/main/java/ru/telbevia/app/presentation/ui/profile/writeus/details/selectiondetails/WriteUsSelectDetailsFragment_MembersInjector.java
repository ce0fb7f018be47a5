/*
 * Gives the details-selection fragment of the write-us flow its analytics and screens objects,
 * each set by a separate static method that writes the field directly.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.navigation_api.Screens;

public abstract class WriteUsSelectDetailsFragment_MembersInjector implements MembersInjector<WriteUsSelectDetailsFragment> {
  public static void injectAnalytics(WriteUsSelectDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScreens(WriteUsSelectDetailsFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
