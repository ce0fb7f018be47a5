/*
 * Dagger Factory producing GetUnpaidOrdersUseCase. The CartRepository is not fetched when the
 * factory is built, because create and the constructor only store the provider. The repository is
 * requested on each get(), which then constructs a new use case around it.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.cart.CartRepository;

public final class GetUnpaidOrdersUseCase_Factory implements Factory<GetUnpaidOrdersUseCase> {
  private final Provider<CartRepository> repositoryProvider;

  public GetUnpaidOrdersUseCase_Factory(Provider<CartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnpaidOrdersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUnpaidOrdersUseCase_Factory create(Provider<CartRepository> repositoryProvider) {
    return new GetUnpaidOrdersUseCase_Factory(repositoryProvider);
  }

  public static GetUnpaidOrdersUseCase newInstance(CartRepository repository) {
    return new GetUnpaidOrdersUseCase(repository);
  }
}
