package ru.telbevia.app.presentation.ui.catalog.product.nested.deliveryoptions;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter;

public final class ProductDeliveryOptionsFragment_MembersInjector implements MembersInjector<ProductDeliveryOptionsFragment> {
  /**
   * This takes the same factory type as the characteristics injector:
   * AddToBasketViewModel.AddToBasketViewModelFactory.Factory.
   */
  public static void injectAddToBasketViewModelFactory(ProductDeliveryOptionsFragment fragment, AddToBasketViewModel.AddToBasketViewModelFactory.Factory addToBasketViewModelFactory) {
    fragment.addToBasketViewModelFactory = addToBasketViewModelFactory;
  }

  /**
   * The presenter is stored directly, without any check.
   */
  public static void injectPresenter(ProductDeliveryOptionsFragment fragment, ProductDeliveryOptionsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
