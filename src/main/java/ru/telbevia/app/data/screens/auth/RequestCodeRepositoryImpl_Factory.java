/*
 * Lets Dagger construct a RequestCodeRepositoryImpl from an AuthRepository provider; create()
 * stores the provider and each get() queries it, returning a new repository every time.
 */
package ru.telbevia.app.data.screens.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestCodeRepositoryImpl_Factory implements Factory<RequestCodeRepositoryImpl> {
  private final Provider<AuthRepository> repositoryProvider;

  public RequestCodeRepositoryImpl_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RequestCodeRepositoryImpl_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new RequestCodeRepositoryImpl_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold an AuthRepository.
   */
  public static RequestCodeRepositoryImpl newInstance(AuthRepository repository) {
    return new RequestCodeRepositoryImpl(repository);
  }

  @Override
  public RequestCodeRepositoryImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
