/*
 * Creates AddCartItemsUseCase over a CartRepository; create and the constructor only keep the
 * provider, and each get() constructs a new use case through newInstance.
 */
package ru.telbevia.app.domain.useCase.cart;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.cart.CartRepository;

public final class AddCartItemsUseCase_Factory implements Factory<AddCartItemsUseCase> {
  private final Provider<CartRepository> repositoryProvider;

  public AddCartItemsUseCase_Factory(Provider<CartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCartItemsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddCartItemsUseCase_Factory create(Provider<CartRepository> repositoryProvider) {
    return new AddCartItemsUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without a provider when a CartRepository instance is already at hand.
   */
  public static AddCartItemsUseCase newInstance(CartRepository repository) {
    return new AddCartItemsUseCase(repository);
  }
}
