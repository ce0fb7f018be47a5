/*
 * Sets the presenter field of ProductDeliveryOptionsFragment to the given
 * ProductDeliveryOptionsPresenter in one statement. This is the only dependency of that fragment
 * written from here.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter;

public abstract class ProductDeliveryOptionsFragment_MembersInjector implements MembersInjector<ProductDeliveryOptionsFragment> {


    public static void injectPresenter(ProductDeliveryOptionsFragment instance,
            ProductDeliveryOptionsPresenter presenter) { instance.presenter = presenter; }
}
