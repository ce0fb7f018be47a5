/*
 * Creates MainHitsMapper from a PreferenceStorage and a TagsMapper supplied by providers. Both
 * providers are stored when the factory is built and read only inside get(). Each call therefore
 * produces a new MainHitsMapper from whatever the providers return at that moment.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainHitsMapper;
import ru.telbevia.app.data.mappers.TagsMapper;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class MainContentResponseMapper_MainHitsMapper_Factory implements Factory<MainHitsMapper> {
  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  public MainContentResponseMapper_MainHitsMapper_Factory(
      Provider<PreferenceStorage> storageProvider, Provider<TagsMapper> tagsMapperProvider) {
    this.storageProvider = storageProvider;
    this.tagsMapperProvider = tagsMapperProvider;
  }

  @Override
  public MainHitsMapper get() {
    return newInstance(storageProvider.get(), tagsMapperProvider.get());
  }

  /**
   * A new factory is returned on every call, because it wraps the caller's own providers rather
   * than being shared.
   */
  public static MainContentResponseMapper_MainHitsMapper_Factory create(
      Provider<PreferenceStorage> storageProvider, Provider<TagsMapper> tagsMapperProvider) {
    return new MainContentResponseMapper_MainHitsMapper_Factory(storageProvider, tagsMapperProvider);
  }

  public static MainHitsMapper newInstance(PreferenceStorage storage, TagsMapper tagsMapper) {
    return new MainHitsMapper(storage, tagsMapper);
  }
}
