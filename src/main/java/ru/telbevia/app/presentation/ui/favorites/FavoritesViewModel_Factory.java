/*
 * Builds FavoritesViewModel instances for Dagger from ten providers, one for each argument of the
 * view model's constructor. The constructor and the static create only store the providers. Each
 * get call then asks all of them for a value and hands the values to newInstance, which calls the
 * view model's constructor. No value is kept between calls, so whether two view models share a
 * dependency is decided by how each provider is scoped, not here. newInstance can also be called
 * with ready values when no providers are at hand.
 */
package ru.telbevia.app.presentation.ui.favorites;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor;
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase;
import ru.telbevia.app.domain.useCase.search.GetLastViewedProductsByOffersUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * Dagger's Factory is itself a Provider of FavoritesViewModel, so this class can be passed
 * wherever a Provider of the view model is expected.
 */
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * Each provider field supplies one constructor argument of the view model; all are final, set
   * once in the constructor and read again on every get.
   */
  private final Provider<FavoritesInteractor> interactorProvider;

  private final Provider<GetLastViewedProductsByOffersUseCase> getLastViewedProductsByOffersUseCaseProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<UiErrorHandler> errorHandlerProvider;

  private final Provider<BasketGlobalModel> basketGlobalModelProvider;

  /**
   * The argument is named favoritesNotifier on the view model side, though its type is the general
   * SharedDataNotifier.
   */
  private final Provider<SharedDataNotifier> favoritesNotifierProvider;

  private final Provider<AddCartItemsUseCase> addCartItemsUseCaseProvider;

  private final Provider<PreferenceStorage> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is built until get
   * runs.
   */
  public FavoritesViewModel_Factory(Provider<FavoritesInteractor> interactorProvider, Provider<GetLastViewedProductsByOffersUseCase> getLastViewedProductsByOffersUseCaseProvider, Provider<CartRepository> cartRepositoryProvider, Provider<UiErrorHandler> errorHandlerProvider, Provider<BasketGlobalModel> basketGlobalModelProvider, Provider<SharedDataNotifier> favoritesNotifierProvider, Provider<AddCartItemsUseCase> addCartItemsUseCaseProvider, Provider<PreferenceStorage> prefsProvider, Provider<Analytics> analyticsProvider, Provider<ResourceManager> resourceManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.getLastViewedProductsByOffersUseCaseProvider = getLastViewedProductsByOffersUseCaseProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.basketGlobalModelProvider = basketGlobalModelProvider;
    this.favoritesNotifierProvider = favoritesNotifierProvider;
    this.addCartItemsUseCaseProvider = addCartItemsUseCaseProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Each call asks all ten providers in turn and builds a new view model, so nothing is cached in
   * this class.
   */
  @Override
  public FavoritesViewModel get() {
    // The ten parameter types all differ, so the compiler rejects any value put in the wrong slot.
    return newInstance(interactorProvider.get(), getLastViewedProductsByOffersUseCaseProvider.get(), cartRepositoryProvider.get(), errorHandlerProvider.get(), basketGlobalModelProvider.get(), favoritesNotifierProvider.get(), addCartItemsUseCaseProvider.get(), prefsProvider.get(), analyticsProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static FavoritesViewModel_Factory create(Provider<FavoritesInteractor> interactorProvider, Provider<GetLastViewedProductsByOffersUseCase> getLastViewedProductsByOffersUseCaseProvider, Provider<CartRepository> cartRepositoryProvider, Provider<UiErrorHandler> errorHandlerProvider, Provider<BasketGlobalModel> basketGlobalModelProvider, Provider<SharedDataNotifier> favoritesNotifierProvider, Provider<AddCartItemsUseCase> addCartItemsUseCaseProvider, Provider<PreferenceStorage> prefsProvider, Provider<Analytics> analyticsProvider, Provider<ResourceManager> resourceManagerProvider) {
    return new FavoritesViewModel_Factory(interactorProvider, getLastViewedProductsByOffersUseCaseProvider, cartRepositoryProvider, errorHandlerProvider, basketGlobalModelProvider, favoritesNotifierProvider, addCartItemsUseCaseProvider, prefsProvider, analyticsProvider, resourceManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved; get goes through here too, so
   * both paths end in the same constructor call.
   */
  public static FavoritesViewModel newInstance(FavoritesInteractor interactor, GetLastViewedProductsByOffersUseCase getLastViewedProductsByOffersUseCase, CartRepository cartRepository, UiErrorHandler errorHandler, BasketGlobalModel basketGlobalModel, SharedDataNotifier favoritesNotifier, AddCartItemsUseCase addCartItemsUseCase, PreferenceStorage prefs, Analytics analytics, ResourceManager resourceManager) {
    return new FavoritesViewModel(interactor, getLastViewedProductsByOffersUseCase, cartRepository, errorHandler, basketGlobalModel, favoritesNotifier, addCartItemsUseCase, prefs, analytics, resourceManager);
  }
}
