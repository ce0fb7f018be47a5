/*
 * Dagger factory for SearchProductSmallMapper, built from a PreferenceStorage, a TagsMapper and a
 * ProductColorMapper. It takes the same first three dependencies as the ProductSmallMapper
 * factory, but no ResourceManager. The providers are stored at creation and resolved only when
 * get() runs.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.mappers.TagsMapper;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class SearchProductSmallMapper_Factory implements Factory<SearchProductSmallMapper> {
  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  private final Provider<ProductColorMapper> colorMapperProvider;

  public SearchProductSmallMapper_Factory(Provider<PreferenceStorage> storageProvider,
      Provider<TagsMapper> tagsMapperProvider,
      Provider<ProductColorMapper> colorMapperProvider) {
    this.storageProvider = storageProvider;
    this.tagsMapperProvider = tagsMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
  }

  @Override
  public SearchProductSmallMapper get() {
    // The storage, tags and color providers are invoked in that order on each call, and the
    // results go straight into a new mapper. Any scoping of these shared dependencies is decided
    // by the providers, not here.
    return newInstance(storageProvider.get(), tagsMapperProvider.get(), colorMapperProvider.get());
  }

  public static SearchProductSmallMapper_Factory create(
      Provider<PreferenceStorage> storageProvider, Provider<TagsMapper> tagsMapperProvider,
      Provider<ProductColorMapper> colorMapperProvider) {
    return new SearchProductSmallMapper_Factory(storageProvider, tagsMapperProvider, colorMapperProvider);
  }

  public static SearchProductSmallMapper newInstance(PreferenceStorage storage,
      TagsMapper tagsMapper, ProductColorMapper colorMapper) {
    return new SearchProductSmallMapper(storage, tagsMapper, colorMapper);
  }
}
