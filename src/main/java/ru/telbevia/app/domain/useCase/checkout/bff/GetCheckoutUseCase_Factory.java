/*
 * Supplies GetCheckoutUseCase over CheckoutRepository; each get() builds a fresh use case through
 * newInstance, which callers may also use directly with their own repository.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;

public final class GetCheckoutUseCase_Factory implements Factory<GetCheckoutUseCase> {
  private final Provider<CheckoutRepository> repositoryProvider;

  public GetCheckoutUseCase_Factory(Provider<CheckoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckoutUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the constructor; it neither resolves nor checks the provider.
   */
  public static GetCheckoutUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider) {
    return new GetCheckoutUseCase_Factory(repositoryProvider);
  }

  public static GetCheckoutUseCase newInstance(CheckoutRepository repository) {
    return new GetCheckoutUseCase(repository);
  }
}
