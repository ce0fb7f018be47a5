/*
 * Supplies CardHistoryUseCase for Dagger from a card history repository provider and a
 * DispatcherProvider provider. The graph calls create once with the two providers, and each get
 * resolves them and builds the use case through newInstance.
 */
package ru.telbevia.app.domain.useCase.profilepersonal.loyalty.card_history;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.card_history.CardHistoryRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class CardHistoryUseCase_Factory implements Factory<CardHistoryUseCase> {
  private final Provider<CardHistoryRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public CardHistoryUseCase_Factory(Provider<CardHistoryRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No instance is kept here, so each call yields a new use case built from freshly resolved
   * dependencies.
   */
  @Override
  public CardHistoryUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static CardHistoryUseCase_Factory create(
      Provider<CardHistoryRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CardHistoryUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Takes the repository and dispatcher objects themselves, even though they are named as
   * providers, and builds the use case directly without the Dagger graph.
   */
  public static CardHistoryUseCase newInstance(CardHistoryRepository repositoryProvider,
      DispatcherProvider dispatcherProvider) {
    return new CardHistoryUseCase(repositoryProvider, dispatcherProvider);
  }
}
