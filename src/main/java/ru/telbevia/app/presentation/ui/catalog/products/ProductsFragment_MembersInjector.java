/*
 * Gives ProductsFragment its presenter through one static method that stores the argument in the
 * fragment's field.
 */
package ru.telbevia.app.presentation.ui.catalog.products;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.products.ProductsPresenter;

public abstract class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  public static void injectPresenter(ProductsFragment instance, ProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
