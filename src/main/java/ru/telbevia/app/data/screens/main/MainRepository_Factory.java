/*
 * Builds MainRepository, the repository with the widest set of dependencies in this package. It
 * combines the API service, preference storage, a coroutine dispatcher provider and five response
 * mappers covering init, header, content and inspiration responses. The constructor stores eight
 * providers. Each get() resolves every one of them and passes the values to newInstance, which
 * calls the repository constructor. No repository is retained, so each call builds a new one.
 * Sharing across calls depends on how the providers are bound.
 */
package ru.telbevia.app.data.screens.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.InitResponseMapper;
import ru.telbevia.app.data.global.mappers.InspirationsDetailResponseMapper;
import ru.telbevia.app.data.global.mappers.InspirationsResponseMapper;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper;
import ru.telbevia.app.data.global.mappers.MainHeaderResponseMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * The five mapper providers are distinct types. Every one must have a binding in the graph, or
 * MainRepository cannot be created.
 */
public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<InitResponseMapper> initResponseMapperProvider;

  private final Provider<MainHeaderResponseMapper> mainHeaderResponseMapperProvider;

  private final Provider<MainContentResponseMapper> mainContentResponseMapperProvider;

  private final Provider<InspirationsResponseMapper> inspirationsResponseMapperProvider;

  private final Provider<InspirationsDetailResponseMapper> inspirationsDetailResponseMapperProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only assignments. No provider is queried, so a null or broken provider surfaces later, when
   * get() runs.
   */
  public MainRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<InitResponseMapper> initResponseMapperProvider,
      Provider<MainHeaderResponseMapper> mainHeaderResponseMapperProvider,
      Provider<MainContentResponseMapper> mainContentResponseMapperProvider,
      Provider<InspirationsResponseMapper> inspirationsResponseMapperProvider,
      Provider<InspirationsDetailResponseMapper> inspirationsDetailResponseMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.storageProvider = storageProvider;
    this.initResponseMapperProvider = initResponseMapperProvider;
    this.mainHeaderResponseMapperProvider = mainHeaderResponseMapperProvider;
    this.mainContentResponseMapperProvider = mainContentResponseMapperProvider;
    this.inspirationsResponseMapperProvider = inspirationsResponseMapperProvider;
    this.inspirationsDetailResponseMapperProvider = inspirationsDetailResponseMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainRepository get() {
    // Java evaluates these eight arguments left to right: service and storage first, then the
    // init, header, content, inspirations and inspirations-detail mappers, and the dispatcher
    // last. Every call resolves all eight again. If one provider throws, the providers after it
    // are not queried and no repository is created.
    return newInstance(serviceProvider.get(), storageProvider.get(), initResponseMapperProvider.get(), mainHeaderResponseMapperProvider.get(), mainContentResponseMapperProvider.get(), inspirationsResponseMapperProvider.get(), inspirationsDetailResponseMapperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Builds the factory without calling get() on any provider, so dependency creation is deferred
   * until a MainRepository is actually requested.
   */
  public static MainRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<InitResponseMapper> initResponseMapperProvider,
      Provider<MainHeaderResponseMapper> mainHeaderResponseMapperProvider,
      Provider<MainContentResponseMapper> mainContentResponseMapperProvider,
      Provider<InspirationsResponseMapper> inspirationsResponseMapperProvider,
      Provider<InspirationsDetailResponseMapper> inspirationsDetailResponseMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MainRepository_Factory(serviceProvider, storageProvider, initResponseMapperProvider, mainHeaderResponseMapperProvider, mainContentResponseMapperProvider, inspirationsResponseMapperProvider, inspirationsDetailResponseMapperProvider, dispatcherProvider);
  }

  /**
   * Parameter order must stay identical to the MainRepository constructor and to the order used in
   * get(). Adding a mapper means extending the fields, both constructors, create, get() and this
   * method in step.
   */
  public static MainRepository newInstance(ApiService service, PreferenceStorage storage,
      InitResponseMapper initResponseMapper, MainHeaderResponseMapper mainHeaderResponseMapper,
      MainContentResponseMapper mainContentResponseMapper,
      InspirationsResponseMapper inspirationsResponseMapper,
      InspirationsDetailResponseMapper inspirationsDetailResponseMapper,
      DispatcherProvider dispatcherProvider) {
    return new MainRepository(service, storage, initResponseMapper, mainHeaderResponseMapper, mainContentResponseMapper, inspirationsResponseMapper, inspirationsDetailResponseMapper, dispatcherProvider);
  }
}
