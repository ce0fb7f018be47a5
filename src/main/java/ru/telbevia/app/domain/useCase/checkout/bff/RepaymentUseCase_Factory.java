/*
 * Dagger Factory that turns a CheckoutRepository provider into RepaymentUseCase instances. get()
 * runs through newInstance, so both paths share one constructor call. A change to the use case
 * constructor therefore touches only newInstance.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;

public final class RepaymentUseCase_Factory implements Factory<RepaymentUseCase> {
  private final Provider<CheckoutRepository> repositoryProvider;

  public RepaymentUseCase_Factory(Provider<CheckoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepaymentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RepaymentUseCase_Factory create(Provider<CheckoutRepository> repositoryProvider) {
    return new RepaymentUseCase_Factory(repositoryProvider);
  }

  public static RepaymentUseCase newInstance(CheckoutRepository repository) {
    return new RepaymentUseCase(repository);
  }
}
