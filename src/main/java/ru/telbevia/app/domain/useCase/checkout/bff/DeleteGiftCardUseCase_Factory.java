/*
 * Supplies DeleteGiftCardUseCase, resolving the CheckoutRepository provider on each get() and
 * constructing a new use case from it.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;

/**
 * Holds the provider, not a repository, so the repository's lifetime is decided by how the graph
 * binds CheckoutRepository.
 */
public final class DeleteGiftCardUseCase_Factory implements Factory<DeleteGiftCardUseCase> {
  private final Provider<CheckoutRepository> repositoryProvider;

  public DeleteGiftCardUseCase_Factory(Provider<CheckoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteGiftCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteGiftCardUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider) {
    return new DeleteGiftCardUseCase_Factory(repositoryProvider);
  }

  public static DeleteGiftCardUseCase newInstance(CheckoutRepository repository) {
    return new DeleteGiftCardUseCase(repository);
  }
}
