/*
 * Builds BonusCardViewModel.BonusCardViewModelFactory objects from four providers: a card history
 * use case, a resource manager, an error handler and analytics. Either the constructor or create
 * stores the providers, and get pulls one value from each and passes them to newInstance. The Impl
 * class wraps this object and calls get whenever a factory is requested.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.card_history.CardHistoryUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;

public final class BonusCardViewModel_BonusCardViewModelFactory_Factory {
  /**
   * Each of the four provider fields is resolved only inside get, never at construction, so a
   * missing binding surfaces on the first get call.
   */
  private final Provider<CardHistoryUseCase> cardHistoryUseCaseProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public BonusCardViewModel_BonusCardViewModelFactory_Factory(
      Provider<CardHistoryUseCase> cardHistoryUseCaseProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider) {
    this.cardHistoryUseCaseProvider = cardHistoryUseCaseProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Does the same as the constructor. Keep the parameter order in step with the constructor,
   * because both pass the providers by position.
   */
  public static BonusCardViewModel_BonusCardViewModelFactory_Factory create(
      Provider<CardHistoryUseCase> cardHistoryUseCaseProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider) {
    return new BonusCardViewModel_BonusCardViewModelFactory_Factory(cardHistoryUseCaseProvider, resourceManagerProvider, errorHandlerProvider, analyticsProvider);
  }

  /**
   * Calls the BonusCardViewModelFactory constructor directly, so tests or callers holding ready
   * values can skip the providers.
   */
  public static BonusCardViewModel.BonusCardViewModelFactory newInstance(CardHistoryUseCase cardHistoryUseCase,
      ResourceManager resourceManager, UiErrorHandler errorHandler, Analytics analytics) {
    return new BonusCardViewModel.BonusCardViewModelFactory(cardHistoryUseCase, resourceManager, errorHandler, analytics);
  }

  /**
   * Every call queries all four providers in argument order and returns a new
   * BonusCardViewModelFactory. Whether the dependencies inside it are shared or new is decided by
   * each Provider's binding.
   */
  public BonusCardViewModel.BonusCardViewModelFactory get() {
    return newInstance(cardHistoryUseCaseProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
  }
}
