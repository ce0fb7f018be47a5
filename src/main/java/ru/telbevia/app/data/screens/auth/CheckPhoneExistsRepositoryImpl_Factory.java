/*
 * Wraps a single AuthRepository provider so Dagger can build a CheckPhoneExistsRepositoryImpl;
 * get() fetches the repository from that provider and hands it to the constructor, producing a new
 * instance per call.
 */
package ru.telbevia.app.data.screens.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPhoneExistsRepositoryImpl_Factory implements Factory<CheckPhoneExistsRepositoryImpl> {
  private final Provider<AuthRepository> repositoryProvider;

  public CheckPhoneExistsRepositoryImpl_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckPhoneExistsRepositoryImpl_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new CheckPhoneExistsRepositoryImpl_Factory(repositoryProvider);
  }

  public static CheckPhoneExistsRepositoryImpl newInstance(AuthRepository repository) {
    return new CheckPhoneExistsRepositoryImpl(repository);
  }

  @Override
  public CheckPhoneExistsRepositoryImpl get() {
    // Resolving the provider here, not in the constructor, defers AuthRepository creation until
    // the first get().
    return newInstance(repositoryProvider.get());
  }
}
