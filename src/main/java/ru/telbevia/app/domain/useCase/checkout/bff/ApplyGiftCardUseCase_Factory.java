/*
 * Builds ApplyGiftCardUseCase instances over CheckoutRepository; the static create mirrors the
 * constructor, and newInstance is the construction step that get() uses.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;

public final class ApplyGiftCardUseCase_Factory implements Factory<ApplyGiftCardUseCase> {
  private final Provider<CheckoutRepository> repositoryProvider;

  public ApplyGiftCardUseCase_Factory(Provider<CheckoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplyGiftCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ApplyGiftCardUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider) {
    return new ApplyGiftCardUseCase_Factory(repositoryProvider);
  }

  /**
   * The repository goes straight to the use case constructor; this method adds no null check.
   */
  public static ApplyGiftCardUseCase newInstance(CheckoutRepository repository) {
    return new ApplyGiftCardUseCase(repository);
  }
}
