/*
 * Each get call fetches a fresh Context and TagsMapper from their providers and passes them to a
 * new mapper, so nothing built here is cached. Unlike the dependency-free factories, a new factory
 * object is allocated on each create call rather than a shared one being reused.
 */
package ru.telbevia.app.data.global.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.mappers.TagsMapper;

/**
 * Builds the nested BannerWithPinsMapper from a Context and a TagsMapper from the
 * ru.telbevia.app.data.mappers package.
 */
public final class InitResponseMapper_BannerWithPinsMapper_Factory implements Factory<InitResponseMapper.BannerWithPinsMapper> {
  /**
   * Both dependencies are kept as providers, so neither the Context nor the TagsMapper is
   * requested until a mapper is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TagsMapper> tagsMapperProvider;

  public InitResponseMapper_BannerWithPinsMapper_Factory(Provider<Context> contextProvider,
      Provider<TagsMapper> tagsMapperProvider) {
    this.contextProvider = contextProvider;
    this.tagsMapperProvider = tagsMapperProvider;
  }

  @Override
  public InitResponseMapper.BannerWithPinsMapper get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the
    // TagsMapper provider on each call.
    return newInstance(contextProvider.get(), tagsMapperProvider.get());
  }

  public static InitResponseMapper_BannerWithPinsMapper_Factory create(
      Provider<Context> contextProvider, Provider<TagsMapper> tagsMapperProvider) {
    return new InitResponseMapper_BannerWithPinsMapper_Factory(contextProvider, tagsMapperProvider);
  }

  public static InitResponseMapper.BannerWithPinsMapper newInstance(Context context,
      TagsMapper tagsMapper) {
    // Parameter order must match the nested mapper's constructor: Context first, then TagsMapper.
    return new InitResponseMapper.BannerWithPinsMapper(context, tagsMapper);
  }
}
