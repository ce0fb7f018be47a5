/*
 * Sets the promo products view model factory on PromoProductsFragment with a single static method
 * that writes the fragment's factory field directly.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel.PromoProductsViewModel;

public abstract class PromoProductsFragment_MembersInjector implements MembersInjector<PromoProductsFragment> {
  public static void injectFactory(PromoProductsFragment instance,
      PromoProductsViewModel.PromoProductsViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
