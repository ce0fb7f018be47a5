/*
 * Dagger factory that builds ProductSmallMapper from four dependencies: a PreferenceStorage, a
 * TagsMapper, a ProductColorMapper and a ResourceManager. create() only stores the providers, and
 * nothing is resolved until get() runs. get() asks each provider in turn and passes the results to
 * newInstance(). The ProductsBlockMapper factory consumes this type through its own provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.mappers.TagsMapper;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class ProductSmallMapper_Factory implements Factory<ProductSmallMapper> {
  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  private final Provider<ProductColorMapper> colorMapperProvider;

  /**
   * Typed as the ResourceManager interface, unlike the onboarding factory, which asks for
   * AndroidResourceManager.
   */
  private final Provider<ResourceManager> managerProvider;

  public ProductSmallMapper_Factory(Provider<PreferenceStorage> storageProvider,
      Provider<TagsMapper> tagsMapperProvider, Provider<ProductColorMapper> colorMapperProvider,
      Provider<ResourceManager> managerProvider) {
    this.storageProvider = storageProvider;
    this.tagsMapperProvider = tagsMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ProductSmallMapper get() {
    // Providers are called left to right in constructor parameter order. If the ProductSmallMapper
    // constructor's parameters change, these calls and the newInstance() signature must change
    // with them.
    return newInstance(storageProvider.get(), tagsMapperProvider.get(), colorMapperProvider.get(), managerProvider.get());
  }

  public static ProductSmallMapper_Factory create(Provider<PreferenceStorage> storageProvider,
      Provider<TagsMapper> tagsMapperProvider, Provider<ProductColorMapper> colorMapperProvider,
      Provider<ResourceManager> managerProvider) {
    return new ProductSmallMapper_Factory(storageProvider, tagsMapperProvider, colorMapperProvider, managerProvider);
  }

  public static ProductSmallMapper newInstance(PreferenceStorage storage, TagsMapper tagsMapper,
      ProductColorMapper colorMapper, ResourceManager manager) {
    return new ProductSmallMapper(storage, tagsMapper, colorMapper, manager);
  }
}
