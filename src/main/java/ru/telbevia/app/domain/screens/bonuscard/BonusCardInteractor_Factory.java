/*
 * Creates BonusCardInteractor instances from a BonusCardRepository and a DispatcherProvider. get()
 * resolves both providers in that order and passes the values to newBonusCardInteractor, which
 * calls the constructor directly, so each call returns a new interactor and this class keeps no
 * reference to it.
 */
package ru.telbevia.app.domain.screens.bonuscard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.bonuscard.BonusCardRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class BonusCardInteractor_Factory implements Factory<BonusCardInteractor> {
  private final Provider<BonusCardRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BonusCardInteractor_Factory(Provider<BonusCardRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static BonusCardInteractor_Factory create(
      Provider<BonusCardRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new BonusCardInteractor_Factory(repositoryProvider, dispatcherProvider);
  }

  public static BonusCardInteractor newBonusCardInteractor(BonusCardRepository repository,
      DispatcherProvider dispatcher) {
    // No null check is needed, because a constructor call either yields a non-null object or
    // throws.
    return new BonusCardInteractor(repository, dispatcher);
  }

  @Override
  public BonusCardInteractor get() {
    return newBonusCardInteractor(repositoryProvider.get(), dispatcherProvider.get());
  }
}
