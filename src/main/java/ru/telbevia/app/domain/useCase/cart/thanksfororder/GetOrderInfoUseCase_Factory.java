/*
 * Supplies GetOrderInfoUseCase built on the CheckoutRepository; no use case is cached, so every
 * get() call yields a distinct object.
 */
package ru.telbevia.app.domain.useCase.cart.thanksfororder;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;

public final class GetOrderInfoUseCase_Factory implements Factory<GetOrderInfoUseCase> {
  private final Provider<CheckoutRepository> repositoryProvider;

  public GetOrderInfoUseCase_Factory(Provider<CheckoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched from its provider here, not at construction, so a provider that
   * throws does so on this call.
   */
  @Override
  public GetOrderInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetOrderInfoUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider) {
    return new GetOrderInfoUseCase_Factory(repositoryProvider);
  }

  public static GetOrderInfoUseCase newInstance(CheckoutRepository repository) {
    return new GetOrderInfoUseCase(repository);
  }
}
