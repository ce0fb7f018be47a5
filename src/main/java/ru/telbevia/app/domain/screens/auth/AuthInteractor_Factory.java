/*
 * Builds AuthInteractor objects for the dependency graph from ten dependencies: the three concrete
 * phone-check, code-request and code-verification repositories, the ProfileGlobal, preference
 * storage, bonus-card policy checks, two trackers, an ErrorHandler and a local-favorites push use
 * case. The constructor or create captures the providers once, and they are resolved only in
 * get(), one after another in declaration order. Each get() constructs a new AuthInteractor
 * through newInstance, and no instance is cached here. newInstance can also be called directly
 * with ready objects, bypassing the providers.
 */
package ru.telbevia.app.domain.screens.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.auth.CheckPhoneExistsRepositoryImpl;
import ru.telbevia.app.data.screens.auth.RequestCodeRepositoryImpl;
import ru.telbevia.app.data.screens.auth.VerifyCodeRepositoryImpl;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.domain.useCase.favorites.PushLocalFavoritesUseCase;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  /**
   * The three repository providers are typed to the concrete Impl classes, so the graph must bind
   * exactly these classes; an object of a different class cannot be supplied here.
   */
  private final Provider<CheckPhoneExistsRepositoryImpl> checkPhoneExistsRepositoryProvider;

  private final Provider<RequestCodeRepositoryImpl> requestCodeRepositoryProvider;

  private final Provider<VerifyCodeRepositoryImpl> verifyCodeRepositoryProvider;

  /**
   * If ProfileGlobal is bound through InitProfileModule's singleton provider, every AuthInteractor
   * built here receives the same ProfileGlobal object, so changes made through one are seen by the
   * others.
   */
  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<PreferenceStorage> prefsProvider;

  private final Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider;

  private final Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider;

  private final Provider<UpdateProfileTracking> updateProfileTrackingProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PushLocalFavoritesUseCase> pushLocalFavoritesProvider;

  public AuthInteractor_Factory(Provider<CheckPhoneExistsRepositoryImpl> checkPhoneExistsRepositoryProvider, Provider<RequestCodeRepositoryImpl> requestCodeRepositoryProvider, Provider<VerifyCodeRepositoryImpl> verifyCodeRepositoryProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<PreferenceStorage> prefsProvider, Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider, Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider, Provider<UpdateProfileTracking> updateProfileTrackingProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PushLocalFavoritesUseCase> pushLocalFavoritesProvider) {
    this.checkPhoneExistsRepositoryProvider = checkPhoneExistsRepositoryProvider;
    this.requestCodeRepositoryProvider = requestCodeRepositoryProvider;
    this.verifyCodeRepositoryProvider = verifyCodeRepositoryProvider;
    this.profileGlobalProvider = profileGlobalProvider;
    this.prefsProvider = prefsProvider;
    this.bonusCardPolicyChecksProvider = bonusCardPolicyChecksProvider;
    this.syncFavoritesTrackingProvider = syncFavoritesTrackingProvider;
    this.updateProfileTrackingProvider = updateProfileTrackingProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.pushLocalFavoritesProvider = pushLocalFavoritesProvider;
  }

  @Override
  public AuthInteractor get() {
    // Each call resolves all ten providers and builds a fresh AuthInteractor; calling get() twice
    // yields two distinct interactors, though they may share dependencies whose providers return
    // shared objects.
    return newInstance(checkPhoneExistsRepositoryProvider.get(), requestCodeRepositoryProvider.get(), verifyCodeRepositoryProvider.get(), profileGlobalProvider.get(), prefsProvider.get(), bonusCardPolicyChecksProvider.get(), syncFavoritesTrackingProvider.get(), updateProfileTrackingProvider.get(), errorHandlerProvider.get(), pushLocalFavoritesProvider.get());
  }

  /**
   * Static alternative to the constructor with the same ten providers in the same order; it only
   * stores them.
   */
  public static AuthInteractor_Factory create(Provider<CheckPhoneExistsRepositoryImpl> checkPhoneExistsRepositoryProvider, Provider<RequestCodeRepositoryImpl> requestCodeRepositoryProvider, Provider<VerifyCodeRepositoryImpl> verifyCodeRepositoryProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<PreferenceStorage> prefsProvider, Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider, Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider, Provider<UpdateProfileTracking> updateProfileTrackingProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<PushLocalFavoritesUseCase> pushLocalFavoritesProvider) {
    return new AuthInteractor_Factory(checkPhoneExistsRepositoryProvider, requestCodeRepositoryProvider, verifyCodeRepositoryProvider, profileGlobalProvider, prefsProvider, bonusCardPolicyChecksProvider, syncFavoritesTrackingProvider, updateProfileTrackingProvider, errorHandlerProvider, pushLocalFavoritesProvider);
  }

  /**
   * Passes its arguments straight to the AuthInteractor constructor in unchanged order, so adding
   * or reordering a constructor parameter needs the same change in this signature, in get() and in
   * the fields.
   */
  public static AuthInteractor newInstance(CheckPhoneExistsRepositoryImpl checkPhoneExistsRepository, RequestCodeRepositoryImpl requestCodeRepository, VerifyCodeRepositoryImpl verifyCodeRepository, ProfileGlobal profileGlobal, PreferenceStorage prefs, BonusCardPolicyChecks bonusCardPolicyChecks, SyncFavoritesTracking syncFavoritesTracking, UpdateProfileTracking updateProfileTracking, ErrorHandler errorHandler, PushLocalFavoritesUseCase pushLocalFavorites) {
    return new AuthInteractor(checkPhoneExistsRepository, requestCodeRepository, verifyCodeRepository, profileGlobal, prefs, bonusCardPolicyChecks, syncFavoritesTracking, updateProfileTracking, errorHandler, pushLocalFavorites);
  }
}
