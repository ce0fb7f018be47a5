/*
 * A single static setter assigns a SimilarProductsPresenter to the fragment's presenter field, and
 * the caller supplies the instance.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.similarproducts;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts.SimilarProductsPresenter;

public abstract class SimilarProductsFragment_MembersInjector implements MembersInjector<SimilarProductsFragment> {
  public static void injectPresenter(SimilarProductsFragment fragment, SimilarProductsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
