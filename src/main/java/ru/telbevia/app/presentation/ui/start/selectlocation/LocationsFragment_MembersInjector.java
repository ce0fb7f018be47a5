/*
 * Sets a LocationsFragment's locationHelper and presenter fields through two static methods that
 * assign their arguments directly; neither checks for null or depends on the other, so the order
 * of the two calls does not matter.
 */
package ru.telbevia.app.presentation.ui.start.selectlocation;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.start.LocationsPresenter;
import ru.telbevia.app.presentation.utills.location.LocationHelper;

public abstract class LocationsFragment_MembersInjector implements MembersInjector<LocationsFragment> {
  public static void injectLocationHelper(LocationsFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectPresenter(LocationsFragment instance, LocationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
