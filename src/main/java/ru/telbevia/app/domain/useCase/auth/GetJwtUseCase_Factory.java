/*
 * Supplies GetJwtUseCase to the graph: get() resolves the JwtRepository provider and passes the
 * result to newInstance, which constructs a fresh use case, so two get() calls give two separate
 * objects.
 */
package ru.telbevia.app.domain.useCase.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.auth.JwtRepository;

public final class GetJwtUseCase_Factory implements Factory<GetJwtUseCase> {
  private final Provider<JwtRepository> repositoryProvider;

  public GetJwtUseCase_Factory(Provider<JwtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetJwtUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetJwtUseCase_Factory create(Provider<JwtRepository> repositoryProvider) {
    return new GetJwtUseCase_Factory(repositoryProvider);
  }

  public static GetJwtUseCase newInstance(JwtRepository repository) {
    return new GetJwtUseCase(repository);
  }
}
