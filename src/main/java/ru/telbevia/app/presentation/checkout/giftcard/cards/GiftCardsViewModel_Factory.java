/*
 * Creates GiftCardsViewModel instances from three providers. get resolves the error handler, a use
 * case that reads checkout data and a use case that deletes a gift card, then passes them to
 * newInstance, which invokes the constructor. The factory keeps only the provider references, so
 * one instance can build many view models.
 */
package ru.telbevia.app.presentation.checkout.giftcard.cards;

import dagger.internal.Factory;

import ru.telbevia.app.domain.useCase.checkout.bff.DeleteGiftCardUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;

public final class GiftCardsViewModel_Factory implements Factory<GiftCardsViewModel> {
  private final javax.inject.Provider<UiErrorHandler> handlerProvider;

  private final javax.inject.Provider<GetCheckoutUseCase> getCheckoutUseCaseProvider;

  private final javax.inject.Provider<DeleteGiftCardUseCase> deleteGiftCardUseCaseProvider;

  public GiftCardsViewModel_Factory(javax.inject.Provider<UiErrorHandler> handlerProvider,
      javax.inject.Provider<GetCheckoutUseCase> getCheckoutUseCaseProvider,
      javax.inject.Provider<DeleteGiftCardUseCase> deleteGiftCardUseCaseProvider) {
    this.handlerProvider = handlerProvider;
    this.getCheckoutUseCaseProvider = getCheckoutUseCaseProvider;
    this.deleteGiftCardUseCaseProvider = deleteGiftCardUseCaseProvider;
  }

  @Override
  public GiftCardsViewModel get() {
    // Providers are resolved in the order handler, get-checkout, delete. If one throws, the later
    // ones are not called and no view model is made.
    return newInstance(handlerProvider.get(), getCheckoutUseCaseProvider.get(), deleteGiftCardUseCaseProvider.get());
  }

  public static GiftCardsViewModel_Factory create(
      javax.inject.Provider<UiErrorHandler> handlerProvider,
      javax.inject.Provider<GetCheckoutUseCase> getCheckoutUseCaseProvider,
      javax.inject.Provider<DeleteGiftCardUseCase> deleteGiftCardUseCaseProvider) {
    return new GiftCardsViewModel_Factory(handlerProvider, getCheckoutUseCaseProvider, deleteGiftCardUseCaseProvider);
  }

  /**
   * Lets code that already holds the three dependencies skip the providers.
   */
  public static GiftCardsViewModel newInstance(UiErrorHandler handler,
      GetCheckoutUseCase getCheckoutUseCase, DeleteGiftCardUseCase deleteGiftCardUseCase) {
    return new GiftCardsViewModel(handler, getCheckoutUseCase, deleteGiftCardUseCase);
  }
}
