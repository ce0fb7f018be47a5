/*
 * Builds a YandexAuthExchanger out of seven collaborators: the auth API service, shared-preference
 * storage, two trackers for profile updates and favourites syncing, a global profile object, a
 * common utilities repository and analytics. The factory holds one provider per collaborator,
 * filled by the constructor or create() in the same order. get() resolves all seven and passes
 * them by position to newInstance, which forwards them unchanged to the exchanger's constructor.
 * The parameter order in create, the constructor, newInstance and get must therefore stay aligned.
 */
package ru.telbevia.app.data.screens.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.network.AuthApiService;
import ru.telbevia.app.presentation.utills.CommonUtilsRepository;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class YandexAuthExchanger_Factory implements Factory<YandexAuthExchanger> {
  private final Provider<AuthApiService> authApiServiceProvider;

  /**
   * Typed as the concrete SharedPreferenceStorage rather than the PreferenceStorage type used by
   * AuthRepository_Factory, so the binding must supply this class.
   */
  private final Provider<SharedPreferenceStorage> storageProvider;

  private final Provider<UpdateProfileTracking> updateProfileTrackingProvider;

  private final Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider;

  /**
   * ProfileGlobal comes from the domain models package; this factory asks its provider for it on
   * every get(), so giving every exchanger one shared profile relies on how that provider is
   * scoped.
   */
  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<CommonUtilsRepository> commonUtilsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public YandexAuthExchanger_Factory(Provider<AuthApiService> authApiServiceProvider,
      Provider<SharedPreferenceStorage> storageProvider,
      Provider<UpdateProfileTracking> updateProfileTrackingProvider,
      Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider,
      Provider<ProfileGlobal> profileGlobalProvider,
      Provider<CommonUtilsRepository> commonUtilsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.storageProvider = storageProvider;
    this.updateProfileTrackingProvider = updateProfileTrackingProvider;
    this.syncFavoritesTrackingProvider = syncFavoritesTrackingProvider;
    this.profileGlobalProvider = profileGlobalProvider;
    this.commonUtilsRepositoryProvider = commonUtilsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static YandexAuthExchanger_Factory create(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<SharedPreferenceStorage> storageProvider,
      Provider<UpdateProfileTracking> updateProfileTrackingProvider,
      Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider,
      Provider<ProfileGlobal> profileGlobalProvider,
      Provider<CommonUtilsRepository> commonUtilsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new YandexAuthExchanger_Factory(authApiServiceProvider, storageProvider, updateProfileTrackingProvider, syncFavoritesTrackingProvider, profileGlobalProvider, commonUtilsRepositoryProvider, analyticsProvider);
  }

  public static YandexAuthExchanger newInstance(AuthApiService authApiService,
      SharedPreferenceStorage storage, UpdateProfileTracking updateProfileTracking,
      SyncFavoritesTracking syncFavoritesTracking, ProfileGlobal profileGlobal,
      CommonUtilsRepository commonUtilsRepository, Analytics analytics) {
    return new YandexAuthExchanger(authApiService, storage, updateProfileTracking, syncFavoritesTracking, profileGlobal, commonUtilsRepository, analytics);
  }

  @Override
  public YandexAuthExchanger get() {
    // All seven providers are queried before construction, left to right in declaration order; if
    // any provider throws, no exchanger is created and the exception reaches the caller.
    return newInstance(authApiServiceProvider.get(), storageProvider.get(), updateProfileTrackingProvider.get(), syncFavoritesTrackingProvider.get(), profileGlobalProvider.get(), commonUtilsRepositoryProvider.get(), analyticsProvider.get());
  }
}
