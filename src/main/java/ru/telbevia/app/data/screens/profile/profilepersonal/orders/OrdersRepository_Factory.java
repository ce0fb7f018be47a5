/*
 * Assembles OrdersRepository for Dagger from seven providers: preference storage, the API service,
 * schedulers, an orders mapper, the global profile, a feature observer and an error handler. The
 * constructor and create only store the providers, so building the factory resolves none of them.
 * Only get() reads each provider once and forwards the values to newInstance, which invokes the
 * repository constructor. The value order in get and newInstance matches the OrdersRepository
 * constructor's parameter order.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.MyOrdersMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.services.remoteconfig.FeatureObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MyOrdersMapper> myOrdersMapperProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<FeatureObserver> featureObserverProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // No checks are made here, but each provider is dereferenced in get(), so all seven must be
  // non-null by then.
  public OrdersRepository_Factory(Provider<PreferenceStorage> storageProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MyOrdersMapper> myOrdersMapperProvider,
      Provider<ProfileGlobal> profileGlobalProvider,
      Provider<FeatureObserver> featureObserverProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.storageProvider = storageProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.myOrdersMapperProvider = myOrdersMapperProvider;
    this.profileGlobalProvider = profileGlobalProvider;
    this.featureObserverProvider = featureObserverProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OrdersRepository get() {
    // Java evaluates these arguments left to right. If an early provider such as storage throws,
    // the later providers are never asked and no repository is built.
    return newInstance(storageProvider.get(), apiServiceProvider.get(), schedulersProvider.get(), myOrdersMapperProvider.get(), profileGlobalProvider.get(), featureObserverProvider.get(), errorHandlerProvider.get());
  }

  public static OrdersRepository_Factory create(
      Provider<PreferenceStorage> storageProvider, Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MyOrdersMapper> myOrdersMapperProvider,
      Provider<ProfileGlobal> profileGlobalProvider,
      Provider<FeatureObserver> featureObserverProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OrdersRepository_Factory(storageProvider, apiServiceProvider, schedulersProvider, myOrdersMapperProvider, profileGlobalProvider, featureObserverProvider, errorHandlerProvider);
  }

  // Direct path for callers that already hold concrete dependencies. It skips the providers and
  // returns a new repository on every call, passing the values on unchanged.
  public static OrdersRepository newInstance(PreferenceStorage storage, ApiService apiService,
      SchedulersProvider schedulersProvider, MyOrdersMapper myOrdersMapper,
      ProfileGlobal profileGlobal, FeatureObserver featureObserver, ErrorHandler errorHandler) {
    return new OrdersRepository(storage, apiService, schedulersProvider, myOrdersMapper, profileGlobal, featureObserver, errorHandler);
  }
}
