/*
 * Supplies MainBannerWithPinsMapper, which needs an Android Context and a TagsMapper. The
 * constructor keeps both providers. Each get() fetches a context and a tags mapper at call time
 * and passes them to newInstance(), so the mapper is created anew per call.
 */
package ru.telbevia.app.data.global.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainBannerWithPinsMapper;
import ru.telbevia.app.data.mappers.TagsMapper;

public final class MainContentResponseMapper_MainBannerWithPinsMapper_Factory implements Factory<MainBannerWithPinsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  public MainContentResponseMapper_MainBannerWithPinsMapper_Factory(
      Provider<Context> contextProvider, Provider<TagsMapper> tagsMapperProvider) {
    this.contextProvider = contextProvider;
    this.tagsMapperProvider = tagsMapperProvider;
  }

  @Override
  public MainBannerWithPinsMapper get() {
    return newInstance(contextProvider.get(), tagsMapperProvider.get());
  }

  public static MainContentResponseMapper_MainBannerWithPinsMapper_Factory create(
      Provider<Context> contextProvider, Provider<TagsMapper> tagsMapperProvider) {
    return new MainContentResponseMapper_MainBannerWithPinsMapper_Factory(contextProvider, tagsMapperProvider);
  }

  /**
   * Builds the mapper directly from already-resolved objects; the context must come first and the
   * tags mapper second, as the constructor expects.
   */
  public static MainBannerWithPinsMapper newInstance(Context context, TagsMapper tagsMapper) {
    return new MainBannerWithPinsMapper(context, tagsMapper);
  }
}
