/*
 * Supplies LoyaltyCardBalanceUseCase for Dagger from a loyalty card balance repository and a
 * DispatcherProvider. create stores both providers, get resolves them on each call, and
 * newInstance passes the resolved objects to the constructor in that order.
 */
package ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.balance.LoyaltyCardBalanceRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class LoyaltyCardBalanceUseCase_Factory implements Factory<LoyaltyCardBalanceUseCase> {
  private final Provider<LoyaltyCardBalanceRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public LoyaltyCardBalanceUseCase_Factory(
      Provider<LoyaltyCardBalanceRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call produces a separate use case; whether the repository or dispatcher object is shared
   * depends on the providers passed in.
   */
  @Override
  public LoyaltyCardBalanceUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoyaltyCardBalanceUseCase_Factory create(
      Provider<LoyaltyCardBalanceRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LoyaltyCardBalanceUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Both parameters here are resolved objects, not Provider wrappers, even though they carry
   * provider-style names.
   */
  public static LoyaltyCardBalanceUseCase newInstance(
      LoyaltyCardBalanceRepository repositoryProvider, DispatcherProvider dispatcherProvider) {
    return new LoyaltyCardBalanceUseCase(repositoryProvider, dispatcherProvider);
  }
}
