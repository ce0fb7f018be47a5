/*
 * Builds SessionManager objects from a JwtTokenStorage, a GetJwtUseCase and a
 * RefreshJwtTokenUseCase. The factory keeps a provider for each of the three and reads all of them
 * on every get call, so each SessionManager receives whatever those providers return at that
 * moment. create wraps three providers in a new factory, and newInstance builds the manager from
 * ready objects.
 */
package ru.telbevia.app.data.global.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.domain.useCase.auth.GetJwtUseCase;
import ru.telbevia.app.domain.useCase.auth.RefreshJwtTokenUseCase;
import ru.telbevia.localstorage_api.JwtTokenStorage;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<JwtTokenStorage> jwtStorageProvider;

  private final Provider<GetJwtUseCase> getJwtUseCaseProvider;

  private final Provider<RefreshJwtTokenUseCase> refreshTokenUseCaseProvider;

  public SessionManager_Factory(Provider<JwtTokenStorage> jwtStorageProvider,
      Provider<GetJwtUseCase> getJwtUseCaseProvider,
      Provider<RefreshJwtTokenUseCase> refreshTokenUseCaseProvider) {
    this.jwtStorageProvider = jwtStorageProvider;
    this.getJwtUseCaseProvider = getJwtUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments go in constructor order: token storage, then the get use case, then the refresh
    // use case; a new SessionManager is made per call.
    return newInstance(jwtStorageProvider.get(), getJwtUseCaseProvider.get(), refreshTokenUseCaseProvider.get());
  }

  public static SessionManager_Factory create(Provider<JwtTokenStorage> jwtStorageProvider,
      Provider<GetJwtUseCase> getJwtUseCaseProvider,
      Provider<RefreshJwtTokenUseCase> refreshTokenUseCaseProvider) {
    return new SessionManager_Factory(jwtStorageProvider, getJwtUseCaseProvider, refreshTokenUseCaseProvider);
  }

  /**
   * Lets callers that already hold the storage and both use cases build a SessionManager without
   * providers.
   */
  public static SessionManager newInstance(JwtTokenStorage jwtStorage, GetJwtUseCase getJwtUseCase,
      RefreshJwtTokenUseCase refreshTokenUseCase) {
    return new SessionManager(jwtStorage, getJwtUseCase, refreshTokenUseCase);
  }
}
