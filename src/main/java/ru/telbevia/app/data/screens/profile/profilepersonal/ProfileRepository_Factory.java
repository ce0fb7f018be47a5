/*
 * Builds ProfileRepository instances for Dagger from nine Providers, one for each constructor
 * argument. create captures the providers. get() resolves each of them again on every call and
 * hands the values to newInstance in constructor order, and newInstance only calls the
 * constructor. Nothing is cached here, so whether repositories share API clients, preferences or
 * profile data depends on each provider's scope.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.ProfileGlobalFetcher;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.mappers.AppealsMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  /**
   * Two API clients are injected: this ApiService and the BffApiService below. They become the
   * repository's first two constructor arguments.
   */
  private final Provider<ApiService> apiServiceV2Provider;

  private final Provider<BffApiService> bffApiServiceProvider;

  /**
   * Typed as the concrete SharedPreferenceStorage class, so the graph must provide a binding for
   * that exact class.
   */
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider;

  private final Provider<AppealsMapper> appealsMapperProvider;

  private final Provider<ProfileGlobalFetcher> profileGlobalFetcherProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ProfileRepository_Factory(Provider<ApiService> apiServiceV2Provider, Provider<BffApiService> bffApiServiceProvider, Provider<SharedPreferenceStorage> prefsProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider, Provider<AppealsMapper> appealsMapperProvider, Provider<ProfileGlobalFetcher> profileGlobalFetcherProvider) {
    this.apiServiceV2Provider = apiServiceV2Provider;
    this.bffApiServiceProvider = bffApiServiceProvider;
    this.prefsProvider = prefsProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.profileGlobalProvider = profileGlobalProvider;
    this.bonusCardPolicyChecksProvider = bonusCardPolicyChecksProvider;
    this.appealsMapperProvider = appealsMapperProvider;
    this.profileGlobalFetcherProvider = profileGlobalFetcherProvider;
  }

  @Override
  public ProfileRepository get() {
    // Resolves all nine providers in field order on each call and returns a new repository. An
    // exception from any provider stops construction.
    return newInstance(apiServiceV2Provider.get(), bffApiServiceProvider.get(), prefsProvider.get(), schedulersProviderProvider.get(), dispatchersProvider.get(), profileGlobalProvider.get(), bonusCardPolicyChecksProvider.get(), appealsMapperProvider.get(), profileGlobalFetcherProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ApiService> apiServiceV2Provider, Provider<BffApiService> bffApiServiceProvider, Provider<SharedPreferenceStorage> prefsProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider, Provider<AppealsMapper> appealsMapperProvider, Provider<ProfileGlobalFetcher> profileGlobalFetcherProvider) {
    // Static wiring entry point, equivalent to calling the constructor.
    return new ProfileRepository_Factory(apiServiceV2Provider, bffApiServiceProvider, prefsProvider, schedulersProviderProvider, dispatchersProvider, profileGlobalProvider, bonusCardPolicyChecksProvider, appealsMapperProvider, profileGlobalFetcherProvider);
  }

  /**
   * Builds the repository from values that are already resolved. The nine parameter types are all
   * different, so passing an argument out of order fails to compile.
   */
  public static ProfileRepository newInstance(ApiService apiServiceV2, BffApiService bffApiService, SharedPreferenceStorage prefs, SchedulersProvider schedulersProvider, DispatcherProvider dispatchers, ProfileGlobal profileGlobal, BonusCardPolicyChecks bonusCardPolicyChecks, AppealsMapper appealsMapper, ProfileGlobalFetcher profileGlobalFetcher) {
    return new ProfileRepository(apiServiceV2, bffApiService, prefs, schedulersProvider, dispatchers, profileGlobal, bonusCardPolicyChecks, appealsMapper, profileGlobalFetcher);
  }
}
