/*
 * Hands ProductDescriptionFragment its presenter and its add-to-basket view model factory by
 * assigning fields directly, one static method per field. The two calls are independent, so their
 * order does not matter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.description;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.description.ProductDescriptionPresenter;

public abstract class ProductDescriptionFragment_MembersInjector implements MembersInjector<ProductDescriptionFragment> {
  public static void injectPresenter(ProductDescriptionFragment instance,
      ProductDescriptionPresenter presenter) {
    // There is no null check, and the field must stay non-private so this package can assign it.
    instance.presenter = presenter;
  }

  public static void injectFactory(ProductDescriptionFragment instance,
      AddToBasketViewModel.AddToBasketViewModelFactory.Factory factory) {
    instance.addToBasketViewModelFactory = factory;
  }
}
