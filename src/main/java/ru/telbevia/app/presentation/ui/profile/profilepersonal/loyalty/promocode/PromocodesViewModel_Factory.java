/*
 * Creates PromocodesViewModel instances from five providers: a promocode use case, an error
 * handler, a resource manager, a deeplink service and analytics. The providers are stored at
 * construction, either directly or through create, and only resolved when get runs. get forwards
 * the resolved values to newInstance, which calls the view model's constructor in the same order.
 * Each get returns a new view model.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.promocode.PromocodeUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public final class PromocodesViewModel_Factory implements Factory<PromocodesViewModel> {
  /**
   * The providers are kept unresolved until get, so building this factory does not build any
   * dependency.
   */
  private final Provider<PromocodeUseCase> useCaseProvider;

  private final Provider<UiErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DeeplinkService> deeplinkServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The argument order here is use case, error handler, resource manager, deeplink service,
   * analytics. create, newInstance and get all pass values by this position.
   */
  public PromocodesViewModel_Factory(Provider<PromocodeUseCase> useCaseProvider,
      Provider<UiErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeeplinkService> deeplinkServiceProvider, Provider<Analytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.deeplinkServiceProvider = deeplinkServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Equivalent to calling the constructor with the same five providers. It exists as a static
   * entry point that needs no new expression at the call site.
   */
  public static PromocodesViewModel_Factory create(
      Provider<PromocodeUseCase> useCaseProvider, Provider<UiErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DeeplinkService> deeplinkServiceProvider, Provider<Analytics> analyticsProvider) {
    return new PromocodesViewModel_Factory(useCaseProvider, errorHandlerProvider, resourceManagerProvider, deeplinkServiceProvider, analyticsProvider);
  }

  /**
   * Lets a caller with already resolved objects build a PromocodesViewModel without providers. The
   * values are passed on unchanged and not checked for null.
   */
  public static PromocodesViewModel newInstance(PromocodeUseCase useCase,
      UiErrorHandler errorHandler, ResourceManager resourceManager,
      DeeplinkService deeplinkService, Analytics analytics) {
    return new PromocodesViewModel(useCase, errorHandler, resourceManager, deeplinkService, analytics);
  }

  /**
   * Each call asks every provider for a value and constructs a new PromocodesViewModel. For
   * example, two calls give two separate view models, though they may share dependencies if those
   * providers return one shared object.
   */
  @Override
  public PromocodesViewModel get() {
    return newInstance(useCaseProvider.get(), errorHandlerProvider.get(), resourceManagerProvider.get(), deeplinkServiceProvider.get(), analyticsProvider.get());
  }
}
