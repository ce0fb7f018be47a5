/*
 * Dagger Factory for SelectPointUseCase over a CheckoutRepository provider. Nothing is cached
 * here: each get() resolves the repository and constructs a new use case. newInstance offers the
 * same construction to callers that already hold a repository.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;

public final class SelectPointUseCase_Factory implements Factory<SelectPointUseCase> {
  private final Provider<CheckoutRepository> repositoryProvider;

  public SelectPointUseCase_Factory(Provider<CheckoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectPointUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SelectPointUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider) {
    return new SelectPointUseCase_Factory(repositoryProvider);
  }

  public static SelectPointUseCase newInstance(CheckoutRepository repository) {
    return new SelectPointUseCase(repository);
  }
}
