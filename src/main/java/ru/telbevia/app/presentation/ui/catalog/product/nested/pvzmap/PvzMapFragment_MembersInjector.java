/*
 * Gives PvzMapFragment its presenter and a LocationHelper, each set by a separate static method
 * through direct field assignment. Neither call depends on the other having run.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap.PvzMapPresenter;
import ru.telbevia.app.presentation.utills.location.LocationHelper;

public abstract class PvzMapFragment_MembersInjector implements MembersInjector<PvzMapFragment> {
  public static void injectPresenter(PvzMapFragment instance, PvzMapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocationHelper(PvzMapFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
