/*
 * Supplies BonusCardRepository objects to the Dagger graph through the Factory contract. The
 * constructor only stores five providers. Each get() asks every provider for its current value and
 * hands the results to newInstance, which calls the repository constructor. The factory holds no
 * built repository, so every get() yields a new one.
 */
package ru.telbevia.app.data.screens.bonuscard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.ProfileGlobalFetcher;
import ru.telbevia.app.data.global.mappers.BaseModelPhoneMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class BonusCardRepository_Factory implements Factory<BonusCardRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<BonusCardPolicyChecks> policyChecksProvider;

  private final Provider<BaseModelPhoneMapper> mapperProvider;

  private final Provider<ProfileGlobalFetcher> fetcherProvider;

  /**
   * The providers are stored without being queried or checked, so a null provider shows up only
   * later, as a NullPointerException in get().
   */
  public BonusCardRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BonusCardPolicyChecks> policyChecksProvider,
      Provider<BaseModelPhoneMapper> mapperProvider,
      Provider<ProfileGlobalFetcher> fetcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.policyChecksProvider = policyChecksProvider;
    this.mapperProvider = mapperProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public BonusCardRepository get() {
    // Java evaluates arguments left to right, so the service is resolved first and the fetcher
    // last. A dependency that fails to build stops the repository from being built at this call.
    return newInstance(serviceProvider.get(), dispatcherProvider.get(), policyChecksProvider.get(), mapperProvider.get(), fetcherProvider.get());
  }

  public static BonusCardRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BonusCardPolicyChecks> policyChecksProvider,
      Provider<BaseModelPhoneMapper> mapperProvider,
      Provider<ProfileGlobalFetcher> fetcherProvider) {
    return new BonusCardRepository_Factory(serviceProvider, dispatcherProvider, policyChecksProvider, mapperProvider, fetcherProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the repository directly, bypassing
   * the providers.
   */
  public static BonusCardRepository newInstance(ApiService service,
      DispatcherProvider dispatcherProvider, BonusCardPolicyChecks policyChecks,
      BaseModelPhoneMapper mapper, ProfileGlobalFetcher fetcher) {
    return new BonusCardRepository(service, dispatcherProvider, policyChecks, mapper, fetcher);
  }
}
