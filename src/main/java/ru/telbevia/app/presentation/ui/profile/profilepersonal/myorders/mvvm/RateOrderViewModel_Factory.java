/*
 * Builds RateOrderViewModel instances for Dagger from six providers. The constructor or create
 * keeps the providers. Each get call pulls one value from every provider, in constructor order,
 * and passes them to newInstance, which calls the view model constructor. newInstance can also be
 * used directly when the six dependencies are already at hand.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class RateOrderViewModel_Factory implements Factory<RateOrderViewModel> {
  /**
   * Providers are kept instead of their values so each get call asks for the dependency at that
   * moment; whether it is a new or shared object depends on how each provider is bound.
   */
  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<UiErrorHandler> uiErrorHandlerProvider;

  private final Provider<ReviewsAndQuestionsInteractor> reviewsAndQuestionsInteractorProvider;

  private final Provider<AndroidResourceManager> androidResourceManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  public RateOrderViewModel_Factory(Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<UiErrorHandler> uiErrorHandlerProvider,
      Provider<ReviewsAndQuestionsInteractor> reviewsAndQuestionsInteractorProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.uiErrorHandlerProvider = uiErrorHandlerProvider;
    this.reviewsAndQuestionsInteractorProvider = reviewsAndQuestionsInteractorProvider;
    this.androidResourceManagerProvider = androidResourceManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.profileGlobalProvider = profileGlobalProvider;
  }

  @Override
  public RateOrderViewModel get() {
    // Arguments follow newInstance's parameter order; since all six types differ, a reordering
    // would fail to compile rather than mix up dependencies.
    return newInstance(ordersInteractorProvider.get(), uiErrorHandlerProvider.get(), reviewsAndQuestionsInteractorProvider.get(), androidResourceManagerProvider.get(), analyticsProvider.get(), profileGlobalProvider.get());
  }

  /**
   * Static counterpart of the constructor, with parameters in the same order; it keeps the
   * providers unresolved, so no dependency is fetched until get runs.
   */
  public static RateOrderViewModel_Factory create(
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<UiErrorHandler> uiErrorHandlerProvider,
      Provider<ReviewsAndQuestionsInteractor> reviewsAndQuestionsInteractorProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    return new RateOrderViewModel_Factory(ordersInteractorProvider, uiErrorHandlerProvider, reviewsAndQuestionsInteractorProvider, androidResourceManagerProvider, analyticsProvider, profileGlobalProvider);
  }

  /**
   * Builds one view model from ready values with no provider lookups, forwarding the arguments to
   * RateOrderViewModel's constructor in the same order.
   */
  public static RateOrderViewModel newInstance(OrdersInteractor ordersInteractor,
      UiErrorHandler uiErrorHandler, ReviewsAndQuestionsInteractor reviewsAndQuestionsInteractor,
      AndroidResourceManager androidResourceManager, Analytics analytics,
      ProfileGlobal profileGlobal) {
    return new RateOrderViewModel(ordersInteractor, uiErrorHandler, reviewsAndQuestionsInteractor, androidResourceManager, analytics, profileGlobal);
  }
}
