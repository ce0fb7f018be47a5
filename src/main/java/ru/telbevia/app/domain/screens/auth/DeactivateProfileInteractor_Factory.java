/*
 * Creates DeactivateProfileInteractor instances from an AuthRepository and a DispatcherProvider.
 * Each get() resolves both providers, repository first, and calls the constructor through the
 * static newDeactivateProfileInteractor, so every call returns a new interactor. Only the
 * dependencies may be shared, depending on what their providers return.
 */
package ru.telbevia.app.domain.screens.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.auth.AuthRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class DeactivateProfileInteractor_Factory implements Factory<DeactivateProfileInteractor> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DeactivateProfileInteractor_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static DeactivateProfileInteractor_Factory create(
      Provider<AuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeactivateProfileInteractor_Factory(repositoryProvider, dispatcherProvider);
  }

  public static DeactivateProfileInteractor newDeactivateProfileInteractor(
      AuthRepository repository, DispatcherProvider dispatcher) {
    return new DeactivateProfileInteractor(repository, dispatcher);
  }

  @Override
  public DeactivateProfileInteractor get() {
    // If the repository provider throws, the dispatcher provider is never called and no interactor
    // is built.
    return newDeactivateProfileInteractor(repositoryProvider.get(), dispatcherProvider.get());
  }
}
