/*
 * Gives GoodsInSetFragment its presenter through a single static helper that writes the fragment's
 * field directly. The abstract class cannot be instantiated itself.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset.GoodsInSetPresenter;

public abstract class GoodsInSetFragment_MembersInjector implements MembersInjector<GoodsInSetFragment> {
  public static void injectPresenter(GoodsInSetFragment instance, GoodsInSetPresenter presenter) {
    instance.presenter = presenter;
  }
}
