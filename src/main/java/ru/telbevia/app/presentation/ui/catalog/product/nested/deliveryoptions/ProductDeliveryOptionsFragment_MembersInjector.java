/*
 * Injects a ProductDeliveryOptionsFragment with the nested AddToBasketViewModel factory type and a
 * ProductDeliveryOptionsPresenter. The constructor stores a provider for each, and injectMembers
 * fetches both and passes them to static setters that assign the fragment fields.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.deliveryoptions;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter;

public final class ProductDeliveryOptionsFragment_MembersInjector implements MembersInjector<ProductDeliveryOptionsFragment> {
  private final Provider<AddToBasketViewModel.AddToBasketViewModelFactory.Factory> addToBasketViewModelFactoryProvider;

  private final Provider<ProductDeliveryOptionsPresenter> presenterProvider;

  public ProductDeliveryOptionsFragment_MembersInjector(Provider<AddToBasketViewModel.AddToBasketViewModelFactory.Factory> addToBasketViewModelFactoryProvider, Provider<ProductDeliveryOptionsPresenter> presenterProvider) {
    this.addToBasketViewModelFactoryProvider = addToBasketViewModelFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductDeliveryOptionsFragment instance) {
    // The factory is set before the presenter. An exception from either provider leaves in place
    // any fields assigned up to that point.
    injectAddToBasketViewModelFactory(instance, addToBasketViewModelFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAddToBasketViewModelFactory(ProductDeliveryOptionsFragment fragment, AddToBasketViewModel.AddToBasketViewModelFactory.Factory addToBasketViewModelFactory) {
    // Direct field write with no null check, so the field must be visible from this package.
    fragment.addToBasketViewModelFactory = addToBasketViewModelFactory;
  }

  public static void injectPresenter(ProductDeliveryOptionsFragment fragment, ProductDeliveryOptionsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
