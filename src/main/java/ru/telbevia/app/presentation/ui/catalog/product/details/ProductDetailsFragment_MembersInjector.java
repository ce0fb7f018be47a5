/*
 * Sets three fields of ProductDetailsFragment: presenter, resourceManager and deeplinkService, one
 * per static method. Each method is a single unchecked assignment. The fragment holds a usable
 * value for a field only after the matching method has run.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details;

import dagger.MembersInjector;

import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {


    public static void injectPresenter(ProductDetailsFragment instance,
            ProductDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourceManager(ProductDetailsFragment instance,
            ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }

    public static void injectDeeplinkService(ProductDetailsFragment instance, DeeplinkService deeplinkService) { instance.deeplinkService = deeplinkService; }
}
