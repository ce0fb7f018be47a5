/*
 * Supplies MainRecommendedCTMMapper, which depends on one ProductSmallMapper. The constructor only
 * saves the provider. Every get() pulls a ProductSmallMapper from it and passes it to
 * newInstance(), producing a new mapper per call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainRecommendedCTMMapper;

public final class MainContentResponseMapper_MainRecommendedCTMMapper_Factory implements Factory<MainRecommendedCTMMapper> {
  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  public MainContentResponseMapper_MainRecommendedCTMMapper_Factory(
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    this.productSmallMapperProvider = productSmallMapperProvider;
  }

  @Override
  public MainRecommendedCTMMapper get() {
    return newInstance(productSmallMapperProvider.get());
  }

  public static MainContentResponseMapper_MainRecommendedCTMMapper_Factory create(
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    return new MainContentResponseMapper_MainRecommendedCTMMapper_Factory(productSmallMapperProvider);
  }

  /**
   * Lets callers that already hold a ProductSmallMapper build the mapper directly, skipping the
   * provider lookup done in get().
   */
  public static MainRecommendedCTMMapper newInstance(ProductSmallMapper productSmallMapper) {
    return new MainRecommendedCTMMapper(productSmallMapper);
  }
}
