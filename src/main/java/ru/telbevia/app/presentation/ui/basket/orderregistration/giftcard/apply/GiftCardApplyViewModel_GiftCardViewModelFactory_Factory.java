/*
 * Assisted-injection factory that builds GiftCardApplyViewModel.GiftCardViewModelFactory by
 * merging nine dependencies from providers with four values known only at call time: the order
 * registration model, the card, the PIN and the checkout info. create only stores the providers.
 * get resolves every provider and passes the combined arguments to newInstance, which calls the
 * constructor. The Impl class in this package wraps an instance of this class so callers see only
 * the four-argument interface.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.global.models.RequisiteGlobalModel;
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mappers.BaseOrderUiModelMapper;
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper;
import ru.telbevia.domain.models.presentation.GiftCardUiModel;
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout;
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class GiftCardApplyViewModel_GiftCardViewModelFactory_Factory {
  /**
   * Each provider is stored unresolved and read only inside get, so a provider's instance is
   * fetched afresh for every factory built.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiErrorHandler> uiErrorHandlerProvider;

  private final Provider<OrderRegistrationInteractor> orderRegistrationInteractorProvider;

  private final Provider<RequisiteGlobalModel> requisiteGlobalModelProvider;

  private final Provider<InitHolder> initHolderProvider;

  private final Provider<ByOneClickUiModelMapper> byOneClickUiModelMapperProvider;

  private final Provider<BaseOrderUiModelMapper> baseOrderUiModelMapperProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Only assigns the fields. No provider is called here, so building this object triggers no
   * dependency creation.
   */
  public GiftCardApplyViewModel_GiftCardViewModelFactory_Factory(Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> uiErrorHandlerProvider,
      Provider<OrderRegistrationInteractor> orderRegistrationInteractorProvider,
      Provider<RequisiteGlobalModel> requisiteGlobalModelProvider,
      Provider<InitHolder> initHolderProvider,
      Provider<ByOneClickUiModelMapper> byOneClickUiModelMapperProvider,
      Provider<BaseOrderUiModelMapper> baseOrderUiModelMapperProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.uiErrorHandlerProvider = uiErrorHandlerProvider;
    this.orderRegistrationInteractorProvider = orderRegistrationInteractorProvider;
    this.requisiteGlobalModelProvider = requisiteGlobalModelProvider;
    this.initHolderProvider = initHolderProvider;
    this.byOneClickUiModelMapperProvider = byOneClickUiModelMapperProvider;
    this.baseOrderUiModelMapperProvider = baseOrderUiModelMapperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  /**
   * Static entry point used by the component wiring. It is equivalent to the constructor and takes
   * the same nine providers in the same order.
   */
  public static GiftCardApplyViewModel_GiftCardViewModelFactory_Factory create(
      Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> uiErrorHandlerProvider,
      Provider<OrderRegistrationInteractor> orderRegistrationInteractorProvider,
      Provider<RequisiteGlobalModel> requisiteGlobalModelProvider,
      Provider<InitHolder> initHolderProvider,
      Provider<ByOneClickUiModelMapper> byOneClickUiModelMapperProvider,
      Provider<BaseOrderUiModelMapper> baseOrderUiModelMapperProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new GiftCardApplyViewModel_GiftCardViewModelFactory_Factory(routerProvider, resourceManagerProvider, uiErrorHandlerProvider, orderRegistrationInteractorProvider, requisiteGlobalModelProvider, initHolderProvider, byOneClickUiModelMapperProvider, baseOrderUiModelMapperProvider, preferenceStorageProvider);
  }

  /**
   * Thirteen arguments, in constructor order: four provided values (router, resource manager,
   * error handler, interactor), then the four runtime values (model, card, pin, checkout info),
   * then five provided values (requisite model, init holder, two mappers, preference storage).
   * Keeping this order is required because the constructor call below is purely positional.
   */
  public static GiftCardApplyViewModel.GiftCardViewModelFactory newInstance(Router router,
      ResourceManager resourceManager, UiErrorHandler uiErrorHandler,
      OrderRegistrationInteractor orderRegistrationInteractor,
      OrderRegistrationUiModel orderRegistrationModel, GiftCardUiModel.Card card, String pin,
      OrderInfoForCheckout orderInfoForCheckout, RequisiteGlobalModel requisiteGlobalModel,
      InitHolder initHolder, ByOneClickUiModelMapper byOneClickUiModelMapper,
      BaseOrderUiModelMapper baseOrderUiModelMapper, PreferenceStorage preferenceStorage) {
    return new GiftCardApplyViewModel.GiftCardViewModelFactory(router, resourceManager, uiErrorHandler, orderRegistrationInteractor, orderRegistrationModel, card, pin, orderInfoForCheckout, requisiteGlobalModel, initHolder, byOneClickUiModelMapper, baseOrderUiModelMapper, preferenceStorage);
  }

  /**
   * Runtime arguments pass through untouched, including any nulls. No checks are made here, so
   * validation of the card or PIN must happen elsewhere.
   */
  public GiftCardApplyViewModel.GiftCardViewModelFactory get(
      OrderRegistrationUiModel orderRegistrationModel,
      GiftCardUiModel.Card card, String pin,
      OrderInfoForCheckout orderInfoForCheckout) {
    // Provider calls are interleaved with runtime arguments to match newInstance's positions. For
    // example, pin lands in slot 7, between card at 6 and orderInfoForCheckout at 8. Reordering
    // any argument here without changing newInstance would silently swap same-typed values or fail
    // to compile.
    return newInstance(routerProvider.get(), resourceManagerProvider.get(), uiErrorHandlerProvider.get(), orderRegistrationInteractorProvider.get(), orderRegistrationModel, card, pin, orderInfoForCheckout, requisiteGlobalModelProvider.get(), initHolderProvider.get(), byOneClickUiModelMapperProvider.get(), baseOrderUiModelMapperProvider.get(), preferenceStorageProvider.get());
  }
}
