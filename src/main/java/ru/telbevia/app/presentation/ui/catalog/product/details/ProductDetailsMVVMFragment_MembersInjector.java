/*
 * Gives ProductDetailsMVVMFragment a DeeplinkService and a ProductDetailsViewModelFactory.Factory
 * through two independent static setters that assign fields directly. Unlike
 * ProductDetailsFragment, this fragment gets no presenter here.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsViewModel;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class ProductDetailsMVVMFragment_MembersInjector implements MembersInjector<ProductDetailsMVVMFragment> {


    public static void injectDeeplinkService(ProductDetailsMVVMFragment instance, DeeplinkService deeplinkService) {
        instance.deeplinkService = deeplinkService;
    }

    public static void injectFactory(ProductDetailsMVVMFragment instance, ProductDetailsViewModel.ProductDetailsViewModelFactory.Factory factory) {
        instance.factory = factory;
    }
}
