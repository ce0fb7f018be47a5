/*
 * Supplies HitsMapper objects, each built from a PreferenceStorage and a TagsMapper. The factory
 * stores the two providers at construction and queries both inside every get(). A fresh HitsMapper
 * is made per call from whatever the providers return then.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.InitResponseMapper.HitsMapper;
import ru.telbevia.app.data.mappers.TagsMapper;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class InitResponseMapper_HitsMapper_Factory implements Factory<HitsMapper> {
  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  public InitResponseMapper_HitsMapper_Factory(Provider<PreferenceStorage> storageProvider,
      Provider<TagsMapper> tagsMapperProvider) {
    this.storageProvider = storageProvider;
    this.tagsMapperProvider = tagsMapperProvider;
  }

  @Override
  public HitsMapper get() {
    return newInstance(storageProvider.get(), tagsMapperProvider.get());
  }

  public static InitResponseMapper_HitsMapper_Factory create(
      Provider<PreferenceStorage> storageProvider, Provider<TagsMapper> tagsMapperProvider) {
    return new InitResponseMapper_HitsMapper_Factory(storageProvider, tagsMapperProvider);
  }

  /**
   * Direct construction path used without providers; storage comes first, then the tags mapper,
   * matching the constructor.
   */
  public static HitsMapper newInstance(PreferenceStorage storage, TagsMapper tagsMapper) {
    return new HitsMapper(storage, tagsMapper);
  }
}
