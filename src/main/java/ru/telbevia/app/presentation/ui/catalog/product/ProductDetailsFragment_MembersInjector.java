/*
 * Wires a ProductDetailsFragment with four dependencies: a basket count tracker, a basket model, a
 * deeplink service and a presenter. The constructor keeps one provider per dependency.
 * injectMembers draws a value from each provider and hands it to the matching static setter, which
 * assigns the fragment field directly.
 */
package ru.telbevia.app.presentation.ui.catalog.product;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.app.domain.global.models.BasketGlobalModel;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter;
import ru.telbevia.app.presentation.utills.BasketCountTracker;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<BasketCountTracker> basketCountTrackerProvider;

  private final Provider<BasketGlobalModel> basketGlobalModelProvider;

  private final Provider<DeeplinkService> deeplinkServiceProvider;

  private final Provider<ProductDetailsPresenter> presenterProvider;

  /**
   * The four parameters are Provider types with different type arguments, so passing them in the
   * wrong order fails to compile instead of swapping values.
   */
  public ProductDetailsFragment_MembersInjector(Provider<BasketCountTracker> basketCountTrackerProvider,
      Provider<BasketGlobalModel> basketGlobalModelProvider, Provider<DeeplinkService> deeplinkServiceProvider,
      Provider<ProductDetailsPresenter> presenterProvider) {
    this.basketCountTrackerProvider = basketCountTrackerProvider;
    this.basketGlobalModelProvider = basketGlobalModelProvider;
    this.deeplinkServiceProvider = deeplinkServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // Dependencies are fetched and set one at a time in this order, with the presenter last. If a
    // provider throws, the fields set before it stay assigned and the later ones stay untouched.
    injectBasketCountTracker(instance, basketCountTrackerProvider.get());
    injectBasketGlobalModel(instance, basketGlobalModelProvider.get());
    injectDeeplinkService(instance, deeplinkServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectBasketCountTracker(ProductDetailsFragment fragment, BasketCountTracker basketCountTracker) {
    fragment.basketCountTracker = basketCountTracker;
  }

  public static void injectBasketGlobalModel(ProductDetailsFragment fragment, BasketGlobalModel basketGlobalModel) {
    fragment.basketGlobalModel = basketGlobalModel;
  }

  public static void injectDeeplinkService(ProductDetailsFragment fragment, DeeplinkService deeplinkService) {
    fragment.deeplinkService = deeplinkService;
  }

  public static void injectPresenter(ProductDetailsFragment fragment, ProductDetailsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
