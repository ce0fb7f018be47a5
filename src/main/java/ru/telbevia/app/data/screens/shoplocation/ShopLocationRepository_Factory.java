/*
 * Builds ShopLocationRepository objects for Dagger from four providers: API service, schedulers,
 * bonus card policy checks and the change-order mapper. create wires the providers once. Each get
 * call resolves all four and passes them to newInstance, which calls the repository constructor
 * directly.
 */
package ru.telbevia.app.data.screens.shoplocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.ChangeOrderMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ShopLocationRepository_Factory implements Factory<ShopLocationRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Comes from the domain package, unlike the other three dependencies, which come from data or
   * library packages.
   */
  private final Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider;

  private final Provider<ChangeOrderMapper> changeOrderMapperProvider;

  public ShopLocationRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider,
      Provider<ChangeOrderMapper> changeOrderMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.bonusCardPolicyChecksProvider = bonusCardPolicyChecksProvider;
    this.changeOrderMapperProvider = changeOrderMapperProvider;
  }

  @Override
  public ShopLocationRepository get() {
    // Provider values are fetched in constructor-parameter order. Each call to get repeats these
    // lookups.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get(), bonusCardPolicyChecksProvider.get(), changeOrderMapperProvider.get());
  }

  public static ShopLocationRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BonusCardPolicyChecks> bonusCardPolicyChecksProvider,
      Provider<ChangeOrderMapper> changeOrderMapperProvider) {
    return new ShopLocationRepository_Factory(apiServiceProvider, schedulersProvider, bonusCardPolicyChecksProvider, changeOrderMapperProvider);
  }

  public static ShopLocationRepository newInstance(ApiService apiService,
      SchedulersProvider schedulersProvider, BonusCardPolicyChecks bonusCardPolicyChecks,
      ChangeOrderMapper changeOrderMapper) {
    // Arguments are passed through without checks.
    return new ShopLocationRepository(apiService, schedulersProvider, bonusCardPolicyChecks, changeOrderMapper);
  }
}
