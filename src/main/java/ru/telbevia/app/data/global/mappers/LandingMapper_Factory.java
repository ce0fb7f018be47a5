/*
 * Builds LandingMapper from three dependencies: a BasketGlobalModel, a PreferenceStorage and a
 * TagsMapper. The constructor captures the providers, and they are only read inside get(). get()
 * pulls one value from each in that order and forwards them to newInstance() for the mapper's
 * constructor. Each create() call yields a separate factory with no caching.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.mappers.TagsMapper;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class LandingMapper_Factory implements Factory<LandingMapper> {
  private final Provider<BasketGlobalModel> basketGlobalModelProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  public LandingMapper_Factory(Provider<BasketGlobalModel> basketGlobalModelProvider,
      Provider<PreferenceStorage> storageProvider, Provider<TagsMapper> tagsMapperProvider) {
    this.basketGlobalModelProvider = basketGlobalModelProvider;
    this.storageProvider = storageProvider;
    this.tagsMapperProvider = tagsMapperProvider;
  }

  @Override
  public LandingMapper get() {
    // All three providers are consulted on every call, so a new LandingMapper is produced each
    // time get() runs.
    return newInstance(basketGlobalModelProvider.get(), storageProvider.get(), tagsMapperProvider.get());
  }

  public static LandingMapper_Factory create(Provider<BasketGlobalModel> basketGlobalModelProvider,
      Provider<PreferenceStorage> storageProvider, Provider<TagsMapper> tagsMapperProvider) {
    return new LandingMapper_Factory(basketGlobalModelProvider, storageProvider, tagsMapperProvider);
  }

  public static LandingMapper newInstance(BasketGlobalModel basketGlobalModel,
      PreferenceStorage storage, TagsMapper tagsMapper) {
    return new LandingMapper(basketGlobalModel, storage, tagsMapper);
  }
}
