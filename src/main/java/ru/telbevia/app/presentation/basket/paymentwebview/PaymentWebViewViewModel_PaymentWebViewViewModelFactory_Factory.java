/*
 * Holds providers for the seven dependencies a PaymentWebViewViewModelFactory takes from the
 * graph. It combines them with two values the caller supplies per screen, a payment URL and a
 * SelectedPvz. createFactory resolves every provider at call time and passes the mixed argument
 * list to newInstance, which calls the view-model factory's constructor. This class does not
 * implement the Factory interface itself; the Impl adapter exposes createFactory through it.
 */
package ru.telbevia.app.presentation.basket.paymentwebview;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.domain.models.data.SelectedPvz;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<GetOrderInfoUseCase> orderInfoUseCaseProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<Screens> screensProvider;

  /**
   * Only stores the providers; nothing is resolved until createFactory runs.
   */
  public PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory(
      Provider<Router> routerProvider, Provider<GetOrderInfoUseCase> orderInfoUseCaseProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<PreferenceStorage> storageProvider, Provider<Screens> screensProvider) {
    this.routerProvider = routerProvider;
    this.orderInfoUseCaseProvider = orderInfoUseCaseProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
    this.screensProvider = screensProvider;
  }

  public static PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory create(
      Provider<Router> routerProvider, Provider<GetOrderInfoUseCase> orderInfoUseCaseProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<PreferenceStorage> storageProvider, Provider<Screens> screensProvider) {
    return new PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory(routerProvider, orderInfoUseCaseProvider, resourceManagerProvider, errorHandlerProvider, analyticsProvider, storageProvider, screensProvider);
  }

  /**
   * Parameter order follows the view-model factory constructor, so url and pvz sit between
   * analytics and storage rather than after all the injected values.
   */
  public static PaymentWebViewViewModel.PaymentWebViewViewModelFactory newInstance(Router router,
      GetOrderInfoUseCase orderInfoUseCase, ResourceManager resourceManager,
      UiErrorHandler errorHandler, Analytics analytics, String url, SelectedPvz pvz,
      PreferenceStorage storage, Screens screens) {
    return new PaymentWebViewViewModel.PaymentWebViewViewModelFactory(router, orderInfoUseCase, resourceManager, errorHandler, analytics, url, pvz, storage, screens);
  }

  /**
   * Each call resolves all seven providers anew and builds a separate view-model factory. url and
   * pvz are passed through unchecked, so createFactory("u", null) hands null to the constructor as
   * the pvz argument.
   */
  public PaymentWebViewViewModel.PaymentWebViewViewModelFactory createFactory(String url, SelectedPvz pvz) {
    return newInstance(routerProvider.get(), orderInfoUseCaseProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), url, pvz, storageProvider.get(), screensProvider.get());
  }
}
