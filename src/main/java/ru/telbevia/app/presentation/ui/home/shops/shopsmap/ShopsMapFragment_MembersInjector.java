/*
 * Gives a ShopsMapFragment its LocationHelper and its ShopsMapPresenter, each by one direct field
 * assignment; MainFragment also receives the same LocationHelper type.
 */
package ru.telbevia.app.presentation.ui.home.shops.shopsmap;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.home.shops.shopsmap.ShopsMapPresenter;
import ru.telbevia.app.presentation.utills.location.LocationHelper;

public abstract class ShopsMapFragment_MembersInjector implements MembersInjector<ShopsMapFragment> {
  public static void setLocationHelper(ShopsMapFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void setPresenter(ShopsMapFragment instance, ShopsMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
