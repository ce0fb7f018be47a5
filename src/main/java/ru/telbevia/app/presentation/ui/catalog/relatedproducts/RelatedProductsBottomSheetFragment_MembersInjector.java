/*
 * Supplies RelatedProductsBottomSheetFragment with its presenter through one static helper that
 * writes the field directly, so the field must remain at least package-visible.
 */
package ru.telbevia.app.presentation.ui.catalog.relatedproducts;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.relatedproducts.RelatedProductsPresenter;

public abstract class RelatedProductsBottomSheetFragment_MembersInjector implements MembersInjector<RelatedProductsBottomSheetFragment> {
  public static void injectPresenter(RelatedProductsBottomSheetFragment instance,
      RelatedProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
