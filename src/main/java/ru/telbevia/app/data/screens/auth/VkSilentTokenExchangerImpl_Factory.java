/*
 * Builds VkSilentTokenExchangerImpl instances for dependency injection from six providers: the
 * auth API service, shared preference storage, profile-update tracking, favorites-sync tracking,
 * the global profile and analytics. The static create method wraps the providers in a factory. get
 * resolves all six on each call and hands them to newInstance, which invokes the constructor.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package ru.telbevia.app.data.screens.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.network.AuthApiService;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class VkSilentTokenExchangerImpl_Factory implements Factory<VkSilentTokenExchangerImpl> {
  /**
   * Each provider field is final and is read only in get; the factory itself holds no built
   * instance.
   */
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  private final Provider<UpdateProfileTracking> updateProfileTrackingProvider;

  private final Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Arguments are stored as given without checks; a null provider fails only later, when get calls
   * it.
   */
  public VkSilentTokenExchangerImpl_Factory(Provider<AuthApiService> authApiServiceProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<UpdateProfileTracking> updateProfileTrackingProvider,
      Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider,
      Provider<ProfileGlobal> profileGlobalProvider,
      Provider<Analytics> analyticsProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
    this.updateProfileTrackingProvider = updateProfileTrackingProvider;
    this.syncFavoritesTrackingProvider = syncFavoritesTrackingProvider;
    this.profileGlobalProvider = profileGlobalProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VkSilentTokenExchangerImpl get() {
    // A new exchanger is built on each call, with every dependency fetched from its provider in
    // parameter order; whether any of those objects are shared depends on what the providers
    // return.
    return newInstance(authApiServiceProvider.get(), sharedPreferenceStorageProvider.get(), updateProfileTrackingProvider.get(), syncFavoritesTrackingProvider.get(), profileGlobalProvider.get(), analyticsProvider.get());
  }

  public static VkSilentTokenExchangerImpl_Factory create(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<UpdateProfileTracking> updateProfileTrackingProvider,
      Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider,
      Provider<ProfileGlobal> profileGlobalProvider,
      Provider<Analytics> analyticsProvider) {
    return new VkSilentTokenExchangerImpl_Factory(authApiServiceProvider, sharedPreferenceStorageProvider, updateProfileTrackingProvider, syncFavoritesTrackingProvider, profileGlobalProvider, analyticsProvider);
  }

  /**
   * Bypasses the providers, so callers can pass ready objects straight to the constructor.
   */
  public static VkSilentTokenExchangerImpl newInstance(AuthApiService authApiService,
      SharedPreferenceStorage sharedPreferenceStorage,
      UpdateProfileTracking updateProfileTracking,
      SyncFavoritesTracking syncFavoritesTracking,
      ProfileGlobal profileGlobal, Analytics analytics) {
    return new VkSilentTokenExchangerImpl(authApiService, sharedPreferenceStorage, updateProfileTracking, syncFavoritesTracking, profileGlobal, analytics);
  }
}
