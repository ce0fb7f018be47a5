/*
 * Supplies RefreshJwtTokenUseCase built over a JwtRepository; the provider is stored at
 * construction and resolved only when get() runs.
 */
package ru.telbevia.app.domain.useCase.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.auth.JwtRepository;

public final class RefreshJwtTokenUseCase_Factory implements Factory<RefreshJwtTokenUseCase> {
  private final Provider<JwtRepository> repositoryProvider;

  public RefreshJwtTokenUseCase_Factory(Provider<JwtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshJwtTokenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RefreshJwtTokenUseCase_Factory create(Provider<JwtRepository> repositoryProvider) {
    return new RefreshJwtTokenUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs directly from a ready repository, skipping the provider; get() goes through here
   * too, so both paths build the use case the same way.
   */
  public static RefreshJwtTokenUseCase newInstance(JwtRepository repository) {
    return new RefreshJwtTokenUseCase(repository);
  }
}
