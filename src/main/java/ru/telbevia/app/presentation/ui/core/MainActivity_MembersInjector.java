/*
 * Writes each of the nineteen dependencies a MainActivity needs straight into that activity's
 * fields, with one static setter per field, for Dagger's members-injection contract for
 * MainActivity. The setters share no state and read nothing, so they can run in any order, and
 * each call overwrites any earlier value of its field. The fields must be visible to this package,
 * because every setter assigns them directly rather than calling a MainActivity method.
 */
package ru.telbevia.app.presentation.ui.core;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.ProfileGlobalFetcher;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase;
import ru.telbevia.app.domain.useCase.main.GetBackendABTestsUseCase;
import ru.telbevia.app.domain.useCase.main.GetInitUseCase;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar;
import ru.telbevia.app.presentation.utills.AppStartManager;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.services.remoteconfig.FeatureObserver;

public abstract class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Stores the Analytics instance as passed; nothing here checks for null, so a null argument is
   * kept in the field.
   */
  public static void setAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setAppStartManager(MainActivity instance, AppStartManager appStartManager) {
    instance.appStartManager = appStartManager;
  }

  public static void setSharedDataNotifier(MainActivity instance,
      SharedDataNotifier sharedDataNotifier) {
    instance.sharedDataNotifier = sharedDataNotifier;
  }

  public static void setBasketGlobalModel(MainActivity instance,
      BasketGlobalModel basketGlobalModel) {
    instance.basketGlobalModel = basketGlobalModel;
  }

  /**
   * The cart repository and the cart-items use case go into separate fields; neither setter
   * touches the other's field.
   */
  public static void setCartRepository(MainActivity instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void setDeeplinkService(MainActivity instance, DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  /**
   * UiErrorHandler from the core UI library and ErrorHandler from the core API are two distinct
   * fields, so setting one leaves the other unchanged.
   */
  public static void setUiErrorHandler(MainActivity instance, UiErrorHandler uiErrorHandler) {
    instance.uiErrorHandler = uiErrorHandler;
  }

  public static void setErrorHandler(MainActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setFeatureObserver(MainActivity instance, FeatureObserver featureObserver) {
    instance.featureObserver = featureObserver;
  }

  public static void setGetBackendABTestsUseCase(MainActivity instance,
      GetBackendABTestsUseCase getBackendABTestsUseCase) {
    instance.getBackendABTestsUseCase = getBackendABTestsUseCase;
  }

  public static void setGetCartItemsUseCase(MainActivity instance,
      GetCartItemsUseCase getCartItemsUseCase) {
    instance.getCartItemsUseCase = getCartItemsUseCase;
  }

  public static void setGetInitUseCase(MainActivity instance, GetInitUseCase getInitUseCase) {
    instance.getInitUseCase = getInitUseCase;
  }

  public static void setKeyboardService(MainActivity instance, KeyboardService keyboardService) {
    instance.keyboardService = keyboardService;
  }

  /**
   * Hands the activity the Cicerone NavigatorHolder, through which a navigator is attached to and
   * detached from the router; this setter only stores it and attaches nothing.
   */
  public static void setNavigatorHolder(MainActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void setProfileGlobalFetcher(MainActivity instance,
      ProfileGlobalFetcher profileGlobalFetcher) {
    instance.profileGlobalFetcher = profileGlobalFetcher;
  }

  public static void setSchedulersProvider(MainActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * SessionInvalidationCoordinator has no import, so it resolves to a type in this same package.
   */
  public static void setSessionInvalidationCoordinator(MainActivity instance,
      SessionInvalidationCoordinator sessionInvalidationCoordinator) {
    instance.sessionInvalidationCoordinator = sessionInvalidationCoordinator;
  }

  public static void setSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setUnpaidOrderRegistrar(MainActivity instance,
      UnpaidOrderRegistrar unpaidOrderRegistrar) {
    instance.unpaidOrderRegistrar = unpaidOrderRegistrar;
  }
}
