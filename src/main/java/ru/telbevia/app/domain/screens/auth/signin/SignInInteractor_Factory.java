/*
 * Creates SignInInteractor instances from an AuthRepository, a DispatcherProvider, a
 * SharedPreferenceStorage and a BonusCardPolicyChecks. The constructor, create and
 * newSignInInteractor all use one parameter order, and get() resolves the four providers in that
 * same order, returning a fresh interactor each time. Storage is requested as
 * SharedPreferenceStorage rather than PreferenceStorage, so a binding for that exact type is
 * needed.
 */
package ru.telbevia.app.domain.screens.auth.signin;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.screens.auth.AuthRepository;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class SignInInteractor_Factory implements Factory<SignInInteractor> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SharedPreferenceStorage> storageProvider;

  private final Provider<BonusCardPolicyChecks> checksProvider;

  public SignInInteractor_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedPreferenceStorage> storageProvider,
      Provider<BonusCardPolicyChecks> checksProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageProvider = storageProvider;
    this.checksProvider = checksProvider;
  }

  public static SignInInteractor_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedPreferenceStorage> storageProvider,
      Provider<BonusCardPolicyChecks> checksProvider) {
    return new SignInInteractor_Factory(repositoryProvider, dispatcherProvider, storageProvider, checksProvider);
  }

  public static SignInInteractor newSignInInteractor(AuthRepository repository,
      DispatcherProvider dispatcher, SharedPreferenceStorage storage, BonusCardPolicyChecks checks) {
    return new SignInInteractor(repository, dispatcher, storage, checks);
  }

  @Override
  public SignInInteractor get() {
    // Arguments are evaluated left to right: repository, dispatcher, storage, then checks. A
    // provider that throws stops the remaining ones from being called.
    return newSignInInteractor(repositoryProvider.get(), dispatcherProvider.get(), storageProvider.get(), checksProvider.get());
  }
}
