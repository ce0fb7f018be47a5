/*
 * Assembles ThanksForOrderViewModel.ThanksForOrderViewModelFactory from twelve injected
 * dependencies plus three values supplied per call. The constructor and create only keep the
 * providers. createViewModelFactory resolves all twelve and adds the tracking model, the thanks
 * model and the dialog flag. It then hands the fifteen values to newInstance, which calls the
 * factory constructor. Each call therefore yields a new factory object built from the current
 * provider results.
 */
package ru.telbevia.app.presentation.basket.thanksfororder;

import com.github.terrakok.cicerone.Router;
import javax.inject.Provider;
import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.global.models.RequisiteGlobalModel;
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPaymentMethodsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.RepaymentUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar;
import ru.telbevia.app.presentation.utills.backfromthankstracker.BackFromThanksTracker;
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase;
import ru.telbevia.domain.models.presentation.ByOneClickUiModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Not a Factory<T>: the view model factory also needs the purchase being tracked, the thanks-screen
 * model and the payment-dialog flag, known only at runtime. Those arrive through
 * createViewModelFactory, the rest comes from providers.
 */
public final class ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<GetOrderInfoUseCase> getOrderInfoUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<RepaymentUseCase> repaymentUseCaseProvider;

  private final Provider<PreferenceStorage> preferencesProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UiErrorHandler> errorHandlerProvider;

  private final Provider<RequisiteGlobalModel> requisiteGlobalModelProvider;

  private final Provider<BackFromThanksTracker> backFromThanksTrackerProvider;

  private final Provider<UnpaidOrderRegistrar> unpaidOrderRegistrarProvider;

  /**
   * Declared last among the fields, and its value is also passed last to newInstance, after the
   * three runtime values.
   */
  private final Provider<Screens> screensProvider;

  /**
   * Parameters follow the field order, which differs from newInstance, where screens comes after
   * the three runtime values. Each Provider has a distinct type argument, so a misplaced provider
   * does not compile.
   */
  public ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory(Provider<Router> routerProvider, Provider<GetOrderInfoUseCase> getOrderInfoUseCaseProvider, Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider, Provider<RepaymentUseCase> repaymentUseCaseProvider, Provider<PreferenceStorage> preferencesProvider, Provider<ResourceManager> resourceManagerProvider, Provider<Analytics> analyticsProvider, Provider<UiErrorHandler> errorHandlerProvider, Provider<RequisiteGlobalModel> requisiteGlobalModelProvider, Provider<BackFromThanksTracker> backFromThanksTrackerProvider, Provider<UnpaidOrderRegistrar> unpaidOrderRegistrarProvider, Provider<Screens> screensProvider) {
    this.routerProvider = routerProvider;
    this.getOrderInfoUseCaseProvider = getOrderInfoUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.repaymentUseCaseProvider = repaymentUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.requisiteGlobalModelProvider = requisiteGlobalModelProvider;
    this.backFromThanksTrackerProvider = backFromThanksTrackerProvider;
    this.unpaidOrderRegistrarProvider = unpaidOrderRegistrarProvider;
    this.screensProvider = screensProvider;
  }

  /**
   * Static counterpart of the constructor; no provider is resolved, so no dependency is created
   * yet.
   */
  public static ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory create(Provider<Router> routerProvider, Provider<GetOrderInfoUseCase> getOrderInfoUseCaseProvider, Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider, Provider<RepaymentUseCase> repaymentUseCaseProvider, Provider<PreferenceStorage> preferencesProvider, Provider<ResourceManager> resourceManagerProvider, Provider<Analytics> analyticsProvider, Provider<UiErrorHandler> errorHandlerProvider, Provider<RequisiteGlobalModel> requisiteGlobalModelProvider, Provider<BackFromThanksTracker> backFromThanksTrackerProvider, Provider<UnpaidOrderRegistrar> unpaidOrderRegistrarProvider, Provider<Screens> screensProvider) {
    return new ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory(routerProvider, getOrderInfoUseCaseProvider, getPaymentMethodsUseCaseProvider, repaymentUseCaseProvider, preferencesProvider, resourceManagerProvider, analyticsProvider, errorHandlerProvider, requisiteGlobalModelProvider, backFromThanksTrackerProvider, unpaidOrderRegistrarProvider, screensProvider);
  }

  /**
   * The single place that names the factory constructor, and its arguments are positional. The
   * three runtime values sit between unpaidOrderRegistrar and screens. Changing the constructor
   * means editing this call, and changing these parameters means editing createViewModelFactory.
   */
  public static ThanksForOrderViewModel.ThanksForOrderViewModelFactory newInstance(Router router, GetOrderInfoUseCase getOrderInfoUseCase, GetPaymentMethodsUseCase getPaymentMethodsUseCase, RepaymentUseCase repaymentUseCase, PreferenceStorage preferences, ResourceManager resourceManager, Analytics analytics, UiErrorHandler errorHandler, RequisiteGlobalModel requisiteGlobalModel, BackFromThanksTracker backFromThanksTracker, UnpaidOrderRegistrar unpaidOrderRegistrar, ModelTrackCompletePurchase modelTrackPurchase, ByOneClickUiModel modelThanks, boolean showSelectPaymentDialog, Screens screens) {
    return new ThanksForOrderViewModel.ThanksForOrderViewModelFactory(router, getOrderInfoUseCase, getPaymentMethodsUseCase, repaymentUseCase, preferences, resourceManager, analytics, errorHandler, requisiteGlobalModel, backFromThanksTracker, unpaidOrderRegistrar, modelTrackPurchase, modelThanks, showSelectPaymentDialog, screens);
  }

  /**
   * Takes the three values in the same order as the fragment's viewModelFactory.create call:
   * tracking model, thanks model, dialog flag. For example, passing a tracking model, null and
   * true puts null and true at the thirteenth and fourteenth positions of newInstance.
   */
  public ThanksForOrderViewModel.ThanksForOrderViewModelFactory createViewModelFactory(
      ModelTrackCompletePurchase modelTrackPurchase, ByOneClickUiModel modelThanks,
      boolean showSelectPaymentDialog) {
    // Providers are invoked left to right, once each per call, with screensProvider last. Two
    // calls with identical arguments still produce two distinct factory objects.
    return newInstance(routerProvider.get(), getOrderInfoUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), repaymentUseCaseProvider.get(), preferencesProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), errorHandlerProvider.get(), requisiteGlobalModelProvider.get(), backFromThanksTrackerProvider.get(), unpaidOrderRegistrarProvider.get(), modelTrackPurchase, modelThanks, showSelectPaymentDialog, screensProvider.get());
  }
}
