/*
 * Builds InitResponseMapper from five sub-mappers supplied through javax.inject Providers. The
 * constructor only stores the providers. Each get() call asks every provider for a value at that
 * moment, in the fixed order block, banner slider, Android version, banner with pins, hits. It
 * passes them to newInstance(), which calls the mapper's constructor in that same order.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.InitResponseMapper.AndroidVersionResponseMapper;
import ru.telbevia.app.data.global.mappers.InitResponseMapper.BannerWithPinsMapper;
import ru.telbevia.app.data.global.mappers.InitResponseMapper.BlockMapper;
import ru.telbevia.app.data.global.mappers.InitResponseMapper.HitsMapper;

public final class InitResponseMapper_Factory implements Factory<InitResponseMapper> {
  /**
   * Providers are kept instead of values so that dependencies are resolved only when get() runs,
   * not when the factory is wired.
   */
  private final Provider<BlockMapper> blockMapperProvider;

  private final Provider<BannerSliderMapper> bannerSliderMapperProvider;

  private final Provider<AndroidVersionResponseMapper> androidVersionResponseMapperProvider;

  private final Provider<BannerWithPinsMapper> bannerWithPinsMapperProvider;

  private final Provider<HitsMapper> hitsMapperProvider;

  public InitResponseMapper_Factory(Provider<BlockMapper> blockMapperProvider,
      Provider<BannerSliderMapper> bannerSliderMapperProvider,
      Provider<AndroidVersionResponseMapper> androidVersionResponseMapperProvider,
      Provider<BannerWithPinsMapper> bannerWithPinsMapperProvider,
      Provider<HitsMapper> hitsMapperProvider) {
    this.blockMapperProvider = blockMapperProvider;
    this.bannerSliderMapperProvider = bannerSliderMapperProvider;
    this.androidVersionResponseMapperProvider = androidVersionResponseMapperProvider;
    this.bannerWithPinsMapperProvider = bannerWithPinsMapperProvider;
    this.hitsMapperProvider = hitsMapperProvider;
  }

  @Override
  public InitResponseMapper get() {
    return newInstance(blockMapperProvider.get(), bannerSliderMapperProvider.get(), androidVersionResponseMapperProvider.get(), bannerWithPinsMapperProvider.get(), hitsMapperProvider.get());
  }

  /**
   * Unlike the no-argument factories, nothing is cached here: each call returns a new factory tied
   * to its own set of providers.
   */
  public static InitResponseMapper_Factory create(Provider<BlockMapper> blockMapperProvider,
      Provider<BannerSliderMapper> bannerSliderMapperProvider,
      Provider<AndroidVersionResponseMapper> androidVersionResponseMapperProvider,
      Provider<BannerWithPinsMapper> bannerWithPinsMapperProvider,
      Provider<HitsMapper> hitsMapperProvider) {
    return new InitResponseMapper_Factory(blockMapperProvider, bannerSliderMapperProvider, androidVersionResponseMapperProvider, bannerWithPinsMapperProvider, hitsMapperProvider);
  }

  /**
   * This static entry point skips providers entirely, so callers already holding the five mappers
   * can build InitResponseMapper directly. The argument order must match the constructor's.
   */
  public static InitResponseMapper newInstance(BlockMapper blockMapper,
      BannerSliderMapper bannerSliderMapper,
      AndroidVersionResponseMapper androidVersionResponseMapper,
      BannerWithPinsMapper bannerWithPinsMapper, HitsMapper hitsMapper) {
    return new InitResponseMapper(blockMapper, bannerSliderMapper, androidVersionResponseMapper, bannerWithPinsMapper, hitsMapper);
  }
}
