/*
 * Supplies a GetBonusBalanceUseCase backed by a BonusCardRepository, creating a new use case every
 * time get() is called.
 */
package ru.telbevia.app.domain.useCase.bonus;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.bonuscard.BonusCardRepository;

public final class GetBonusBalanceUseCase_Factory implements Factory<GetBonusBalanceUseCase> {
  private final Provider<BonusCardRepository> repositoryProvider;

  public GetBonusBalanceUseCase_Factory(Provider<BonusCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository provider once per call; if that provider returns a shared repository,
   * successive use cases share it.
   */
  @Override
  public GetBonusBalanceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBonusBalanceUseCase_Factory create(Provider<BonusCardRepository> repositoryProvider) {
    return new GetBonusBalanceUseCase_Factory(repositoryProvider);
  }

  public static GetBonusBalanceUseCase newInstance(BonusCardRepository repository) {
    return new GetBonusBalanceUseCase(repository);
  }
}
