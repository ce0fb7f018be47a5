/*
 * Supplies PromocodeUseCase for Dagger, taking its one dependency, a PromocodeRepository, from a
 * provider.
 */
package ru.telbevia.app.domain.useCase.profilepersonal.loyalty.promocode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.promocode.PromocodeRepository;

public final class PromocodeUseCase_Factory implements Factory<PromocodeUseCase> {
  private final Provider<PromocodeRepository> repositoryProvider;

  public PromocodeUseCase_Factory(Provider<PromocodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository provider each time and returns a newly built use case.
   */
  @Override
  public PromocodeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PromocodeUseCase_Factory create(Provider<PromocodeRepository> repositoryProvider) {
    return new PromocodeUseCase_Factory(repositoryProvider);
  }

  /**
   * The repositoryProvider parameter is the repository object itself, which is passed straight to
   * the constructor.
   */
  public static PromocodeUseCase newInstance(PromocodeRepository repositoryProvider) {
    return new PromocodeUseCase(repositoryProvider);
  }
}
