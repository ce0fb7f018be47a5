/*
 * Creates AddGiftCardViewModel instances for the dependency graph. It holds three providers, and
 * each get call resolves the error handler, the resource manager and the gift card use case, then
 * hands them to newInstance, which calls the view-model constructor. create and the public
 * constructor are interchangeable ways to build this factory.
 */
package ru.telbevia.app.presentation.checkout.giftcard.add;

import dagger.internal.Factory;

import ru.telbevia.app.domain.useCase.checkout.bff.ApplyGiftCardUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;

public final class AddGiftCardViewModel_Factory implements Factory<AddGiftCardViewModel> {
  private final javax.inject.Provider<UiErrorHandler> handlerProvider;

  private final javax.inject.Provider<ResourceManager> managerProvider;

  private final javax.inject.Provider<ApplyGiftCardUseCase> useCaseProvider;

  public AddGiftCardViewModel_Factory(javax.inject.Provider<UiErrorHandler> handlerProvider,
      javax.inject.Provider<ResourceManager> managerProvider,
      javax.inject.Provider<ApplyGiftCardUseCase> useCaseProvider) {
    this.handlerProvider = handlerProvider;
    this.managerProvider = managerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddGiftCardViewModel get() {
    // Each call builds a separate view model, because this factory does no caching of its own.
    return newInstance(handlerProvider.get(), managerProvider.get(), useCaseProvider.get());
  }

  public static AddGiftCardViewModel_Factory create(
      javax.inject.Provider<UiErrorHandler> handlerProvider,
      javax.inject.Provider<ResourceManager> managerProvider,
      javax.inject.Provider<ApplyGiftCardUseCase> useCaseProvider) {
    return new AddGiftCardViewModel_Factory(handlerProvider, managerProvider, useCaseProvider);
  }

  /**
   * Parameter order matches the AddGiftCardViewModel constructor: handler, manager, use case.
   */
  public static AddGiftCardViewModel newInstance(UiErrorHandler handler, ResourceManager manager,
      ApplyGiftCardUseCase useCase) {
    return new AddGiftCardViewModel(handler, manager, useCase);
  }
}
