/*
 * Produces VerifyCodeRepositoryImpl objects for Dagger: create() keeps the AuthRepository
 * provider, and each get() resolves it and passes the result to the constructor through
 * newInstance.
 */
package ru.telbevia.app.data.screens.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodeRepositoryImpl_Factory implements Factory<VerifyCodeRepositoryImpl> {
  private final Provider<AuthRepository> repositoryProvider;

  public VerifyCodeRepositoryImpl_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static VerifyCodeRepositoryImpl_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new VerifyCodeRepositoryImpl_Factory(repositoryProvider);
  }

  public static VerifyCodeRepositoryImpl newInstance(AuthRepository repository) {
    return new VerifyCodeRepositoryImpl(repository);
  }

  @Override
  public VerifyCodeRepositoryImpl get() {
    // The provider is asked on every call, so this factory caches no repository.
    return newInstance(repositoryProvider.get());
  }
}
