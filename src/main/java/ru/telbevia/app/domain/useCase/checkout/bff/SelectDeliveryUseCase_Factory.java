/*
 * Builds SelectDeliveryUseCase for Dagger from a CheckoutRepository. The provider is stored once.
 * Every get() asks it for a repository and passes that to the static newInstance. The result is a
 * newly constructed use case each time, never one held by this factory.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;

public final class SelectDeliveryUseCase_Factory implements Factory<SelectDeliveryUseCase> {
  private final Provider<CheckoutRepository> repositoryProvider;

  public SelectDeliveryUseCase_Factory(Provider<CheckoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectDeliveryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SelectDeliveryUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider) {
    return new SelectDeliveryUseCase_Factory(repositoryProvider);
  }

  public static SelectDeliveryUseCase newInstance(CheckoutRepository repository) {
    return new SelectDeliveryUseCase(repository);
  }
}
