/*
 * Builds CartRepository for Dagger. Each of the nine dependencies comes through its own Provider,
 * and get() asks every Provider once per call, then passes the values in constructor order to
 * newInstance. Each get() makes a new CartRepository. Whether the dependencies are shared depends
 * on how each Provider is scoped, which this class does not decide. Two parameters share the type
 * SharedDataNotifier and are told apart only by position. Swapping addToBasketTracker and
 * basketCountNotifier would still compile but would wire the wrong notifier.
 */
package ru.telbevia.app.data.screens.cart;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * Holds providers, not instances, so nothing is created until get() runs.
 */
public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BffApiService> bffApiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  private final Provider<SharedDataNotifier> addToBasketTrackerProvider;

  private final Provider<BasketGlobalModel> basketGlobalModelProvider;

  private final Provider<SharedDataNotifier> basketCountNotifierProvider;

  /**
   * Stores the nine providers. The two SharedDataNotifier providers are distinct fields, so each
   * may yield a different notifier.
   */
  public CartRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<BffApiService> bffApiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<SchedulersProvider> schedulersProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProductSmallMapper> productSmallMapperProvider, Provider<SharedDataNotifier> addToBasketTrackerProvider, Provider<BasketGlobalModel> basketGlobalModelProvider, Provider<SharedDataNotifier> basketCountNotifierProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.bffApiServiceProvider = bffApiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.productSmallMapperProvider = productSmallMapperProvider;
    this.addToBasketTrackerProvider = addToBasketTrackerProvider;
    this.basketGlobalModelProvider = basketGlobalModelProvider;
    this.basketCountNotifierProvider = basketCountNotifierProvider;
  }

  @Override
  public CartRepository get() {
    // Resolves the providers in parameter order and forwards the results by position, so the order
    // here must match newInstance.
    return newInstance(apiServiceProvider.get(), bffApiServiceProvider.get(), dispatchersProvider.get(), schedulersProvider.get(), preferenceStorageProvider.get(), productSmallMapperProvider.get(), addToBasketTrackerProvider.get(), basketGlobalModelProvider.get(), basketCountNotifierProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling them.
   */
  public static CartRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<BffApiService> bffApiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<SchedulersProvider> schedulersProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProductSmallMapper> productSmallMapperProvider, Provider<SharedDataNotifier> addToBasketTrackerProvider, Provider<BasketGlobalModel> basketGlobalModelProvider, Provider<SharedDataNotifier> basketCountNotifierProvider) {
    return new CartRepository_Factory(apiServiceProvider, bffApiServiceProvider, dispatchersProvider, schedulersProvider, preferenceStorageProvider, productSmallMapperProvider, addToBasketTrackerProvider, basketGlobalModelProvider, basketCountNotifierProvider);
  }

  /**
   * Direct construction path for callers that already hold instances. It forwards the arguments
   * unchanged and in the order of the CartRepository constructor.
   */
  public static CartRepository newInstance(ApiService apiService, BffApiService bffApiService, DispatcherProvider dispatchers, SchedulersProvider schedulers, PreferenceStorage preferenceStorage, ProductSmallMapper productSmallMapper, SharedDataNotifier addToBasketTracker, BasketGlobalModel basketGlobalModel, SharedDataNotifier basketCountNotifier) {
    return new CartRepository(apiService, bffApiService, dispatchers, schedulers, preferenceStorage, productSmallMapper, addToBasketTracker, basketGlobalModel, basketCountNotifier);
  }
}
