package ru.telbevia.app.presentation.ui.catalog.product;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.BasketGlobalModel;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter;
import ru.telbevia.app.presentation.utills.BasketCountTracker;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

/**
 * There are four setters, one per field, and none reads another, so they may be applied in any
 * order.
 */
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  public static void injectBasketCountTracker(ProductDetailsFragment fragment, BasketCountTracker basketCountTracker) {
    fragment.basketCountTracker = basketCountTracker;
  }

  public static void injectBasketGlobalModel(ProductDetailsFragment fragment, BasketGlobalModel basketGlobalModel) {
    fragment.basketGlobalModel = basketGlobalModel;
  }

  public static void injectDeeplinkService(ProductDetailsFragment fragment, DeeplinkService deeplinkService) {
    fragment.deeplinkService = deeplinkService;
  }

  /**
   * The presenter is stored as given, with no null check, and a later call replaces the earlier
   * value.
   */
  public static void injectPresenter(ProductDetailsFragment fragment, ProductDetailsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
