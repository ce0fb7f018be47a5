/*
 * Assisted-injection factory for GiftCardCheckViewModel.GiftCardViewModelFactory that combines
 * five provider-backed dependencies with five runtime values: total, the order model, the
 * navigate-to-apply flag, the checkout info and the list of applied gift cards. Providers are held
 * unresolved and read only when get is called. get then passes everything to newInstance, which
 * invokes the constructor positionally.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check;

import com.github.terrakok.cicerone.Router;

import java.util.List;

import javax.inject.Provider;

import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mappers.GiftCardUiModelMapper;
import ru.telbevia.domain.models.presentation.GiftCardItemModel;
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout;
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel;

public final class GiftCardCheckViewModel_GiftCardViewModelFactory_Factory {
  /**
   * The provider fields stay unresolved until get runs, so a new lookup happens for every factory
   * produced.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiErrorHandler> uiErrorHandlerProvider;

  private final Provider<OrderRegistrationInteractor> orderRegistrationInteractorProvider;

  private final Provider<GiftCardUiModelMapper> giftCardUiModelMapperProvider;

  public GiftCardCheckViewModel_GiftCardViewModelFactory_Factory(Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> uiErrorHandlerProvider,
      Provider<OrderRegistrationInteractor> orderRegistrationInteractorProvider,
      Provider<GiftCardUiModelMapper> giftCardUiModelMapperProvider) {
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.uiErrorHandlerProvider = uiErrorHandlerProvider;
    this.orderRegistrationInteractorProvider = orderRegistrationInteractorProvider;
    this.giftCardUiModelMapperProvider = giftCardUiModelMapperProvider;
  }

  public static GiftCardCheckViewModel_GiftCardViewModelFactory_Factory create(
      Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> uiErrorHandlerProvider,
      Provider<OrderRegistrationInteractor> orderRegistrationInteractorProvider,
      Provider<GiftCardUiModelMapper> giftCardUiModelMapperProvider) {
    return new GiftCardCheckViewModel_GiftCardViewModelFactory_Factory(routerProvider, resourceManagerProvider, uiErrorHandlerProvider, orderRegistrationInteractorProvider, giftCardUiModelMapperProvider);
  }

  /**
   * Ten positional arguments: router, resource manager, error handler and interactor in slots 1–4,
   * the five runtime values in slots 5–9, and the gift card mapper in slot 10. The constructor
   * call below relies on exactly this order.
   */
  public static GiftCardCheckViewModel.GiftCardViewModelFactory newInstance(Router router,
      ResourceManager resourceManager, UiErrorHandler uiErrorHandler,
      OrderRegistrationInteractor orderRegistrationInteractor, Integer total,
      OrderRegistrationUiModel orderRegistrationModel, boolean shouldNavigateToApply,
      OrderInfoForCheckout orderInfoForCheckout,
      List<GiftCardItemModel> listOfAppliedGiftCards,
      GiftCardUiModelMapper giftCardUiModelMapper) {
    return new GiftCardCheckViewModel.GiftCardViewModelFactory(router, resourceManager, uiErrorHandler, orderRegistrationInteractor, total, orderRegistrationModel, shouldNavigateToApply, orderInfoForCheckout, listOfAppliedGiftCards, giftCardUiModelMapper);
  }

  /**
   * The caller supplies the five runtime values. The list reference is handed on directly, with no
   * copy made here.
   */
  public GiftCardCheckViewModel.GiftCardViewModelFactory get(Integer total,
      OrderRegistrationUiModel orderRegistrationModel, boolean shouldNavigateToApply,
      OrderInfoForCheckout orderInfoForCheckout,
      List<GiftCardItemModel> listOfAppliedGiftCards) {
    // The mapper provider is resolved last because the mapper occupies the final slot of
    // newInstance. For example, listOfAppliedGiftCards sits at slot 9, just before
    // giftCardUiModelMapperProvider.get() at slot 10.
    return newInstance(routerProvider.get(), resourceManagerProvider.get(), uiErrorHandlerProvider.get(), orderRegistrationInteractorProvider.get(), total, orderRegistrationModel, shouldNavigateToApply, orderInfoForCheckout, listOfAppliedGiftCards, giftCardUiModelMapperProvider.get());
  }
}
