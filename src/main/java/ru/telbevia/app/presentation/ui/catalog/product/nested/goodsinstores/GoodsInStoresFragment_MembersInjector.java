/*
 * Supplies GoodsInStoresFragment with its presenter through one static helper that assigns the
 * field directly.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores.GoodsInStoresPresenter;

public abstract class GoodsInStoresFragment_MembersInjector implements MembersInjector<GoodsInStoresFragment> {
    public static void injectPresenter(GoodsInStoresFragment instance,
            GoodsInStoresPresenter presenter) {
        // A second call replaces the earlier presenter, and nothing checks for null.
        instance.presenter = presenter;
    }
}
