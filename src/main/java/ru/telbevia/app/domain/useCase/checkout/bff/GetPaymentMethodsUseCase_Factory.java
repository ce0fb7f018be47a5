/*
 * Dagger Factory for GetPaymentMethodsUseCase, whose only dependency is a CartRepository. On every
 * call, get() takes a repository from the stored provider and hands it to newInstance. Each call
 * therefore constructs a separate use case.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.cart.CartRepository;

public final class GetPaymentMethodsUseCase_Factory implements Factory<GetPaymentMethodsUseCase> {
  private final Provider<CartRepository> repositoryProvider;

  public GetPaymentMethodsUseCase_Factory(Provider<CartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentMethodsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPaymentMethodsUseCase_Factory create(Provider<CartRepository> repositoryProvider) {
    return new GetPaymentMethodsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds, without going through
   * any provider.
   */
  public static GetPaymentMethodsUseCase newInstance(CartRepository repository) {
    return new GetPaymentMethodsUseCase(repository);
  }
}
