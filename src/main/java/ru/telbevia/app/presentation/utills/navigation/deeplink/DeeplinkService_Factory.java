/*
 * Builds DeeplinkService objects through its constructor, not by field injection. Eight providers,
 * kept in the order of the DeeplinkService constructor parameters, are stored by the constructor
 * or create. Each get() resolves all eight, in that order, and passes the values to newInstance,
 * which calls the constructor, so every get() returns a new DeeplinkService. newInstance also lets
 * callers build one directly from values they already hold.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.domain.useCase.link.GetFullLinkUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl;
import ru.telbevia.app.presentation.utills.AppStartManager;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class DeeplinkService_Factory implements Factory<DeeplinkService> {
  /**
   * One provider per DeeplinkService constructor argument; the field order here matches the
   * argument order used in get().
   */
  private final Provider<GetUniversalLinkUseCase> getUniversalLinkProvider;

  private final Provider<GetFullLinkUseCase> getFullLinkUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppStartManager> appStartManagerProvider;

  private final Provider<PushStatusUseCaseImpl> pushStatusUseCaseProvider;

  private final Provider<PushStatusUseCaseBffImpl> pushStatusBffUseCaseProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  public DeeplinkService_Factory(Provider<GetUniversalLinkUseCase> getUniversalLinkProvider,
      Provider<GetFullLinkUseCase> getFullLinkUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppStartManager> appStartManagerProvider,
      Provider<PushStatusUseCaseImpl> pushStatusUseCaseProvider,
      Provider<PushStatusUseCaseBffImpl> pushStatusBffUseCaseProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    this.getUniversalLinkProvider = getUniversalLinkProvider;
    this.getFullLinkUseCaseProvider = getFullLinkUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.appStartManagerProvider = appStartManagerProvider;
    this.pushStatusUseCaseProvider = pushStatusUseCaseProvider;
    this.pushStatusBffUseCaseProvider = pushStatusBffUseCaseProvider;
    this.profileGlobalProvider = profileGlobalProvider;
  }

  /**
   * Returns a new factory on every call; nothing is cached, so two factories made from the same
   * providers are distinct objects.
   */
  public static DeeplinkService_Factory create(
      Provider<GetUniversalLinkUseCase> getUniversalLinkProvider,
      Provider<GetFullLinkUseCase> getFullLinkUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppStartManager> appStartManagerProvider,
      Provider<PushStatusUseCaseImpl> pushStatusUseCaseProvider,
      Provider<PushStatusUseCaseBffImpl> pushStatusBffUseCaseProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    return new DeeplinkService_Factory(getUniversalLinkProvider, getFullLinkUseCaseProvider, preferenceStorageProvider, analyticsProvider, appStartManagerProvider, pushStatusUseCaseProvider, pushStatusBffUseCaseProvider, profileGlobalProvider);
  }

  /**
   * Despite the names ending in Provider, these parameters are resolved instances, passed
   * positionally, so their order must match the DeeplinkService constructor.
   */
  public static DeeplinkService newInstance(GetUniversalLinkUseCase getUniversalLinkProvider,
      GetFullLinkUseCase getFullLinkUseCaseProvider,
      SharedPreferenceStorage preferenceStorageProvider, Analytics analyticsProvider,
      AppStartManager appStartManagerProvider, PushStatusUseCaseImpl pushStatusUseCaseProvider,
      PushStatusUseCaseBffImpl pushStatusBffUseCaseProvider,
      ProfileGlobal profileGlobalProvider) {
    return new DeeplinkService(getUniversalLinkProvider, getFullLinkUseCaseProvider, preferenceStorageProvider, analyticsProvider, appStartManagerProvider, pushStatusUseCaseProvider, pushStatusBffUseCaseProvider, profileGlobalProvider);
  }

  @Override
  public DeeplinkService get() {
    // Java evaluates arguments left to right, so if, for example, analyticsProvider.get() throws,
    // the first three providers have already been called, the last four are not, and no
    // DeeplinkService is built.
    return newInstance(getUniversalLinkProvider.get(), getFullLinkUseCaseProvider.get(), preferenceStorageProvider.get(), analyticsProvider.get(), appStartManagerProvider.get(), pushStatusUseCaseProvider.get(), pushStatusBffUseCaseProvider.get(), profileGlobalProvider.get());
  }
}
